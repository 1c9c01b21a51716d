package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.impl.contentdownloadmanager.ContentDownloadManager;
import com.amazon.ebook.booklet.reader.impl.contentdownloadmanager.ContentDownloadProfiler;
import com.amazon.ebook.booklet.reader.impl.todo.ADPEndPoint;
import com.amazon.ebook.booklet.reader.impl.todo.AssetDownloader;
import com.amazon.ebook.booklet.reader.impl.todo.ContentRemover;
import com.amazon.ebook.booklet.reader.impl.todo.ContentTransferStatus;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.impl.todo.ItemPayloadAttributes;
import com.amazon.ebook.booklet.reader.impl.todo.LoggingConstants;
import com.amazon.ebook.booklet.reader.impl.todo.ManifestDownloadPostProcessor;
import com.amazon.ebook.booklet.reader.impl.todo.OptionalAssetDownloadTracker;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoMetricsHelper;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetRequirementEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.EndPoint;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.URLBuilder;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.restricted.webservices.todo.ToDoHandler;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.storage.path.Options;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Handles the legacy content download, delete and cancel Topics.
 * 
 */
public class ManifestToDoHandler implements ToDoHandler {

    /**
     * Logging for this class.
     */
    private static final Log LOG = Log
        .getLogger("ManifestToDoHandler");
    /**
     * These keywords are combined with each CDE type to build the accepted topics. handleItem
     * matches the payload action against the same words by substring.
     */
    private static final String[] actionKeywords = { 
        "GET", "DOWNLOAD", "DEL", "REMOVE", "CANCEL" }; //$NON-NLS-1$
    /**
     * Besides naming a topic suffix, an EBOK type gets ebokPriority in getItemPriority.
     */
    private static final String ebokType = "EBOK";
    /**
     * An EBSP type is the only one that getItemPriority maps to the higher ebspPriority.
     */
    private static final String ebspType = "EBSP";
    /**
     * Crossed with the five action keywords, these two types give ten legacy topics.
     */
    private static final String[] cdeTypes = { 
        ebokType, ebspType };
    /**
     * This is the final name segment that FileNameGenerator.getPath appends under the chosen
     * content directory, giving the temporary manifest target.
     */
    private static final String tempManifestDir = "tmp_manifest";
    /** When each item's manifest (by state key) was last made available, e.g. by the preloader. */
    private static final Map manifestTimestamps = new java.util.concurrent.ConcurrentHashMap();

    /**
     * The time is stored boxed under the state key. ConcurrentHashMap rejects null keys and
     * values, so a null stateKey throws NullPointerException.
     */
    public static void setManifestTimestamp(String stateKey, long time) {
        manifestTimestamps.put(stateKey, Long.valueOf(time));
    }
    private static final String archiveDownloadReason = "ArchiveDownload";
    /**
     * This goes into debug log entries when a request is ignored as recently downloaded or already
     * in flight. The reported result for an on-disk duplicate uses its own literal.
     */
    private static final String duplicateRequestReason = "duplicateRequest";
    /**
     * This tags the debug log entry when an item's profile ID differs from the current profile.
     */
    private static final String differentProfileReason = "requestForDifferentProfile";
    /**
     * This is reported with result code 3 when shouldSkipSilentUpdate rejects a silent update.
     */
    private static final String silentUpdateReason = "SilentUpdatePreConditionsNotMet";
    /**
     * The to-do service that every reportResult call writes item outcomes to. The constructor
     * throws if it is absent.
     */
    private final ToDo toDo;
    /**
     * This service is passed to each AssetDownloader to create the manifest transfer.
     */
    private final TransferService transferService;
    /**
     * Used to find the currently open book and passed to downloaders, update managers and
     * book-close handlers. It is also the source of the URLBuilder.
     */
    private final ReaderSDK readerSdk;
    /**
     * This is obtained from the SystemServices that ReaderSDK returns, which is a separate lookup
     * from the systemServices field below.
     */
    private final URLBuilder urlBuilder;
    private final List legacyTopics; // lower-case topics such as "legacy.download.ebok"
    /**
     * This accessor is kept so it can be passed to collaborators such as ContentRemover, the
     * post-processor and the metrics reporting.
     */
    private final ServiceAccessor serviceAccessor;
    /**
     * Used for catalog lookups in the silent-update, recent-download and failure-metrics checks,
     * and passed to AssetDownloader.
     */
    private final CatalogService catalogService;
    /**
     * This comes from the service accessor and is handed to ADPEndPoint to build the URL and
     * headers.
     */
    private final SystemServices systemServices;
    /**
     * It supplies the free and total space figures that shouldSkipSilentUpdate compares against
     * lowDiskSpacePercent.
     */
    private final UserStoreService userStoreService;
    private final static int maxAttempts = 16;
    /**
     * Both fields are filled with the CDE key and type when a download is deferred because that
     * title is open.
     */
    private static final LogMessage pauseDownloadLogMessage = 
            new LogMessage("PauseDownloadUntilBookClose", 
            new String[] { "cdeKey", "cdeType" });
    /**
     * This uses the same two fields as above. It is logged at debug level for each reason a silent
     * update is skipped.
     */
    private static final LogMessage ignoreSilentUpdateLogMessage = 
            new LogMessage("IgnoreSilentUpdateDownload", 
            new String[] { "cdeKey", "cdeType" });
    /**
     * This is a process-wide singleton, so download states set here are visible to every other
     * user of StateManagerImpl.
     */
    private final StateManager stateManager = StateManagerImpl.getInstance();
    /**
     * This is the priority that getItemPriority returns for non-EBSP items. getFallbackPriority
     * returns it for every item.
     */
    public static final int ebokPriority = 200;
    public static final int ebspPriority = 1000;
    /**
     * Only archive downloads receive this boost. For example, an archive request carrying priority
     * 200 is enqueued at 205.
     */
    public static final int priorityBoost = 5;
    /**
     * A non-archive, non-silent request is enqueued at this value plus 5, which is 95.
     */
    public static final int lowPriority = 90;
    public static final int defaultPriority = 200;
    // Silent updates are skipped if available disk space is equal to or below
    // this free percentage of disk space
    private final static double lowDiskSpacePercent = 10.0;
    // Base priority for silent update downloads
    public static final int maxPriority = ( ebspPriority + 200 );
    /**
     * This is 10,000 ms. isRecentlyDownloaded ignores a request whose completed download for the
     * current profile is at most this old.
     */
    private final static int recentDownloadWindowMillis = 10 * 1000;  // duration over which 
                                                                      // the same item is not
                                                                      // downloaded again.

