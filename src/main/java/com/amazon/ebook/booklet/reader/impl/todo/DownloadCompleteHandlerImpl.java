package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetRequirementEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.ContentUpdateManager;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.control.behavior.event.TransferEvent;
import com.amazon.kindle.restricted.device.ApplicationRegistry;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.DCMUtils;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * One instance serves one payload. It is both the completion handler and the PostDownloadCCUpdater
 * listener, so the updater reports catalog results back to the same object that holds the guid
 * captured at construction.
 */
public class DownloadCompleteHandlerImpl implements DownloadCompleteHandler, PostDownloadCCUpdater.CatalogProgressUpdateStatusListener {
    
    private static final Log LOG = Log.getLogger("DownloadCompleteEventImpl");
    private static final LogMessage contentExistsLogMessage = new LogMessage("ContentAlreadyExists", new String[] {"CDEKey", "CDEType"});
    private static final String manifestSuffix = "mf";
    private static final String chromeTitle = "Manifest ToDoHandler";
    /**
     * Passed with the downloaded message to ChromeHeaderBar.showMessage as its timeout in
     * milliseconds.
     */
    private static final int chromeTimeoutMillis = 5000;
    private static final String downloadedMessageKey = "content.downloaded.message";
    private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.impl.todo.handler.resources.ContentToDoHandlerResources";
    /**
     * HTTP 304 Not Modified. An asset with this response code is treated as unchanged on the
     * server rather than newly fetched.
     */
    private static final int notModifiedCode = 304;
    /**
     * Only payloads of this type or ebookSampleType get a PostDownloadCCUpdater after deployment.
     */
    private static final String ebookType = "EBOK";
    private static final String ebookSampleType = "EBSP";
    
    private final ToDoItem toDoItem;
    private final String guid;
    private final String stateKey;
    private final Asset downloadedAsset;
    private final ServiceAccessor serviceAccessor;
    private final List assets;
    private final ItemPayloadAttributes payloadAttributes;
    private final IContentRemover contentRemover;
    
    private final ReaderSDK readerSdk;
    private final ToDo toDo;
    private final TransferStatus transferStatus;
    /**
     * Shared across handlers. stateKey selects this payload's DownloadStateObject, which holds
     * paths, the provisioned and silent flags, and the download state.
     */
    private final StateManager stateManager = StateManagerImpl.getInstance();
    private final String contentSource;
    private final CatalogService catalogService;
    private final ApplicationRegistry applicationRegistry;
    private final TransferService transferService;
    
    public DownloadCompleteHandlerImpl(final ToDoItem toDoItem, final Asset downloadedAsset,
            final TransferStatus transferStatus, final List assets,
            final ItemPayloadAttributes payloadAttributes, final ServiceAccessor serviceAccessor,
            final String contentSource) throws IOException {
        
        this.toDoItem = toDoItem;
        this.downloadedAsset = downloadedAsset;
        this.transferStatus = transferStatus;
        this.assets = assets;
        this.payloadAttributes = payloadAttributes;
        this.contentSource = contentSource;
        this.serviceAccessor = serviceAccessor;
        
        this.readerSdk = (ReaderSDK)serviceAccessor.getService(ReaderSDK.class);
        this.toDo = (ToDo)serviceAccessor.getService(ToDo.class);
        this.catalogService = (CatalogService)serviceAccessor.getService(CatalogService.class);
        this.applicationRegistry = (ApplicationRegistry)serviceAccessor.getService(ApplicationRegistry.class);
        this.transferService = (TransferService)serviceAccessor.getService(TransferService.class);
        // handleAnnotationSidecar rebuilds this same key from the payload key and type.
        stateKey = ToDoHandlerHelper.getStateKey(payloadAttributes.getKey(), payloadAttributes.getType());
        
        // A silent update hands the downloaded asset to the state object's ContentUpdateManager
        // and uses the CU remover. Any other download uses the plain ContentRemover.
        if (payloadAttributes.isSilentUpdate()) {
            if (Log.isDebugEnabled()) LOG.debug("Silent update in progress: " + stateKey);
            
            contentRemover = new CUContentRemover(serviceAccessor, payloadAttributes, assets);

            // Assumes a state object is already registered under stateKey; otherwise this cast
            // result is null and the next call throws.
            DownloadStateObject stateObject = (DownloadStateObject)stateManager.getStateObject(stateKey);
            ContentUpdateManager contentUpdateManager = stateObject.getContentUpdateManager();
            
            // With no manager, silent-update forwarding is skipped without error, but
            // CUContentRemover is still used.
            if (contentUpdateManager != null) {
                contentUpdateManager.setAssets(assets);
                contentUpdateManager.onAssetDownloaded(downloadedAsset, transferStatus, contentSource);
            }
        } else {
            contentRemover = new ContentRemover(serviceAccessor, toDoItem, payloadAttributes, assets);
        }
        
        // The guid is captured at construction, so later metrics can compare it with a fresh
        // lookupGuid() taken after deployment.
        guid = lookupGuid();
        
        if(readerSdk == null || toDo == null) {
            throw new RuntimeException("ReaderSDK/ToDo not loaded");
        }
    }
    
