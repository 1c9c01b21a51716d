/*
 * Finishes one asset download for a to-do item once the transfer service reports back.
 * onAssetDownloaded sorts the result into cancel, failure, unacknowledged, not-modified or new
 * content. For new content it works out a final content path and a landing path from the asset
 * type, renames the downloaded file to the landing path and records both paths on the asset. The
 * cancel, failure, not-modified and new-content outcomes go through onAssetDownloadSuccess or
 * onAssetDownloadFailure; an unacknowledged transfer is reported there only once its retries run
 * out. Those two methods send required assets to the DownloadCompleteHandler and handle optional
 * assets through the shared optional-asset tracker and the reader renderer instead. State shared
 * across calls is the per-item DownloadStateObject looked up from StateManagerImpl by key and
 * type, plus this instance's acknowledgement retry counter.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetDownloadedCallback;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.utils.file.LanguageLayerFileUtil;
import com.amazon.ebook.booklet.reader.utils.file.XRAYFileUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.flavor.UXFlavorService;
import com.amazon.kindle.restricted.device.ApplicationRegistry;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.util.DCMUtils;
import com.amazon.kindle.util.UXFlavorUtils;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;

/**
 * This is a ToDo handler Asset download callback
 */
public class ContentDownloadPostProcessor implements AssetDownloadedCallback {  
    private static final Log LOG = Log.getLogger("ContentDownloadPostProcessor");
    private static final String CONTENT_TYPE_HEADER = "Content-Type";
    private static final String TRANSPORT_HEADER = "X-ADP-Transport";
    /**
     * Acknowledgement retry cap. Failures seen while ackRetryCount is 0 to 3 trigger a retry; the
     * fifth failure raises the count to 5, which onAssetDownloaded then sees as above this cap and
     * reports as failed.
     */
    private static final int MAX_RETRIES = 4;
    /**
     * Extension used when the Content-Type header is missing or maps to no extension, so the
     * content file name still gets one.
     */
    private static final String DEFAULT_EXTENSION = "ebook";
    /**
     * Boolean response header. When set, it marks the sidecar as available on the download state,
     * both for new content and, if an existing path is found, for not-modified responses.
     */
    private static final String HINT_SIDECAR_HEADER = "Hint-Sidecar-Download";
    private static final String ETAG_HEADER = "ETag";
    private static final String LAST_MODIFIED_HEADER = "Last-Modified";
    /**
     * Response code for which the existing content is kept and the downloaded file discarded;
     * optional assets are also not attached to the renderer for it.
     */
    private static final int HTTP_NOT_MODIFIED = 304;
    /**
     * Counts failed acknowledgements for this instance. It is only ever incremented, so failures
     * add up across calls on the same object.
     */
    private int ackRetryCount = 0;     
    private final ItemPayloadAttributes itemPayload;
    private final ApplicationRegistry appRegistry;
    private final TransferService transferService;
    private final Asset asset;
    private final DownloadCompleteHandler completeHandler;
    private final ReaderSDK readerSdk;
   
    /**
     * Message template with asin and asset id fields, shared by all the optional-asset log lines.
     */
    private static final LogMessage OPTIONAL_DOWNLOAD_LOG_MESSAGE = 
            new LogMessage ("OptionalDownloadComplete", new String[]{"asin","asset"});
   
    /**
     * Looks up the required system services from the given accessor.
     */
    public ContentDownloadPostProcessor(final ItemPayloadAttributes itemPayload, final ServiceAccessor accessor, final Asset asset,
            final DownloadCompleteHandler endStateHandler) { 
        this.itemPayload = itemPayload;
        this.asset = asset;
        completeHandler = endStateHandler;
        // The handler is checked after assignment; a null one aborts construction, so later
        // methods call completeHandler without null checks.
        if (endStateHandler == null) {
            throw new IllegalArgumentException ("Invalid downloadCompleteHandler passed");
        }
        // A service missing from the accessor aborts construction here rather than failing later
        // inside a download callback.
        appRegistry = (ApplicationRegistry) accessor.getService(ApplicationRegistry.class);
        readerSdk = (ReaderSDK) accessor.getService(ReaderSDK.class);
        transferService = (TransferService) accessor.getService(TransferService.class);
        if (appRegistry == null || readerSdk == null|| transferService == null) {
            throw new IllegalArgumentException ("Basic system services not loaded");
        }
    }