    /**
     * Instantiates this handler using the provider to obtain
     * the services needed for operation.
     * 
     * @param accessor container for @{link ToDo}, @{link
     *            TransferService}, @{link ReaderSDK} and the other
     *            services used by this handler
     */
    public ManifestToDoHandler(final ServiceAccessor accessor) {
        // The services are fetched in a fixed order, and the first missing one throws
        // RuntimeException, so no handler is built with a null service field.
        this.serviceAccessor = accessor;
        toDo = (ToDo) serviceAccessor.getService(ToDo.class);
        if (toDo == null) {
            LOG.logError(LoggingConstants.SERVICE_NOT_LOADED,
                new String[] { "toDoNotLoaded" }, "ToDo not loaded");
            throw new RuntimeException("ToDo not loaded");
        }

        transferService = (TransferService) serviceAccessor
            .getService(TransferService.class);
        if (transferService == null) {
            LOG.logError(LoggingConstants.SERVICE_NOT_LOADED,
                new String[] { "transferServiceNotLoaded" },
                "TransferService not loaded");
            throw new RuntimeException("TransferService not loaded");
        }

        readerSdk = (ReaderSDK) serviceAccessor
            .getService(ReaderSDK.class);
        if (readerSdk == null) {
            LOG.logError(LoggingConstants.SERVICE_NOT_LOADED,
                new String[] { "sdkServiceNotLoaded" },
                "ReaderSDK not loaded");
            throw new RuntimeException("ReaderSDK not loaded");
        }

        // The URLBuilder is taken from the SystemServices that ReaderSDK supplies, not from the
        // accessor's SystemServices fetched further down.
        final SystemServices sysServices = (SystemServices) readerSdk
            .getService(SystemServices.class);
        urlBuilder = sysServices.getURLBuilder();
        if (urlBuilder == null) {
            LOG.logError(LoggingConstants.TODO_FAILURE,
                new String[] { "urlBuilderNotLoaded" }, "URLBuilder not loaded");
            throw new RuntimeException("URLBuilder not loaded");
        }
        
        catalogService = (CatalogService)
            serviceAccessor.getService(CatalogService.class); 
        if (catalogService==null) {
            LOG.logError(LoggingConstants.SERVICE_NOT_LOADED,
                    new String[] { "catalogServiceNotLoaded" },
                    "CatalogService not loaded");
            throw new RuntimeException("CatalogService not loaded");
        }
        
        systemServices = (SystemServices)
            serviceAccessor.getService(SystemServices.class); 
        if (systemServices==null)
            throw new RuntimeException("SystemServices not loaded");

        userStoreService = (UserStoreService)
            serviceAccessor.getService(UserStoreService.class); 
        if (userStoreService==null)
            throw new RuntimeException("User store service not loaded");

        // The nested loops build five times two, which is ten, topics such as
        // "legacy.download.ebok". Lower-casing with Locale.US keeps the result independent of the
        // device's default locale.
        legacyTopics = new LinkedList();
        StringBuffer legacyTopicStringBuffer = new StringBuffer();
        for (int i=0; i<actionKeywords.length; i++) {
            for (int j=0; j<cdeTypes.length; j++) {
                legacyTopicStringBuffer.append("legacy.");
                legacyTopicStringBuffer.append(actionKeywords[i]);
                legacyTopicStringBuffer.append('.');
                legacyTopicStringBuffer.append(cdeTypes[j]);
                legacyTopics.add(legacyTopicStringBuffer.
                    toString().toLowerCase(java.util.Locale.US));
                // The buffer is reset after each topic, so the next topic is built from empty
                // rather than appended to the previous one.
                legacyTopicStringBuffer.setLength(0);
            }
        }
    }