    /**
     * Called once per finished asset. Synchronized, so completions on this instance run one at a
     * time. Example: required A is COMPLETE, required B is still downloading and optional C is
     * terminal; hasFailedAsset is false and allAssetsReady is false because of B, so the call
     * returns. When B completes, the next call goes on to deployment. The two early returns sit
     * outside the try block, so the finally cleanup does not run for them.
     */
    @Override
    public synchronized void handleDownloadComplete(String requestKey) {
        String type = payloadAttributes.getType();
        
        // The failure check comes before the readiness check, so one failed required asset fails
        // the whole payload even while others are still downloading.
        if (hasFailedAsset()) {
            LOG.logError(LoggingConstants.TODO_ERROR, new String[] { "downloadFailedForAnotherAsset", payloadAttributes.getKey(), payloadAttributes.getType()}, "");

            stateManager.setState(stateKey, DownloadStateEnum.FAILED);
            contentRemover.removeContent();
            
            return;
        }
        
        // Not every required asset is COMPLETE yet; a later asset's completion will call this
        // method again.
        if (!allAssetsReady()) {
            LOG.logInfo(LoggingConstants.TODO_INFO, new String[] { "notifyDownloadCompleteOfAsset", payloadAttributes.getKey(), payloadAttributes.getType() }, "book download in progress");
            return;
        }
        
        Iterator iterator;
        Asset asset;
        TransferStatus assetTransferStatus;
        boolean annotationsSidecarExists = false;
        boolean lprExists = false;
        boolean missingAssetExists = false;
        // Removed again in the finally block for non-silent updates, so each full pass consumes
        // it.
        ReaderTransferStatus readerTransferStatus = ContentTransferStatus.getInstance().getStatus(payloadAttributes.getKey());
        try {
            for( iterator = assets.iterator(); iterator.hasNext();) {
                asset = (Asset) iterator.next();
                
                // A null status, meaning nothing was recorded for this asset, goes to the else
                // branch like any non-304 response.
                assetTransferStatus = readerTransferStatus.getAssetStatus(asset);
                
                // A 304 means the server copy is unchanged. The transfer event is still raised for
                // normal downloads, and an unchanged LPR means the existing one is kept.
                if (null != assetTransferStatus && assetTransferStatus.getResponseCode() == notModifiedCode) {
                    if (!payloadAttributes.isSilentUpdate()) {
                        TransferEvent.getInstance().notifyTransfer(assetTransferStatus);
                    }
                    
                    if (AssetTypeEnum.LPR.equals(asset.getType())) {
                        lprExists = true;
                    }
                } else {
                    // Auxiliary and annotation-sidecar assets never count toward
                    // missingAssetExists; that flag is set only for other assets that were not
                    // already on the device.
                    if (asset != null && !AssetTypeEnum.AUXILIARY.equals(asset.getType()) && !AssetTypeEnum.ANNOTATION_SIDECAR.equals(asset.getType())) {
                        if (!asset.isAlreadyPresent()) {
                            missingAssetExists = true;
                        }
                    }
                }
                
                // Set whatever the response code was, so a sidecar that returned 304 still counts
                // as present.
                if (AssetTypeEnum.ANNOTATION_SIDECAR.equals(asset.getType())) {
                    annotationsSidecarExists = true;
                }
            } 
            
            // All four values come from the same DownloadStateObject, looked up again by stateKey
            // for each read.
            String assetLocalDownloadPath =  ((DownloadStateObject) stateManager.getStateObject(stateKey)).getLocalDownloadPath();
            String originalLPRLocation = ((DownloadStateObject) stateManager.getStateObject(stateKey)).getOriginalLprLocation();
            boolean isProvisionedPayload = ((DownloadStateObject)stateManager.getStateObject(stateKey)).isProvisionedPayload();
            String requestFormat = ((DownloadStateObject) stateManager.getStateObject(stateKey)).getRequestFormat();
            
            // Provisioned payloads that did not bring their own sidecar fetch one separately. The
            // target is the original LPR location when that LPR was unchanged, otherwise the new
            // download path.
            if (isProvisionedPayload && !annotationsSidecarExists) {
                // Example: a provisioned payload with no sidecar whose LPR returned 304 passes the
                // original LPR location as both locations. If the LPR was freshly downloaded, the
                // second argument is the local download path instead.
                handleAnnotationSidecar(originalLPRLocation, lprExists ? originalLPRLocation : assetLocalDownloadPath, requestFormat, lprExists);
            }
            
            if (payloadAttributes.isSilentUpdate()) {
                DownloadStateObject stateObject = (DownloadStateObject)stateManager.getStateObject(stateKey);
                ContentUpdateManager contentUpdateManager = stateObject.getContentUpdateManager();
                
                if (contentUpdateManager != null) {
                    contentUpdateManager.onDownloadComplete();
                }
                stateObject.setDownloadStats(readerTransferStatus.getDownloadStats());
                payloadAttributes.setLastUpdated(System.currentTimeMillis());
                
                return;
            }
            
            // Closes the open content before ContentReplacer swaps in new files at that path.
            if (missingAssetExists) {
                // Only closed when some counted asset was not already on the device; otherwise the
                // open content stays open.
                readerSdk.getContentManager().closeContent(assetLocalDownloadPath);
            }
            
            // The manifest name is built from the key, the type, the key again and the "mf"
            // suffix, and ContentReplacer receives it.
            String manifestFileName = FileNameGenerator.generate(payloadAttributes.getKey(), payloadAttributes.getType(), payloadAttributes.getKey(), "mf");
            ContentReplacer contentReplacer = new ContentReplacer(readerSdk, assets, payloadAttributes, manifestFileName);
            
            if (contentReplacer.replaceContent()) {
                String pathToDeployedContent = contentReplacer.getDeployedPath();
                
                // Only books and samples get the post-download content update, which reports back
                // through onCatalog... callbacks on this listener.
                if (ebookType.equals(type) || ebookSampleType.equals(type)) {
                    // Takes the deployed path from ContentReplacer, so the updater starts only
                    // after replaceContent has succeeded.
                    new PostDownloadCCUpdater(serviceAccessor, pathToDeployedContent, isProvisionedPayload, payloadAttributes.getKey(), payloadAttributes.getType(), requestFormat, this).start();
                }
                
                // New content gets the user-facing message. If everything was already present and
                // the catalog has no entry, any content found on disk is rescanned so it appears
                // in the catalog.
                if (missingAssetExists) {
                    showDownloadedMessage();
                    // Asset metadata is saved only when at least one counted asset was newly
                    // fetched.
                    AssetDownloadMetadata.save(assets);
                } else {
                    // Here every counted asset was already present or returned 304, so the catalog
                    // is checked by the payload's own GUID.
                    CatalogEntry entry = CatalogEntryFactory.getEntryByGuid(catalogService, payloadAttributes.getKey(), payloadAttributes.getType(), payloadAttributes.getGUID(), false);
                    
                    if (entry == null) {
                        String path = DCMUtils.getContentPathIfExists(payloadAttributes.getKey(), payloadAttributes.getType());
                        
                        if (StringUtil.isNotEmpty(path)) {
                            LOG.logInfo(contentExistsLogMessage, 
                                    new String[] { payloadAttributes.getKey(), payloadAttributes.getType() }, 
                                    "Content already exist, trigger scanner");
                            
                            ToDoHandlerHelper.triggerScanner(path);
                        }
                    }
                }
                
                ((DownloadStateObject)stateManager.getStateObject(stateKey)).setDownloadStats(readerTransferStatus.getDownloadStats());
                payloadAttributes.setLastUpdated(System.currentTimeMillis());
                
                // Status code 1 with message "success". The cancel reason recorded in the transfer
                // status is passed along.
                ToDoHandlerHelper.updateToDoStatus(toDo, toDoItem, 1, "success", readerTransferStatus.getCancelReason());
                // The final two false values take the positions that finishWithStatus fills from
                // its sendMetrics and deleteTransferData arguments.
                ToDoMetricsHelper.reportDownloadMetrics(serviceAccessor, downloadedAsset, transferStatus, assets, payloadAttributes, contentSource, requestKey, false, false);
                LOG.logInfo(LoggingConstants.TODO_INFO, new String[] { "success", payloadAttributes.getKey(), payloadAttributes.getType() }, "Successfully downloaded content to device");
                stateManager.setState(stateKey, DownloadStateEnum.COMPLETE);
            } else {
                stateManager.setState(stateKey, DownloadStateEnum.FAILED);
                contentRemover.removeContent();
            }
        } catch (Exception e) {
            // Any exception in the asset loop, the sidecar step, deployment or reporting arrives
            // here. The same cleanup then runs as for a failed replacement.
            LOG.logException(LoggingConstants.TODO_ERROR, new String[] { "Exception during post processting", payloadAttributes.getKey(), payloadAttributes.getType() }, "", e);
            stateManager.setState(stateKey, DownloadStateEnum.FAILED);
            contentRemover.removeContent();
            
            if (payloadAttributes.isMetricsEnabled()) {
                // The failure report uses the catalog entry's guid as both the before and after
                // value. The transfer status is removed here only when metrics are enabled, and
                // again in finally for non-silent updates.
                CatalogEntry entry = CatalogEntryFactory.findEntryByTypes(catalogService, payloadAttributes.getKey(), new String[] { payloadAttributes.getType() }, null, false, true);
                
                if (entry != null) {
                    ToDoMetricsHelper.reportCatalogMetrics(serviceAccessor, assets, "FAILED_OTHER", payloadAttributes, (String)entry.getProperty("guid"), (String)entry.getProperty("guid"));
                }
                
                ContentTransferStatus.getInstance().removeStatus(payloadAttributes.getKey());
            }
        }
        finally {
            // For non-silent downloads, a state object still in a non-terminal state is forced to
            // FAILED, whichever path ran above.
            if (!payloadAttributes.isSilentUpdate()) {
                if (stateManager.getStateObject(stateKey) != null && 
                        !DownloadStateMachine.TERMINAL_STATES.contains(stateManager.getStateObject(stateKey).getState())) {
                    stateManager.setState(stateKey, DownloadStateEnum.FAILED);
                }
                
                ContentTransferStatus.getInstance().removeStatus(payloadAttributes.getKey());
            }
        }
    }
    