    @Override
    public boolean onAssetDownloaded(final Transfer transfer, final TransferStatus transferStatus) {
        ToDoHandlerHelper.logTransferResponse(transfer, transferStatus, concatWithSpace("Logging download response for Content", transfer.getDescription()));
        // Transport value from the original request headers; it is passed unchanged to every
        // success and failure notification.
        final String transport = (String)transfer.getRequestHeaders().get(TRANSPORT_HEADER);
        final StateManagerImpl manager = StateManagerImpl.getInstance();
        final String key = itemPayload.getKey();
        final String type = itemPayload.getType();
        final String uniqueKey = ToDoHandlerHelper.getUniqueKey(key, type);
        // May be null when nothing is tracked for this key and type; each use below checks for
        // that, and the move guard treats null as its own case.
        final DownloadStateObject downloadState = (DownloadStateObject)manager.getDownloadState(uniqueKey);

        // Status 1000 is reported as a cancel: cancelled flag true, CANCELED state, no token
        // refresh.
        if (transferStatus.getStatus() == 1000) {
            onAssetDownloadFailure(transport, 3, "ContentDownloadCanceled", false, true, DownloadStateEnum.CANCELED,
                    transferStatus);
            return false;
        } else if (transferStatus.getStatus() != 8) {
            // Any status other than 1000 or 8 ends as a failure. A 403 response asks the handler
            // for a token refresh with code 3; every other response reports code 201 without one.
            if (transferStatus.getResponseCode() == 403) {
                //403 - token should be refreshed
                onAssetDownloadFailure(transport, 3, "ContentDownloadForbidden", true, false, DownloadStateEnum.FAILED,
                        transferStatus);
            } else {
                onAssetDownloadFailure(transport, 201, "ContentDownloadFailed", false,false, DownloadStateEnum.FAILED,
                        transferStatus);
            }
            return false;
        } else if (!acknowledgeTransfer(transfer)) {
            if (Log.isDebugEnabled()) {
                LOG.debug(LoggingConstants.DOWNLOAD_ERROR, new String[] { "unableToAckTMD", key, asset.getAssetType().name()}, null);
            }
            LOG.error("unableToAckTMD");

            // Acknowledgement is only attempted once status 8 is seen. While acknowledgeTransfer
            // is still retrying, this returns false with no notification; only after ackRetryCount
            // passes MAX_RETRIES, at 5, is the failure reported.
            if (ackRetryCount > MAX_RETRIES) {
                onAssetDownloadFailure(transport, 201, "ContentDownloadFailed", false,false, DownloadStateEnum.FAILED,
                        transferStatus);
            }
           return false;

        } else {
           // Transfer Acknowledged, Populate ETag and Last Modified Date

            asset.setETag(HeaderResponseParser.getHeader(transferStatus.getHeaders(), ETAG_HEADER));
            asset.setLastModified(HeaderResponseParser.getHeader(transferStatus.getHeaders(), LAST_MODIFIED_HEADER));

            // The file the transfer service wrote. Within this branch it is either renamed into
            // place or deleted before the method returns.
            final File srcFile = new File(transfer.getPath());
            if (Log.isDebugEnabled()) {
                LOG.debug(LoggingConstants.DOWNLOAD_INFO, new String[]{"ContentDownloadPostProcessing", key,asset.getId()}, null);
            }
            LOG.info("ContentDownloadPostProcessing");

            final String contentType = HeaderResponseParser.getHeader(transfer.getResponseHeaders(),
                    CONTENT_TYPE_HEADER);

            // Get the payload extension from the content type.
            String extension = null;
            if (contentType != null) {
                // The application registry maps the MIME type to a file extension; if it yields
                // nothing usable, DEFAULT_EXTENSION is used below.
                extension = appRegistry.getExtension(contentType);
            }

            if (StringUtil.isEmpty(extension)) {
                LOG.warn(LoggingConstants.UNKNOWN_CONTENT_TYPE, new String[]{contentType},
                        "Unable to determine content extension");
                extension = DEFAULT_EXTENSION;
            }
           
            // Final content location built from title, key, type and extension. The move guard
            // below tests whether it exists, and its sidecar directory anchors most of the
            // per-type paths.
            final File targetFile = new File(FileNameGenerator.getContentFilePath(itemPayload.getTitle(), key, type, extension));    
            // Rejects the download when the base book is not in place. That covers an optional
            // asset whose item is still in an in-progress state, or one whose item is COMPLETED
            // but whose target file is missing. It also covers the case where no download state is
            // tracked and the target file is absent. The downloaded file is deleted and a failure
            // reported.
            if (asset.isOptional() 
                    && (downloadState != null && !DownloadStateEnum.COMPLETED.equals(downloadState.getState()) &&
                            DownloadStateMachine.IN_PROGRESS_STATES.contains(downloadState.getState()) ||
                        (downloadState != null && DownloadStateEnum.COMPLETED.equals(downloadState.getState()) && !targetFile.exists()))
                    || (downloadState == null && !targetFile.exists())) {
                //For an optional asset, make sure the base book exists before moving the asset to the intermediate location.
                if (Log.isDebugEnabled()) {
                    LOG.debug(LoggingConstants.DOWNLOAD_ERROR,
                            new String[] { "ContentMoveFailed", key, asset.getId() },
                            "MoveOptionalAssetToIntermediateLocationIgnored");
                }
                LOG.warning("ContentMoveFailed- MoveOptionalAssetToIntermediateLocationIgnored");

                srcFile.delete();
                onAssetDownloadFailure(transport, 201, "MoveOptionalAssetToIntermediateLocationIgnored", false,false, 
                        DownloadStateEnum.FAILED,
                        transferStatus);
                return false;
            }
            
            
            final String sidecarDir = SidecarFileUtil.getSidecarDirectory(targetFile);
            File resourceFile;
            // The landing file goes either in the per-item intermediate directory or in the
            // target's sidecar directory; the per-type branches below derive their landing paths
            // from it.
            if (itemPayload.useIntermediateLocation()) {
                // Use the intermediate location for any type of asset.
                final String intermediateLocation = ContentUpdateFileUtils.getIntermediateDirectory(key, type);
                resourceFile = new File(FileNameGenerator.getPathInDirectory(intermediateLocation,
                        itemPayload.getTitle(), key, type, extension));
            }
            else {
                resourceFile = new File(FileNameGenerator.getPathInDirectory(sidecarDir,
                        itemPayload.getTitle(), key, type, extension));
            }

            // tempCdePath is where the reader finds the content and becomes the asset's content
            // path. tempResourcePath is where the downloaded file is renamed to and becomes its
            // download path. Without the intermediate location, RESOURCE, SIDECAR, XRAY,
            // LANGUAGE_LAYER and other types make both the same. EBOOK and the YJ metadata and
            // index types land in a separate file.
            String tempCdePath = null;
            String tempResourcePath = null;
            if (AssetTypeEnum.EBOOK.equals(asset.getAssetType())) {
                tempCdePath = targetFile.getAbsolutePath();
                tempResourcePath = resourceFile.getAbsolutePath();
                // Only EBOOK assets record their target and landing paths on the download state.
                if (downloadState != null) {
                    downloadState.setCdePath (tempCdePath);
                    downloadState.setIntermediatePath (tempResourcePath);
                }
            } else if (AssetTypeEnum.YJ_METADATA.equals(asset.getAssetType())) {            
                tempCdePath = YJFileUtil.getMetadataPath(targetFile);
                if (itemPayload.useIntermediateLocation()) {
                    tempResourcePath = YJFileUtil.getMetadataPath(resourceFile);
                }
                else {
                    tempResourcePath = YJFileUtil.getTempMetadataPath(targetFile);
                }
            } else if (AssetTypeEnum.YJ_INDEX.equals(asset.getAssetType())) {
                tempCdePath = YJFileUtil.getIndexPath(targetFile);
                if (itemPayload.useIntermediateLocation()) {
                    tempResourcePath = YJFileUtil.getIndexPath(resourceFile);
                }
                else {
                    tempResourcePath = YJFileUtil.getTempIndexPath(targetFile);
                }
            } else if (AssetTypeEnum.RESOURCE.equals(asset.getAssetType())) {
                if (asset.isOptional()) {
                    tempCdePath = YJFileUtil.getOptionalResourcePath(targetFile, asset.getId(), extension);
                }
                else {
                    tempCdePath = YJFileUtil.getResourcePath(targetFile, asset.getId(), extension);
                }
                if (itemPayload.useIntermediateLocation()) {
                    tempResourcePath = YJFileUtil.getResourcePath(resourceFile, asset.getId(), extension);
                }
                else {
                    tempResourcePath = tempCdePath;
                }
            } else if (AssetTypeEnum.SIDECAR.equals(asset.getAssetType())) {
                tempCdePath = FileNameGenerator.getSidecarPath(targetFile.getAbsolutePath(), extension);
                if (itemPayload.useIntermediateLocation()) {
                    tempResourcePath = FileNameGenerator.getSidecarPath (resourceFile.getAbsolutePath(), extension);
                }
                else {
                    tempResourcePath = tempCdePath;
                }
            } else if (UXFlavorUtils.isUXFlavor(UXFlavorService.UXFlavor.EXTENDED) && AssetTypeEnum.XRAY.equals(asset.getAssetType())) {
                final String asin = itemPayload.getKey();
                // Sidecar directory of the landing file, used for the landing path only when the
                // intermediate location is on.
                final String targetSidecarDir = SidecarFileUtil.getSidecarDirectory(resourceFile);
                tempCdePath = XRAYFileUtil.getXrayPath(sidecarDir, asin);
                if (itemPayload.useIntermediateLocation()) {
                    tempResourcePath = XRAYFileUtil.getXrayPath(targetSidecarDir, asin);
                }
                else {
                    tempResourcePath = tempCdePath;
                }
            } else if (UXFlavorUtils.isUXFlavor(UXFlavorService.UXFlavor.EXTENDED) && AssetTypeEnum.LANGUAGE_LAYER.equals(asset.getAssetType())) {
                final String cde_key = itemPayload.getKey();
                final String targetSidecarDir = SidecarFileUtil.getSidecarDirectory(resourceFile);
                tempCdePath = LanguageLayerFileUtil.getLanguageLayerPath(sidecarDir, cde_key, LanguageLayerFileUtil.DEFAULT_LAYER, false);
                if (itemPayload.useIntermediateLocation()) {
                    tempResourcePath = LanguageLayerFileUtil.getLanguageLayerPath(targetSidecarDir, cde_key, LanguageLayerFileUtil.DEFAULT_LAYER, false);
                }
                else {
                    tempResourcePath = tempCdePath;
                }
            } else {
                // Any other asset type is named like the book but placed in the sidecar directory;
                // with the intermediate location, the landing path uses the landing file's parent
                // directory instead.
                tempCdePath = FileNameGenerator.getPathInDirectory(sidecarDir,
                        itemPayload.getTitle(), key, type, extension);
                if (itemPayload.useIntermediateLocation()) {
                    tempResourcePath = FileNameGenerator.getPathInDirectory(resourceFile.getParent(),
                            itemPayload.getTitle(), key, type, extension);
                }
                else{
                    tempResourcePath = tempCdePath;
                }
            }

            // Both paths are set before the not-modified check. A 304 therefore still records the
            // computed download path, while its content path is then replaced by the existing one.
            asset.setDownloadPath(tempResourcePath);
            asset.setContentPath(tempCdePath);

            // Mark the sidecar as downloaded
            if (downloadState != null 
                    && AssetTypeEnum.SIDECAR.equals(asset.getAssetType())
                    && transferStatus.getStatus() == 8) {
                downloadState.setSidecarAvailable(true);
            }

            // Content not modified: keep the existing content
            if (transferStatus.getResponseCode() == HTTP_NOT_MODIFIED) {

                if (Log.isDebugEnabled()) {
                    LOG.debug(LoggingConstants.DOWNLOAD_INFO,
                            new String[] { "duplicateMessage", key, asset.getId() },
                            "Content not modified");
                }
                LOG.info("duplicateMessage- Content not modified");

                // Existing content path for this key and type. It replaces the content path even
                // when empty, and an empty path makes the sidecar hint be ignored.
                final String path = DCMUtils.getContentPathIfExists(key, type);
                if (downloadState != null) {
                    downloadState.setCdePath (path);
                    if (StringUtil.isNotEmpty(path) && HeaderResponseParser.getBooleanHeader(transfer.getResponseHeaders(), HINT_SIDECAR_HEADER)) {
                        downloadState.setSidecarAvailable(true);
                    }
                }
                asset.setContentChanged (false);
                asset.setContentPath (path);
                // Locking on the class object serialises the COMPLETED state change and the
                // completion callback across all instances, so concurrent downloads notify one at
                // a time.
                synchronized (ContentDownloadPostProcessor.class) {
                    asset.setDownloadState(DownloadStateEnum.COMPLETED);
                    onAssetDownloadSuccess(transport, transferStatus);
                }
                // The downloaded copy is discarded only after success is reported; true is
                // returned because the existing content satisfies the asset.
                srcFile.delete();
                return true;
            }

            // File.renameTo reports failure by returning false rather than throwing. The
            // downloaded file is then deleted and a generic 201 failure reported.
            if (!srcFile.renameTo(new File(tempResourcePath))) {
                if (Log.isDebugEnabled()) {
                    LOG.debug(LoggingConstants.DOWNLOAD_ERROR,
                            new String[] { "ContentMoveFailed", key, asset.getId() },
                            "RenameToIntermediateFileFailed");
                }
                LOG.error("ContentMoveFailed - RenameToIntermediateFileFailed");

                srcFile.delete();
                onAssetDownloadFailure(transport, 201, "ContentDownloadFailed", false, false, DownloadStateEnum.FAILED,
                        transferStatus);
                return false;
            }
            
            if (downloadState != null
                    && HeaderResponseParser.getBooleanHeader(transfer.getResponseHeaders(), HINT_SIDECAR_HEADER)) {
                downloadState.setSidecarAvailable(true);
            }

            // Marks the content as newly written, unlike the not-modified path, which sets false.
            asset.setContentChanged (true);
            // Same class-wide lock as the not-modified path, so both success routes notify in the
            // same serialised way.
            synchronized (ContentDownloadPostProcessor.class) {
                asset.setDownloadState(DownloadStateEnum.COMPLETED);
                onAssetDownloadSuccess(transport, transferStatus);
            }

            if (Log.isDebugEnabled()) {
                LOG.debug(LoggingConstants.DOWNLOAD_INFO,
                        new String[] { "AssetDownloadSuccess", key, asset.getId() },
                        "Successfully downloaded the resource id " + asset.getId() + " to device");
            }
            LOG.info("AssetDownloadSuccess");
            return true;
        }

    }
   
    
   /**
    * Required assets only notify the handler. Optional assets are dropped from the tracker first.
    * They are then either kept and possibly attached to the renderer, or deleted when the base
    * book is still in an in-progress state and its book path does not exist.
    */
   private void onAssetDownloadSuccess(final String transport, final TransferStatus transferStatus) {
       if (!asset.isOptional()) {
           completeHandler.onDownloadComplete(transport);
           return;
       }
       
       final String asin = itemPayload.getKey();
       final String type = itemPayload.getType();
       final String uniqueKey = ToDoHandlerHelper.getUniqueKey(asin, type);
       final DownloadStateObject downloadState = (DownloadStateObject)StateManagerImpl.getInstance().getDownloadState(uniqueKey);
       
       OptionalAssetDownloadTracker.getInstance().removeAsset(uniqueKey, asset);
       
       // Keep the asset when there is no state, the state is not in progress, or the book file
       // exists. For example, an in-progress state with a missing book path goes to the delete
       // branch.
       if (downloadState == null || !DownloadStateMachine.IN_PROGRESS_STATES.contains(downloadState.getState()) 
               || FileUtils.fileExists(downloadState.getBookPath())) {
           //Book is not being downloaded or still exists. Attach optional asset to renderer.
           OptionalAssetDownloadMetricsLogger.logDownloadComplete(asset, itemPayload);
           if (Log.isDebugEnabled()) {
               LOG.debug(OPTIONAL_DOWNLOAD_LOG_MESSAGE, 
                       new String[] { itemPayload.getKey(), asset.getId() }, "DownloadSuccess");
           }
           
           LOG.info("optional asset DownloadSuccess");
           if (downloadState != null) {
               // Download metadata is stored against the book path only when a state object
               // exists.
               AssetDownloadMetadata.store(downloadState.getBookPath(), asset);
           }
           final Book currentBook = readerSdk.getCurrentBook();
           // Attach only when the open book's CDE key and type equal this item's and the content
           // was actually replaced; a 304 leaves the renderer untouched.
           if(currentBook != null
                   && StringUtil.isNotEmpty(asin) && StringUtil.isNotEmpty(type)
                   && currentBook.getMetadata() != null
                   && asin.equals(currentBook.getMetadata().getCdeKey())
                   && type.equals(currentBook.getMetadata().getCdeType())
                   && transferStatus.getResponseCode() != HTTP_NOT_MODIFIED) {
               //Optional asset downloaded for a book that is currently open in the renderer.
               if (Log.isDebugEnabled()) {
                   LOG.debug(OPTIONAL_DOWNLOAD_LOG_MESSAGE, 
                           new String[] { itemPayload.getKey(), asset.getId() }, "AttachOptionalAssetToRenderer");
               }
               LOG.info("AttachOptionalAssetToRenderer");
               readerSdk.getRenderer().attachOptionalAsset(true, asset.getFilePath());         
           }
       } else {
           //Base book download is underway, but does not exist. Optional asset should be ignored.
           if (Log.isDebugEnabled()) {
               LOG.debug(OPTIONAL_DOWNLOAD_LOG_MESSAGE, 
                       new String[] { itemPayload.getKey(), asset.getId() }, "RemoveOptionalAssetOnBookNotFound");
           }
           LOG.warning("RemoveOptionalAssetOnBookNotFound");
           // The asset file is removed so it does not outlive a base book that is missing; the
           // delete result is not checked.
           new File (asset.getFilePath()).delete();
       }
   }
   