    /**
     * Update download state.
     *
     * @param key
     * @param type
     * @param isArchiveDownload
     * @param attributes
     * @param profileId
     * @return download state
     */
    private synchronized DownloadStateObject updateDownloadState(
            final String key, 
            final String type, 
            final boolean isArchiveDownload,
            final ItemPayloadAttributes attributes, 
            final String profileId) {
        // This method is synchronized on the handler, and it only updates an existing state object
        // for the profile. It never creates one, so when none exists it returns null and callers
        // must check. The download type is chosen with archive first, then LPU, then TOAD. For
        // example, a non-archive request whose attributes report LPU gets DownloadTypeEnum.LPU.
        final String deduplicationKey = ToDoHandlerHelper.getDeduplicationKey(key, type);

        // Before we update download state, retrieve the old value
        DownloadStateObject oldDownloadState = 
                (DownloadStateObject) stateManager
                .getStateObjectForProfile(deduplicationKey, profileId);
        if (oldDownloadState != null) {
            // Specify the download type of this request.
            if (isArchiveDownload) {
                
                // Archive download
                oldDownloadState.setDownloadType(DownloadTypeEnum.ARCHIVED);
            }
            else if (attributes.isLpuDownload()) {
                
                // Download enqueued for last page reads
                oldDownloadState.setDownloadType(DownloadTypeEnum.LPU);
            }
            else {
                
                // Otherwise, it is a title opened on demand download request
                oldDownloadState.setDownloadType(DownloadTypeEnum.TOAD);
            }
            
            // Insert the metrics fields into the download state object.
            oldDownloadState.setAttributes(attributes);
        }
        return oldDownloadState;
    }
    
    /**
     * Called to handle polled <code>ToDoItem</code>s.
     * This may include requests for content downloads, content deletion or
     * download cancellation. Downloads are processed asynchronously, so
     * processing may not be completed when this method returns.
     *
     * @param item the item to process
     * @return true if successful (for downloads, this does not mean that the
     * download has completed) / false if unsuccessful.
     */
    public boolean handleItem(final ToDoItem item) {
        
        // The time is taken before any validation so the received time stored in the attributes
        // reflects when the item arrived.
        long timeReceivedFromADP = System.currentTimeMillis();

        // With no item there is nothing to report a result against, so the method only logs and
        // returns false.
        if (item == null) {
            LOG.logError(LoggingConstants.TODO_INVALID, null, "Null ToDo item");
            return false;
        }

        final String id = item.getId();
        final String topic = item.getTopic();
        // There is no reportResult here either. An item without an ID or topic is rejected before
        // any payload parsing.
        if ((id == null) || (topic == null)) {
            LOG.logError(LoggingConstants.TODO_INVALID, null, "ID/Topic is null");
            return false;
        }

        // The payload must parse to a JSON object. A top-level array or other JSON value makes the
        // cast throw ClassCastException.
        final JSONObject obj = (JSONObject) JSONValue.parse(item
            .getPayload());
        final ItemPayloadAttributes attributes = new ItemPayloadAttributes(obj);
        attributes.setReceivedTime(timeReceivedFromADP);
        // Resolve the title from the CDE to make it more readable
        // The catalog lookup runs for each item; the title then falls back to whatever
        // resolveTitle makes of that item.
        final CatalogItem cachedItem = ContentToDoHandler.getCatalogItem(attributes.getKey(), attributes.getType());
        attributes.setTitle(ContentToDoHandler.resolveTitle(attributes.getTitle(), cachedItem));

        // Only the legacy topics are handled here.
        if (!legacyTopics.contains(topic.toLowerCase(java.util.Locale.US))) {
            // unknown topic
            LOG.logError(LoggingConstants.UNKNOWN_TOPIC, new String[]{id, topic},
                               "unknownTopic");
            // Result code 103 marks an unknown topic, while the null-action and unknown-action
            // paths below report 101.
            ToDoHandlerHelper.reportResult(toDo, item,
                            103, "unknownTopic", null);
            // Report the failure to metrics if the download is initiated by LPU
            if (attributes.isLpuDownload()) {
                reportFailure(serviceAccessor, catalogService,
                                                "FAILED_OTHER", attributes);
            }
            return false;
        }

        // The action comes from the payload, not the topic. The topic only decides whether this
        // handler accepts the item.
        final String action = attributes.getAction();
        if (action == null) {
            LOG.logError(LoggingConstants.NULL_ACTION, new String[]{id, topic},
                               "nullAction");
            ToDoHandlerHelper.reportResult(toDo, item,
                                    101, "nullAction", null);
            
            // Report the failure to metrics if the download is initiated by LPU
            if (attributes.isLpuDownload()) {
                reportFailure(serviceAccessor, catalogService,
                                                "FAILED_OTHER", attributes);
            }
            return false;
        }
        
        // One remover is built for all three actions. It is passed to enqueueDownload as well as
        // used directly by the delete and cancel branches.
        final ContentRemover contentRemover = 
            new ContentRemover(serviceAccessor, item, attributes);

        // Matching is by substring and in this order, so an action containing both "DOWNLOAD" and
        // "DEL" is treated as a download. Downloads from this path are always non-archive.
        if ((action.indexOf("DOWNLOAD") >= 0) || (action.indexOf("GET") >= 0)) {
            return enqueueDownload(item, id, topic, attributes, false, contentRemover, cachedItem);
        } else if ((action.indexOf("DEL") >= 0) || (action.indexOf("REMOVE") >= 0)) {
            // this is a delete request
            if (contentRemover.removeContent()) {
                LOG.logInfo(LoggingConstants.TODO_STATUS, new String[]{
            	    "deleteSuccessful", id, topic}, null);
                // Result code 1 reports success, and code 201 below reports a failed delete.
                ToDoHandlerHelper.reportResult(toDo, item,
                    1, "contentRemovedSuccess", null);
                return true;
            } else {
                LOG.logError(LoggingConstants.TODO_FAILURE, new String[]{
            	    "deleteFailed", id, topic}, null);
                ToDoHandlerHelper.reportResult(toDo, item,
                    201, "unableToDeleteContent", null);
                return false;
            }
        } else if (action.indexOf("CANCEL") >= 0) {
            // cancel any download in progress, and also any downloaded content
            if (contentRemover.cancelDownload()) {
                LOG.logInfo(LoggingConstants.TODO_STATUS, new String[]{
                    "cancelSuccessful", id, topic}, null);
                // A successful cancel reports two results with code 1, one for the cancelled
                // download and one for the removed content.
                ToDoHandlerHelper.reportResult(toDo, item,
                    1, "cancelDownloadSuccess", null);

                ToDoHandlerHelper.reportResult(toDo, item,
                    1, "contentRemovedSuccess", null);
                return true;
            } else {
                final String action2 = "manifestCancelFailed";
                LOG.logError(LoggingConstants.TODO_FAILURE, new String[]{
                    action2, id, topic}, null);
                ToDoHandlerHelper.reportResult(toDo, item,
                    201, "unableToCancelDownload", null);
                return false;
            }
        } else {
            final String action2 = "unknownAction";
            LOG.logError(LoggingConstants.TODO_FAILURE, new String[]{
                action2, id, topic}, null);
            ToDoHandlerHelper.reportResult(toDo, item,
                101, action2, null);
            return false;
        }
    }