    @Override
    public synchronized void finishWithStatus(final String requestKey, final int todoStatus, final String todoStatusMessage, boolean sendMetrics,
            boolean deleteTransferData, final DownloadStateEnum downloadState) {
        payloadAttributes.setLastUpdated(System.currentTimeMillis());
        
        ReaderTransferStatus readerTransferStatus = ContentTransferStatus.getInstance().getStatus(payloadAttributes.getKey());
        if (readerTransferStatus == null) {
            return;
        }
        
        // Content is removed before any reporting, whatever the status or cancel reason.
        contentRemover.removeContent();
        
        // The cancel reason is compared null-safely. A profile switch still gets the download
        // metrics and the state change below.
        if (StringUtil.safeEquals("profile_switch", readerTransferStatus.getCancelReason())) {
            // No ToDo status or catalog metrics are reported for a profile switch.
        } else {
            ToDoHandlerHelper.updateToDoStatus(toDo, toDoItem, todoStatus, todoStatusMessage, readerTransferStatus.getCancelReason());
            if (payloadAttributes.isMetricsEnabled()) {
                // Compares the guid captured at construction with a fresh lookup taken now.
                ToDoMetricsHelper.reportCatalogMetrics(serviceAccessor, assets, null, payloadAttributes, guid, lookupGuid());
            }
        }
        
        ToDoMetricsHelper.reportDownloadMetrics(serviceAccessor, downloadedAsset, transferStatus, assets, payloadAttributes, contentSource, requestKey, sendMetrics, deleteTransferData);
        // The state is set before the transfer status is removed, so a concurrent completion pass
        // still finds its status while the state changes.
        stateManager.setState(stateKey, downloadState);
        
        ContentTransferStatus.getInstance().removeStatus(payloadAttributes.getKey());
    }
    