   /**
    * Required assets hand every argument straight to the completion handler. Optional assets never
    * reach the handler, so a failed optional download does not fail the item itself.
    */
   private void onAssetDownloadFailure(final String transport, int errorCode, final String error, boolean refreshToken, boolean cancelled,
       DownloadStateEnum state, final TransferStatus transferStatus) {
       if (asset.isOptional()) {
           //Optional assets are only removed from tracking; state and error code are not used.
           if (Log.isDebugEnabled()) {
               LOG.debug(OPTIONAL_DOWNLOAD_LOG_MESSAGE, 
                       new String[] { itemPayload.getKey(), asset.getId() }, "DownloadFailed");
           }
           LOG.warning("optional asset DownloadFailed");
           final String uniqueKey = ToDoHandlerHelper.getUniqueKey(itemPayload.getKey(), itemPayload.getType());
           OptionalAssetDownloadTracker.getInstance().removeAsset(uniqueKey, asset);
           OptionalAssetDownloadMetricsLogger.logDownloadFailure(asset, itemPayload, transferStatus);
       } else {
           completeHandler.onDownloadFailed(transport, errorCode, error, refreshToken, cancelled, state);
       }
   }
   
   /**
    * Joins two strings with one space. For example, a prefix and a description "x" give the
    * prefix, a space, then "x"; a null post appends the text "null".
    */
   private String concatWithSpace(final String pre, final String post) {
       final StringBuffer buffer = new StringBuffer(pre);
       buffer.append(' ');
       buffer.append(post);
       return buffer.toString();
   }
   
   /**
    * Acknowledges through the service's current Transfer for the same id. On failure it retries
    * only while ackRetryCount is below MAX_RETRIES before the increment, and the count rises on
    * every failure, so the first four failures retry and the fifth only logs. It returns false on
    * every failure and true once acknowledged.
    */
   private boolean acknowledgeTransfer(final Transfer transfer) {
       //Retry the transfer a limited number of times when the acknowledgement fails.
       if (!transferService.acknowledge(transferService.getTransfer(transfer.getId()))) {
           if (ackRetryCount++ < MAX_RETRIES) {               
               transferService.retry(transfer);
           } else {
               if (Log.isDebugEnabled()) {
                    LOG.debug(LoggingConstants.ACKNOWLEDGE_ERROR, new String[] { "acknowledgeTransferFailed", itemPayload.getKey(),
                            asset.getAssetType().name() }, null);
               }
               LOG.error("acknowledgeTransferFailed");
           }
           return false;
       }

       return true;
   }

}