    /**
     * Start an manifest download with ToAD or LPU priority.
     *
     * @param item
     * @param id
     * @param topic
     * @param attributes
     * @param isArchiveDownload
     * @param contentRemover content remover for the item
     * @param cachedItem catalog item of the key and type, or null
     * @return true if enqueue succeeds, false otherwise
     */
    private boolean enqueueDownload(
            final ToDoItem item,
            final String id, 
            final String topic,
            final ItemPayloadAttributes attributes,
            final boolean isArchiveDownload, 
            final ContentRemover contentRemover,
            CatalogItem cachedItem) {

        // When a book download for the same key and type is already running, the request fails
        // with false. No result is reported and no state is changed.
        if (ContentDownloadManager.getInstance().verifyDownload(
            attributes.getKey(), attributes.getType())) {
            LOG.error("Already book download is in progress");
            return false;
        }
        
        // The same key is used for StateManager states, the OptionalAssetDownloadTracker lookup
        // and the transfer started below.
        final String deduplicationKey = ToDoHandlerHelper.getDeduplicationKey(
            attributes.getKey(), attributes.getType());

        // For archive requests only, a dictionary whose catalog location already exists on disk is
        // not downloaded again. Its state is set to COMPLETED so listeners still see an outcome,
        // and true is returned without reporting a to-do result.
        if (isArchiveDownload) {
            // Check to skip ArchiveDownload request, if dictionary being requested
            // is already on device.
            if (cachedItem == null) {
                // The caller's CatalogItem is reused when present. Otherwise it is looked up here
                // and kept in the parameter for the directory choice later.
                cachedItem = ContentToDoHandler.getCatalogItem(attributes.getKey(), attributes.getType());
            }
            
            if (null != cachedItem
                && cachedItem.isDictionary() 
                && (new File(cachedItem.getLocation())).exists()) {
                                
                if (Log.isDebugEnabled()) {
                    LOG.logDebug(LoggingConstants.TODO_STATUS, new String[]{
                            "deduped", 
                            attributes.getKey(),
                            attributes.getType()
                        }, 
                        "Download request for dictionary already" +
                        " on device, deduping request");
                }

                LOG.info("Download request for dictionary already" +
                    " on device, deduping request");

                // Update state for any listeners
                stateManager.setState(
                        deduplicationKey, 
                        DownloadStateEnum.COMPLETED);
                return true;
            }
        }
        
        final String url;
        final Map httpHeaders;
        // The endpoint, URL and headers are built before the guard checks, so they are computed
        // even for requests that are then ignored.
        final EndPoint endPoint = new ADPEndPoint(
            id, isArchiveDownload, systemServices, attributes);

        url = endPoint.buildUrl(attributes. getURL());
        httpHeaders = endPoint.buildHeaders(attributes. getHeaders());

        final String key = attributes.getKey();
        final String type = attributes.getType();
        final ContentDownloadProfiler profiler = ContentDownloadProfiler
            .getInstance();
        // Start timing the manifest download.
        profiler.startTimer(deduplicationKey + "_manifest");
        // The manifest is the single asset fetched here, and it is marked REQUIRED.
        final Asset asset = new Asset();
        asset.setType(AssetTypeEnum.MANIFEST);
        asset.setRequirement(AssetRequirementEnum.REQUIRED);

        // Each of the following guards returns true, so the caller sees the request as handled
        // even though no transfer was started. A null item, as in the archive path, passes this
        // check.
        if (!isForCurrentProfile(item)) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(LoggingConstants.TODO_STATUS, new String[] {
                    differentProfileReason, id, topic },
                    "Item meant for a different profile");
            }
            LOG.info("Item meant for a different profile");
            return true;
        }

        // The recent-download check runs before the in-flight checks. A just-completed item is
        // therefore reported as recently downloaded rather than as currently downloading.
        if (isRecentlyDownloaded(item, attributes)) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(LoggingConstants.TODO_STATUS, new String[] {
                    duplicateRequestReason, id, topic },
                "Item recently downloaded");
            }
            LOG.info("Item recently downloaded");
            return true;
        }

        // An item counts as in flight when its ID is marked in progress or its deduplication key
        // is tracked for optional assets. It also counts when a book download for it is running.
        if (isTransferPending(id) || isOptionalAssetTracked(key, type)) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(LoggingConstants.TODO_STATUS, new String[] {
                        duplicateRequestReason, id, topic }, 
                        "Item currently downloading");
            }
            LOG.info("Item currently downloading");
            return true;
        }

        // Only silent updates can be skipped here. The skip is reported with code 3, and the
        // request still returns true.
        if (shouldSkipSilentUpdate(attributes)) {
            ToDoHandlerHelper.reportResult(
                toDo, item, 3, silentUpdateReason, null);
            return true;
        }

        // all ToAD requests for the current title are paused until it
        // is closed by the user
        if (isCurrentBook(key, type)) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(pauseDownloadLogMessage, new String[]{key, type}, "");
            }

            LOG.info("PAUSE_DOWNLOAD_UNTIL_BOOK_CLOSE");
            new DownloadOnBookCloseHandler(item, readerSdk,
                                                serviceAccessor);
            return true;
        }

        // This is the atomic check-and-set. The earlier isTransferPending test is not
        // synchronized, so two concurrent requests with the same ID can both pass it, but only one
        // wins here.
        if (!tryMarkDownloading(id)) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(LoggingConstants.TODO_STATUS, new String[] {
                        duplicateRequestReason, id, topic }, 
                        "Item currently downloading");
            }
            
            LOG.info("Item currently downloading");
            return true;
        }


        // From hereon, always make sure that we clear the in-progress marking
        // if the transfer cannot be started or some exception occurs.

        try {           
            // Non-archive requests update the existing state object here. Archive requests already
            // had theirs updated in enqueueArchiveDownload before this call.
            if (false == isArchiveDownload) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Profile ID of download is " + item.getProfileId());
                }

                DownloadStateObject oldDSO = 
                        updateDownloadState(
                        attributes.getKey(), 
                        attributes.getType(),
                        isArchiveDownload, 
                        attributes,
                        item.getProfileId());

                // A silent update gets a ContentUpdateManagerImpl only when a state object already
                // exists. With no prior state nothing is attached.
                if (null != oldDSO) {
                   // update the existing state object for the new request
                   if (attributes.isSilentUpdate()) {
                       // we have a silent update
                       oldDSO.setContentUpdateManager(
                           new ContentUpdateManagerImpl(
                               serviceAccessor, readerSdk, item, attributes));
                   }
                }
            }

            // The headers are logged at info level on every enqueue, while the URL below is logged
            // only when debug logging is on.
            LOG.logInfo(LoggingConstants.MANIFEST_HEADERS,
                new String[] { httpHeaders.toString() },
                "Headers for manifest download");

            if (Log.isDebugEnabled()) {
                LOG.logDebug(LoggingConstants.MANIFEST_URL, new String[] { url },
                    "Logging url for manifest download ");
            }

            // The post-processor receives the same item, attributes, archive flag and asset that
            // the downloader is built with.
            final ManifestDownloadPostProcessor postProcessor =
                    new ManifestDownloadPostProcessor(
                item, attributes, serviceAccessor, isArchiveDownload, asset);

            // Set priority for this Asset
            int priority = getDownloadPriority(attributes, isArchiveDownload);
            // The priority is stored in the attributes as well as passed to AssetDownloader, so
            // both carry the same value.
            attributes.setPriority(priority);
            if (Log.isDebugEnabled()) {
                LOG.debug("Enqueing manifest download with priority - " + 
                        Integer.toString(priority));
            }

            // Wrap the download in an enquable item. See
            // getDownloadPriority for priority that is set.
            final AssetDownloader assetDownloader = new AssetDownloader(readerSdk, 
                postProcessor, transferService, attributes, priority,
                asset, catalogService, toDo, item);

            Profiler profiler1 = 
                    new Profiler("ToadDownload: ccdb query"); 
            // The GUID from the payload takes part in this lookup. Whether a file exists at the
            // entry's location decides if the content counts as already on the device.
            final CatalogEntry catalogEntry =
                    ContentToDoHandler.findCatalogEntry(key, type, attributes.getGUID(), 
                                                        false);
            profiler1.dump();
            final File existingFile = catalogEntry == null ? null
                               : new File(catalogEntry.getLocation());

            boolean isContentOnDevice = 
                (existingFile == null) ? false : existingFile.exists();
            if (isContentOnDevice && Log.isDebugEnabled()) {
                LOG.logDebug(
                    LoggingConstants.CONTENT_ALREADY_ON_DEVICE,
                    new String[] { key }, null);
            }

            final String dir;
            // The directory is chosen in this order. Content already on the device uses EXISTING,
            // and archive requests use ARCHIVED. Any other request uses ARCHIVED when the catalog
            // item has a location, even though no file was found there, and NEW otherwise.
            if (isContentOnDevice) {
                dir = FileNameGenerator.getDirectory(
                    key, type, Options.ItemType.EXISTING);
            } else if (isArchiveDownload) {
                dir = FileNameGenerator.getDirectory(
                    key, type, Options.ItemType.ARCHIVED);
            } else {
                if (cachedItem == null) {
                    cachedItem = ContentToDoHandler.getCatalogItem(attributes.getKey(), attributes.getType());
                }
                if ((cachedItem != null) && (cachedItem.getLocation() != null)) {
                    dir = FileNameGenerator.getDirectory(
                        key, type, Options.ItemType.ARCHIVED);
                } else {
                    dir = FileNameGenerator.getDirectory(
                            key, type, Options.ItemType.NEW);
                }
            }
            
            // The manifest goes into a tempManifestDir segment under the chosen directory, keyed
            // by the CDE key.
            final String mfstPath = FileNameGenerator.getPath(
                dir, key, tempManifestDir);
            if (Log.isDebugEnabled()) {
                LOG.debug("Deduplication key is " + deduplicationKey + " and download path is " + mfstPath);
            }

            // The transfer is identified by the deduplication key, and the on-device flag computed
            // above is passed along.
            final Transfer download = assetDownloader.startDownload(
                url, mfstPath, httpHeaders, deduplicationKey, true, 
                isContentOnDevice, false);

            // A null transfer and a non-zero error code are handled the same way. The code reports
            // result 200, sends LPU metrics, clears the in-progress mark, sets the state to FAILED
            // and returns false.
            if ((download == null)
                || (download.getErrorCode() != 0)) {
                // something wrong in getting the download going
                if (Log.isDebugEnabled()) {
                     LOG.logDebug(LoggingConstants.TODO_FAILURE, new String[] {
                               "unableToCreateTransfer", id, topic },
                               "Download transfer request failed");
                }
                LOG.error("Download transfer request failed");

                ToDoHandlerHelper.reportResult(
                    toDo, item, 200,
                        "unableToCreateTransfer", null);

                // Report the failure to metrics if the download is initiated by LPU
                if (attributes.isLpuDownload()) {
                    // For LPU failures the catalog entry's "guid" property is used as both the
                    // target and the reference key, or null when no entry was found.
                    String targetCdeKey =
                        catalogEntry == null ? null :
                        (String) catalogEntry.getProperty(
                            "guid");
                    ToDoMetricsHelper.
                        reportMetrics(serviceAccessor, null, "FAILED_DOWNLOAD_ERROR",
                             attributes, targetCdeKey, targetCdeKey);
                }

                // Clear in-flight state.
                ContentTransferStatus.getInstance().clear(id);

                stateManager.setState(
                        deduplicationKey, 
                        DownloadStateEnum.FAILED);
                return false;
            }

            if (Log.isDebugEnabled()) {
                LOG.logDebug(LoggingConstants.TODO_STATUS, new String[]{"downloading", id, topic}, null);
            }
            // Only after the transfer has started is the state set to DOWNLOADING. Completion and
            // failure are then handled by the downloader's callbacks.
            LOG.info("downloading");

            // Update state for any listeners
            stateManager.setState(
                    deduplicationKey, 
                    DownloadStateEnum.DOWNLOADING);
            
            // transfer started. the rest of the processing is handled asynchronously
            // through callbacks
            return true;
        } catch (IllegalArgumentException exception) {

            LOG.logErrorDetail(LoggingConstants.TODO_INVALID,
                    "IllegalArgumentException while" +
                    " instantiating Asset downloader" + 
                    exception.getMessage());
            ToDoHandlerHelper.reportResult(
                toDo, item, 200,
                    "unableToCreateTransfer", null);

            // Report the failure to metrics if the download is initiated by LPU
            if (attributes.isLpuDownload()) {
                reportFailure(serviceAccessor, catalogService,
                                                "FAILED_OTHER", attributes);
            }

            // Clear in-flight state.
            ContentTransferStatus.getInstance().clear(id);
            
            stateManager.setState(
                    deduplicationKey, 
                    DownloadStateEnum.FAILED);
            return false;
        } catch (Exception exception) {

            LOG.error("Exception in enqueueDownload", exception);
            ToDoHandlerHelper.reportResult(
                toDo, item, 200,
                    "unableToCreateTransfer", null);          

            // Report the failure to metrics if the download is initiated by LPU
            if (attributes.isLpuDownload()) {
                reportFailure(serviceAccessor, catalogService,
                                            "FAILED_OTHER", attributes);
            }

            // Clear in-flight state.
            ContentTransferStatus.getInstance().clear(id);
            
            stateManager.setState(
                    deduplicationKey, 
                    DownloadStateEnum.FAILED);
            return false;
        }        
    }

    /**
     * Silent updates are checked first, so a silent archive request also gets 1205. Other
     * non-archive requests get 95. Archive requests keep their own priority plus 5, so 300 becomes
     * 305.
     */
    private int getDownloadPriority(final ItemPayloadAttributes attributes, 
            final boolean isArchiveDownload){
        if(attributes.isSilentUpdate()) // Silent downloads get the highest priority.
            return (maxPriority+5);
        else if (!isArchiveDownload) // ToAD downloads that happen online
            return lowPriority+5;
        else
            return (attributes.getPriority() + priorityBoost);
    }

    /**
     * A match needs an open book with a non-empty CDE key equal to the request's key and a type
     * equal to the request's type. An open book with an empty key never matches.
     */
    private boolean isCurrentBook(final String key, final String type) {
        final Book book = readerSdk.getCurrentBook();
        return book != null && book.getContentInfo() != null
            && StringUtil.isNotEmpty(book.getContentInfo().getCdeKey())
            && StringUtil.areEqual(book.getContentInfo().getCdeKey(), key)
            && StringUtil.areEqual(book.getContentInfo().getCdeType(), type);
    }

    /**
     * This is a read-only check of the per-ID in-progress mark that tryMarkDownloading sets.
     */
    private boolean isTransferPending(final String id) {
        return ContentTransferStatus.getInstance().isInProgress(id);
    }

    /**
     * A running book download for the key and type also returns true, which makes the request a
     * duplicate. Otherwise the deduplication key is checked against the optional asset tracker.
     */
    private boolean isOptionalAssetTracked(final String key, final String type) {
        // A book download in progress makes this request a duplicate.
        if (ContentDownloadManager.getInstance().verifyDownload(
                key, type)) {
            LOG.error("Already optional asset download is in progress");
            return true;
        }

        final String superKey = ToDoHandlerHelper.getDeduplicationKey(key, type);
        return OptionalAssetDownloadTracker.getInstance().isTracking(superKey);
    }
    
    /**
     * A null item or an empty profile ID is treated as belonging to the current profile. Any
     * exception while reading the current profile, for example when there is none, is logged as a
     * warning and also yields true.
     */
    private boolean isForCurrentProfile(final ToDoItem item) {
        if (item == null || StringUtil.isEmpty(item.getProfileId())) {
            return true;
        }

        // If the current profile cannot be determined, the request is
        // processed anyway with a warning.
        try {
            return item.getProfileId().equals(
                ProfileManager.getInstance().getCurrentProfile().getId());
        }
        catch (Exception e) {
            LOG.warning(
                "Processing download ToDo without validating profile ID.", e);
            return true;
        }
    }

    /**
     * The lock is the class object, so marking is exclusive across all handler instances. An ID
     * already in progress returns false and is left unchanged.
     */
    private boolean tryMarkDownloading(final String id) {
        synchronized (ManifestToDoHandler.class) {
            if (!ContentTransferStatus.getInstance().isInProgress(id)) {
                ContentTransferStatus.getInstance().markInProgress(id, null);
                return true;
            }
        }
        return false;
    }

    /**
     * The preconditions are checked in order: catalog entry present, sync enabled per ReaderUtils,
     * and free space above 10 percent. Each failure logs, reports an LPU metric with its own
     * reason and returns true. Non-silent requests always return false.
     */
    private boolean shouldSkipSilentUpdate(final ItemPayloadAttributes attributes) {
        boolean toReturn = false;
        if (!attributes.isSilentUpdate()) {
            return toReturn;
        }

        final CatalogEntry catalogEntry = 
            CatalogEntryFactory.findEntry(
                    catalogService,
                    attributes.getKey(),
                    new String[]{attributes.getType()}, 
                    null,
                    false,
                    true);

        if (catalogEntry == null) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(ignoreSilentUpdateLogMessage,
                        new String[] { attributes.getKey(), attributes.getType() }, 
                            "CC entry not present for ASIN.");
            }
            LOG.info("CC entry not present for ASIN.");
            // Report the failure to metrics if the download is initiated by LPU
            if (attributes.isLpuDownload()) {
                reportFailure(serviceAccessor, catalogService,
                    "FAILED_CONTENT_NOT_PRESENT", attributes);
            }
            return true;
        }

        if (!ReaderUtils.isWhispersyncEnabled()) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(ignoreSilentUpdateLogMessage,
                        new String[] { attributes.getKey(), attributes.getType() }, 
                            "Device Whispersync off");
            }
            LOG.info("Device Whispersync off");
            // Report the failure to metrics if the download is initiated by LPU
            if (attributes.isLpuDownload()) {
                reportFailure(serviceAccessor, catalogService,
                    "FAILED_ANNOTATION_SYNC_DISABLED", attributes);
            }
            return true;
        }

        // With free space 6 and total 64 the percentage comes out just under 10, so the update is
        // skipped. Free 32 of 64 gives 50 and passes.
        final double freeSpacePercent = 
                ((userStoreService.getFreeSpace() * 100L) / 
                userStoreService.getTotalSpace());
        if (freeSpacePercent <= lowDiskSpacePercent) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(ignoreSilentUpdateLogMessage,
                        new String[] { attributes.getKey(), attributes.getType() }, 
                            "Low disk space");
            }
            LOG.info("Low disk space");
            // Report the failure to metrics if the download is initiated by LPU
            if (attributes.isLpuDownload()) {
                reportFailure(serviceAccessor, catalogService,
                    "FAILED_INSUFFICIENT_SPACE", attributes);
            }
            return true;
        }

        return toReturn;
    }

    /**
     * Checks whether the item has been downloaded recently for the current
     * profile, or is already on the device.
     *
     * @param item
     * @param attributes
     * @return true if the download request should be ignored
     */
    private synchronized boolean isRecentlyDownloaded(final ToDoItem item, 
            final ItemPayloadAttributes attributes) {
        // The state object is looked up by key without a profile and then compared to the current
        // profile ID ignoring case. Only COMPLETED, non-silent requests qualify. A download
        // completed 4000 ms ago gives age 4000, which is within the window, so the request is
        // ignored. One completed 15000 ms ago falls through to the disk check.
        final String key = ToDoHandlerHelper.getDeduplicationKey(attributes.getKey(), attributes.getType());
        final DownloadStateObject downloadStateObject = 
                (DownloadStateObject) stateManager.getStateObject(key);
        final String profileId = ProfileManager.getInstance().getCurrentProfileId();

        if (downloadStateObject != null 
                && profileId != null
                && profileId.equalsIgnoreCase(downloadStateObject.getProfileId())
                && (downloadStateObject.getState() == DownloadStateEnum.COMPLETED)
                && !attributes.isSilentUpdate()) {
            final long now = System.currentTimeMillis(); 
            final long completedTime = downloadStateObject.getCompletionTime();

            // A completion time later than now gives a negative age, which is also within the
            // window, so such a request is ignored too.
            final long age = (now - completedTime); 
            if (age <= recentDownloadWindowMillis) {
                if (Log.isDebugEnabled()) {
                    LOG.logDebug(LoggingConstants.TODO_STATUS, new String[] {
                            duplicateRequestReason,
                            item.getId(), item.getTopic() }, 
                            "Recently downloaded. ignoring download request");
                }
                LOG.info("Recently downloaded. ignoring download request");
                return true;
            } else {
                // Check if the book is still on disk.
                final String path = downloadStateObject.getPath();
                if (FileUtils.fileExists(path)) {
                    final CatalogEntry entry =
                            CatalogEntryFactory.findEntryByPath(catalogService, path);
                    // Returning false lets the request download again even though the file exists.
                    if (entry == null) {
                        // the downloaded file is not yet known to the catalog
                        return false;
                    }
                    ToDoHandlerHelper.reportResult(toDo, item, 2, "duplicateRequest", null);

                    // Report the failure to metrics if the download is initiated by LPU
                    if (attributes.isLpuDownload()) {
                        reportFailure(serviceAccessor, catalogService,
                                "FAILED_CONTENT_ALREADY_ON_DEVICE", attributes);
                    }

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Ensures that the parent directory for the given path exists, creating
     * it if needed.
     *
     * @param path
     * @return true if everything is good, false if the parent path is a file
     */
    private boolean ensureParentDirectory(final String path) {
        // The method returns false only when the parent path exists and is a file. A missing
        // parent is created with mkdirs, whose result is not checked.
        final File file = new File(path);
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (dir.isFile()) {
            return false;
        }
        return true;
    }

    /**
     * Enqueue an Asset request for an archive download.
     *
     * @param catalogItem
     * @param priority
     * @return true if request was accepted.
     */
    public boolean enqueueArchiveDownload(final CatalogItem catalogItem,
            final int priority) {

        // The current profile ID is read before the null check so the debug log can include it. It
        // is also the profile whose download state is updated below.
        final String profileId = ProfileManager.getInstance().getCurrentProfileId();

        if (Log.isDebugEnabled()) {
            LOG.debug("Processing archive download for item " + 
                    (catalogItem == null ? null : catalogItem.getCDEKey()) + 
                    " and profile ID " + profileId);
        }

        if (catalogItem == null) {
            LOG.logError(LoggingConstants.TODO_INVALID, null, "Catalog item cannot be null.");
            return false;
        }

        // Create asset download data
        final ItemPayloadAttributes attributes = ToDoHandlerHelper.createAttributes(
                        catalogItem, ToDoHandlerHelper.generateId(catalogItem
                            .getCDEKey()), priority);
        // Resolve the title from the CDE to make it more readable
        final CatalogItem cachedItem = ContentToDoHandler.getCatalogItem(catalogItem.getCDEKey(), catalogItem.getCDEType());
        // The title falls back to the catalog item's first title, so an item with an empty titles
        // array throws ArrayIndexOutOfBoundsException here.
        attributes.setTitle(ContentToDoHandler.resolveTitle(catalogItem.getTitles()[0].getText(), cachedItem));

        final ContentRemover contentRemover = 
            new ContentRemover(serviceAccessor, null, attributes);

        // update the download state object
        updateDownloadState(catalogItem.getCDEKey(), catalogItem.getCDEType(), 
                /* is archive download */ true, attributes, profileId);

        return enqueueDownload(null, catalogItem.getCDEKey(), archiveDownloadReason,
                attributes, /* is archive download */ true, contentRemover, cachedItem);
    }

    /**
     * EBSP items get 1000. Any other type, including a null type, gets 200.
     */
    public int getItemPriority(final CatalogItem item) {
        final int priority = ebspType.equals(item.getCDEType()) ? ebspPriority :
                        ebokPriority;
        return priority;
    }

    /**
     * The item is not examined, so every item gets ebokPriority.
     */
    public int getFallbackPriority(CatalogItem item) {
        return ebokPriority;
    }

    public void reportFailure(final ServiceAccessor manager,
        final CatalogService catalogService, final String reason,
        final ItemPayloadAttributes attributes) {

        // The entry lookup matches only the attributes' CDE type, and its "guid" property becomes
        // the target key for the metric.
        final CatalogEntry catalogEntry = 
            CatalogEntryFactory.findEntry(
                    catalogService,
                    attributes.getKey(),
                    new String[]{attributes.getType()}, 
                    null,
                    false,
                    true);

        final String targetCdeKey = catalogEntry == null ? null :
                                           (String) catalogEntry.getProperty(
                                           "guid");
        // The reason is compared by reference. The literal passed by shouldSkipSilentUpdate is the
        // same interned constant, so that call sends a null reference key, while every other
        // reason sends the target key.
        final String refCdeKey =
            reason == "FAILED_CONTENT_NOT_PRESENT" ? null : targetCdeKey;
        ToDoMetricsHelper.
            reportMetrics(manager, null, reason, attributes, targetCdeKey, refCdeKey);
    }

    /**
     * Delegates directly to enqueueArchiveDownload with the same arguments.
     */
    public boolean a(final CatalogItem catalogItem, final int priority) {
        return enqueueArchiveDownload(catalogItem, priority);
    }

    /**
     * Delegates directly to handleItem and returns its result.
     */
    public boolean b(final ToDoItem item) {
        return handleItem(item);
    }
}