    // shows a chrome message stating that the book has been downloaded
    private synchronized void showDownloadedMessage() {
        // getBundle and getString throw MissingResourceException when the bundle or key is absent.
        // In handleDownloadComplete that reaches the catch block, which marks the download FAILED.
        ResourceBundle rsrcBundle = ResourceBundle.getBundle(resourceBundleName);
        final ChromeHeaderBar chromeBar = (ChromeHeaderBar)this.readerSdk.getService(ChromeHeaderBar.class);
        
        if (chromeBar == null) {
            LOG.logError(Log.NULL_VALUE, new String[] { "ChromeTitleBar" }, "ChromeBar is null");
        }
        else {
            try {
                // Arguments are the title, the timeout, 0 and the localized text. A
                // ChromeException is only logged, so the download still completes normally.
                chromeBar.showMessage(chromeTitle, chromeTimeoutMillis, 0, rsrcBundle.getString(downloadedMessageKey));
            }
            catch (ChromeException chromeException) {
                LOG.logError(Log.EXCEPTION_CAUGHT, null, chromeException.getMessage());
            }
        }
    }
    
    // Determine if all assets are ready
    private boolean allAssetsReady() {
        Iterator iterator;
        Asset asset;
        
        // Starts true, so an empty asset list counts as ready. The loop stops at the first asset
        // that is neither skippable nor COMPLETE.
        boolean ready = true;
        
        for( iterator = assets.iterator(); iterator.hasNext();) {
            asset = (Asset) iterator.next();
            
            // Skippable assets are ignored; any other asset must be exactly COMPLETE, so a
            // non-skippable asset in a terminal failure state also makes this false.
            if (!isSkippableAsset(asset) && !DownloadStateEnum.COMPLETE.equals(asset.getDownloadState())) {
                ready = false;
                break;
            }
        }
        
        return ready;
    }
    
    /**
     * An asset is skippable if it is NOT_REQUIRED, or if it is OPTIONAL and already terminal,
     * whether that ended in success or failure.
     */
    private boolean isSkippableAsset(Asset asset) {
        // Because && binds tighter than ||, this reads as (OPTIONAL and terminal) or NOT_REQUIRED.
        // Example: an OPTIONAL asset still downloading is not skippable, so allAssetsReady waits
        // for it. A required asset is never skipped.
        return (AssetRequirementEnum.OPTIONAL.equals(asset.getRequirement()) && DownloadStateMachine.TERMINAL_STATES.contains(asset.getDownloadState()) ||
                AssetRequirementEnum.NOT_REQUIRED.equals(asset.getRequirement()));
    }
    
    private boolean hasFailedAsset() {
        Iterator iterator;
        Asset a;
        // Starts false, so an empty list has no failure. Example: a required asset in a terminal
        // state other than COMPLETE returns true at once, while a required asset still downloading
        // is passed over.
        boolean failed = false;
        
        for( iterator = assets.iterator(); iterator.hasNext();) {
            a = (Asset)iterator.next();
            
            if (isSkippableAsset(a)) {
                continue;
            }
            
            // Failed means terminal but not COMPLETE; assets still in progress do not count.
            if (DownloadStateMachine.TERMINAL_STATES.contains(a.getDownloadState()) && !DownloadStateEnum.COMPLETE.equals(a.getDownloadState())) {
                failed = true;
                break;
            }
        }
        
        return failed;
    }
    
    /**
     * Only called for provisioned payloads whose asset list held no annotation sidecar. The hint
     * is logged on every call, before the skip check.
     */
    private void handleAnnotationSidecar(String originalLprLocation, String downloadedLprLocation, String requestFormat, boolean lprExists) {
        LOG.logInfo(LoggingConstants.LPR_HINT, new String[] { payloadAttributes.getKey(), payloadAttributes.getType() }, "Header hint received indicating existing LPR");
            
        DownloadStateObject stateObject;
        // Reads the silent flag from the state object rather than from payloadAttributes. The key
        // rebuilt here equals stateKey.
        stateObject = (DownloadStateObject)StateManagerImpl.getInstance().getStateObject(ToDoHandlerHelper.getStateKey(payloadAttributes.getKey(), payloadAttributes.getType()));
            
        // On a silent update where the server reported the LPR unchanged, the sidecar is not
        // downloaded again.
        if (stateObject.isSilentUpdate() && lprExists) {
            LOG.logInfo(LoggingConstants.LPR_HINT, new String[] { payloadAttributes.getKey(), payloadAttributes.getType() }, "Skipped downloading annotations sidecar");
            return;
        }
        
        SidecarDownloader sidecarDownloader = new SidecarDownloader(readerSdk, transferService, applicationRegistry);
        // A silent update writes the sidecar next to the newly downloaded LPR; otherwise it goes
        // beside the original LPR.
        String destination = stateObject.isSilentUpdate() ? downloadedLprLocation : originalLprLocation;

        // 799 is the download priority passed to the sidecar downloader.
        boolean downloaded = sidecarDownloader.downloadWithPriority(downloadedLprLocation, destination, payloadAttributes, 799, requestFormat);
        
        if (!downloaded) {
            LOG.logError(LoggingConstants.TODO_ERROR, new String[] { "annotationSidecarDownloadFailed", payloadAttributes.getKey(), payloadAttributes.getType() }, "Failed downloading annotations sidecar");
        }
    }
    
    /**
     * Called by PostDownloadCCUpdater when the catalog update succeeds. Reports SUCCESS with the
     * construction-time guid and a fresh lookup.
     */
    @Override
    public void onCatalogUpdated() {
        if (payloadAttributes.isMetricsEnabled()) {
            ToDoMetricsHelper.reportCatalogMetrics(serviceAccessor, assets, "SUCCESS", payloadAttributes, guid, lookupGuid());
        }
    }
    
    /**
     * Called by PostDownloadCCUpdater when the catalog update is skipped. Reports
     * FAILED_CORRUPTED_DOWNLOAD with the same pair of guids.
     */
    @Override
    public void onCatalogUpdateSkipped() {
        if (payloadAttributes.isMetricsEnabled()) {
            ToDoMetricsHelper.reportCatalogMetrics(serviceAccessor, assets, "FAILED_CORRUPTED_DOWNLOAD", payloadAttributes, guid, lookupGuid());
        }
    }
    
    /**
     * Returns null when the catalog has no entry for this key and type.
     */
    private String lookupGuid() {
        String guid = null;
        // Searches only the payload's own type, and reads the entry's "guid" property as a String.
        CatalogEntry entry = CatalogEntryFactory.findEntryByTypes(catalogService, payloadAttributes.getKey(), new String[] { payloadAttributes.getType() }, null, false, true);
        
        if (entry != null) {
            guid = (String)entry.getProperty("guid");
        }
        
        return guid;
    }
}
