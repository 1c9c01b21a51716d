package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetDownloadedCallback;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetRequirementEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.sdk.todo.StateObject;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.control.behavior.event.TransferEvent;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferDownloadRequestDesc;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;

import java.util.List;
import java.util.Map;

/**
 * Download asset using Transfer Service and keep track of the progress of the download.
 * For now, only initiate download of one asset.
 */
public class AssetDownloader implements TransferListener {
    private static final Log LOG = Log.getLogger("AssetDownloader");
    /**
     * Fixed transfer priority passed with every download request this instance submits.
     */
    private final int priority = 5;

    /**
     * Sentinel meaning "no read timeout given"; it reaches the request cast to int as -1.
     */
    public static final long NO_VALUE = -1;
    private final int mode;
    final ReaderSDK readerSdk;
    private final ItemPayloadAttributes payloadAttributes;
    private final String assetKey;
    private final Asset asset;
    private final TransferService transferService;
    /**
     * Replaced whenever createTransfer runs, including the default URL fallback, so later cancels
     * and the post-process callback act on the newest transfer.
     */
    private Transfer transfer;
    private final AssetDownloadedCallback callback;
    private final CatalogService catalogService;
    private final ToDo toDo;
    private final ToDoItem toDoItem;
    private final StateManager stateManager = StateManagerImpl.getInstance();
    /**
     * Set when a dimension accompanies the url and cleared on fallback, so the default URL is
     * never retried a second time.
     */
    private boolean optimalUrlInUse = false;

    /**
     * Grace period in milliseconds after the main asset is marked downloaded before a missing
     * file causes the optional asset download to be cancelled.
     */
    public static final int GRACE_PERIOD_MILLIS = 5000;

    /**
     * @param callback Post download processing occurs in the context of this listener before rest of
     * the worker threads are notified about the status of the download.
     * @param transferService Handles the downloading of assets
     * @param payloadAttributes Book key and book type information
     * @param mode Transfer mode
     * @param asset The asset to be downloaded
     * @param catalogService Service to query catalog entries
     * @param toDo Web service for posting transfer status to the server
     * @param toDoItem Book to be downloaded
     */
    public AssetDownloader(ReaderSDK readerSdk, AssetDownloadedCallback callback,
            TransferService transferService, ItemPayloadAttributes payloadAttributes, int mode,
            Asset asset, CatalogService catalogService, ToDo toDo, ToDoItem toDoItem) {
        // Catalog service is checked after the fields are assigned; any of these failures throws
        // before the metrics call, so nothing is recorded for a rejected downloader.
        if (transferService == null || payloadAttributes == null || asset == null) {
            throw new IllegalArgumentException("Null payload attributes or transfer service or asset.");
        }

        this.readerSdk = readerSdk;
        this.transferService = transferService;
        this.payloadAttributes = payloadAttributes;
        this.callback = callback;
        this.asset = asset;
        this.mode = mode;
        // The same key indexes the state manager and the optional asset tracker, so it must match
        // the id built elsewhere from the payload key and type.
        this.assetKey = ToDoHandlerHelper.buildRequestId(this.payloadAttributes.getKey(), this.payloadAttributes.getType());

        if (catalogService == null) {
            throw new IllegalArgumentException("Catalog service cannot be null");
        }

        this.catalogService = catalogService;
        this.toDo = toDo;
        this.toDoItem = toDoItem;

        // Runs once per constructed downloader, whether or not a download is ever started.
        ToadPartialFailureMetrics.startTracking(readerSdk, asset, payloadAttributes);
    }

    /**
     * Start to download with a transfer listener.
     * @param urlValue The url defined in asset level.
     * @param path Destination of the download.
     * @param headers Additional headers for download request.
     * @param type Type of the download request to be downloaded.
     * @param isRequired If the asset download is required or not
     * @param isAuthRequired If the asset download requires auth or not.
     * @param isPrivate If the asset download is private or not
     * @return Download request object.
     */
	public Transfer startDownload(String urlValue, String path,
			Map headers, String type, boolean isRequired,
			boolean isAuthRequired, boolean isPrivate) {
	    // Plain downloads use no read timeout, dimension or query params, so optimalUrlInUse stays
	    // false and failures are never retried.
	    return startDownloadWithOptions(urlValue, path, headers,
                type, isRequired, isAuthRequired, isPrivate, NO_VALUE, null, null);
    }

    /**
     * Start to download with a transfer listener and other options.
     * @param urlValue The url defined in asset level.
     * @param path Destination of the download.
     * @param headers Additional headers for download request.
     * @param type Type of the download request to be downloaded.
     * @param isRequired If the asset download is required or not
     * @param isAuthRequired If the asset download requires auth or not.
     * @param isPrivate If the asset download is private or not
     * @param readTimeout - Timeout in milliseconds
     * @param dimension - Extra request option; when set together with the url, the url is treated as an optimal url
     * @param queryParams - Query parameters for the request
     * @return Download request object.
     */
    public Transfer startDownloadWithOptions(String urlValue, String path,
            Map headers, String type, boolean isRequired,
            boolean isAuthRequired, boolean isPrivate,
            long readTimeout, String dimension, List queryParams) {
        // Returns null without touching the asset's start time; callers must treat null as "not
        // started".
        if (urlValue == null || headers == null || path == null || type == null) {
            LOG.logError(LoggingConstants.INVALID_INPUT, "Input parameters to download content cannot be null.");
            return null;
        }

        // Both the url and the dimension must be non-empty; a dimension alone does not enable the
        // fallback path.
        if(StringUtil.isNotEmpty(urlValue) && StringUtil.isNotEmpty(dimension)) {
            optimalUrlInUse = true;
        }

        String clientData = null;
        // Build the clientData only for non-optional assets
        if (!asset.isOptional() && !payloadAttributes.isOptionalDownload()) {
            // Optional assets and optional downloads go through with null clientData;
            // createTransfer repeats this rule for the fallback path.
            clientData =
                    // (the helper takes the title, written into the client data, and then the GUID
                    // its catalog lookup uses)
                    ToDoHandlerHelper.buildClientData(payloadAttributes.getKey(), payloadAttributes.getType(),
                    payloadAttributes.getTitle(), payloadAttributes.getGUID(), catalogService, isRequired, isAuthRequired, isPrivate);
            if (clientData == null) {
                LOG.logError(LoggingConstants.INVALID_INPUT, "ClientData cannot be null for required/preferred/deferred assets");
                return null;
            }
        }
        // Start time is stamped before submission, so it is set even if the transfer is then
        // rejected.
        asset.setDownloadStartTime(System.currentTimeMillis());
        return createTransfer(urlValue, path, headers, type, clientData, assetKey, readTimeout, dimension, queryParams);
    }

    /**
     * Create a transferService request with other options.
     * @param urlValue The url defined in asset level.
     * @param path Destination of the download.
     * @param headers Additional headers for download request.
     * @param type Type of the download request to be downloaded.
     * @param clientData Client defined data
     * @param key Key of the transfer
     * @param readTimeout - Timeout in milliseconds
     * @param dimension - Extra request option passed on to the transfer request
     * @param queryParams - Query parameters for the request
     * @return Download request object.
     */
    private Transfer createTransfer(String urlValue, String path, Map headers, String type,
            String clientData, String key, long readTimeout, String dimension, List queryParams) {
        // Repeated here because fallBackToDefaultUrl calls this directly with values read back
        // from the old transfer.
        if (urlValue == null || headers == null || path == null || type == null) {
            LOG.logError(LoggingConstants.INVALID_INPUT, "Input parameters to download content cannot be null.");
            return null;
        }
        // Only non-optional assets require a clientData
        if (clientData == null && !asset.isOptional() && !payloadAttributes.isOptionalDownload()) {
            LOG.logError(LoggingConstants.INVALID_INPUT, "clientData to download content cannot be null for non-optional assets.");
            return null;
        }
        final TransferDownloadRequestDesc desc =
            new TransferDownloadRequestDesc(urlValue, "tokenAuth", path, mode, key, headers, queryParams, type, clientData, priority, this, (int)readTimeout, dimension);
        // The active profile is stamped on the request; shouldCancelOptional later compares
        // against it to drop downloads from another profile.
        desc.setProfileId(ProfileManager.getInstance().getActiveProfileId());
        transfer = transferService.submitDownload(desc);
        // A non-null transfer with a nonzero error code still stays in the field, though null is
        // returned.
        if (transfer != null && transfer.getErrorCode() == 0) {
            return transfer;
        }

        LOG.logErrorWithArgs(LoggingConstants.DOWNLOAD_FAILURE, new String[]{"unableToCreateTransfer"},
                "Download transfer request failed");
        return null;
    }

    @Override
    public void handleStatus(final TransferStatus status) {
        // Note: Please handle all the default state first and change state if needed later
        if(Log.isDebugEnabled()){
            LOG.logDebug(LoggingConstants.DOWNLOAD_PROGRESS, new String[]{"onProgress", Integer.toString(status.getId()), status.toString()}, "DownloadInProgress");
        }
        // Transfer was cancelled by the reader
        if ("reader_cancellation".equals(status.getReason())) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(LoggingConstants.DOWNLOAD_PROGRESS, new String[] {"onProgress - asset download request removed", Integer.toString(status.getId()), status.toString()}, status.getReason());
            }
            // no call back will be triggered here. but still update the status
            asset.setDownloadState(DownloadStateEnum.CANCELLED);

            if (asset.isOptional() || payloadAttributes.isOptionalDownload()) {
                return;
            }

            // Only non-optional downloads announce the cancellation to other listeners.
            TransferEvent.getInstance().publish(status);

            return;
        }
        // The optimal URL download was cancelled to fall back to the default URL.
        // This intermediary status change is not processed any further.
        if ("optimal_url_failed_fallback_to_default_url".equals(status.getReason())) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(LoggingConstants.DOWNLOAD_PROGRESS, new String[] {"onProgress - optimal url download request removed", Integer.toString(status.getId()), status.toString()}, status.getReason());
            }
            // The replacement transfer reports its own status, so the cancelled optimal one is
            // dropped without updating state or calling back.
            return;
        }
        // The optional sidecar download was cancelled as it was not found on the server
        if ("sidecar_notfound_reader_cancellation".equals(status.getReason())) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(LoggingConstants.DOWNLOAD_PROGRESS, new String[] {"onProgress - asset download request removed", Integer.toString(status.getId()), status.toString()}, status.getReason());
            }
            return;
        }
        // The optional asset download was cancelled because the book was not found
        if ("book_not_found_optional_asset_cancellation".equals(status.getReason())) {
            if (Log.isDebugEnabled()) {
                LOG.logDebug(LoggingConstants.DOWNLOAD_PROGRESS, new String[] {"onProgress - optional asset download request removed", Integer.toString(status.getId()), status.toString()}, status.getReason());
            }
            asset.setDownloadState(DownloadStateEnum.CANCELLED);

            return;
        }

        // Runs before the duplicate check so optional assets of a vanished book or another profile
        // are dropped even while the main asset is active.
        if(shouldCancelOptional(status)) {
            LOG.logInfo(LoggingConstants.DOWNLOAD_PROGRESS, new String[] {"onProgress - cancel the optional asset download",
                    Integer.toString(status.getId()), status.toString()}, "CancelOptionalAssetDownload");
            // If main asset is no longer available, we cancel the optional asset download
            if (!transferService.cancelTransfer(transfer, "book_not_found_optional_asset_cancellation")) {
                LOG.logWarning(LoggingConstants.CANCEL_FAILURE,
                        new String[] {Integer.toString(status.getId())},
                      "Failure to obliterate the cancelled optional item");
            }
            OptionalAssetDownloadTracker.getInstance().removeAsset(assetKey,asset);
            OptionalAssetDownloadMetricsLogger.logCancellation(asset,payloadAttributes,status);
            return;
        }

        // If an asset is marked as downloading, downloaded or downloaded state is awaited for and
        // if the status event is not of cancellation type, remove the duplicate asset download
        if (stateManager != null && assetKey != null
                && stateManager.getStateObject(assetKey) != null
                && DownloadStateMachine.ACTIVE_STATES.contains(stateManager.getStateObject(assetKey).getState())
                && !DownloadStateEnum.DOWNLOADED.equals(stateManager.getStateObject(assetKey).getState())) {
            // A completed (1000) status passes through so a finished download is still processed
            // even though another download is active.
            if (status.getStatus() != 1000) {
                if (!transferService.cancelTransfer(transfer, "reader_cancellation")) {
                    LOG.logErrorWithArgs(LoggingConstants.DOWNLOAD_FAILURE,
                            new String[] {status.getErrorMessage(), Integer.toString(status.getId()), status.toString()},
                            "Failure to cancel asset download");
                }
                if (status.getStatus() == 8) {
                    // Status 8 leaves a file at the transfer path, removed here so the duplicate
                    // leaves nothing behind.
                    FileUtils.deleteFile(transfer.getPath(), false);
                }
                LOG.logWarning(LoggingConstants.DOWNLOAD_EVENT, new String[] {Integer.toString(status.getId())}, "Removed asset download request.");
                return;
            }
        }

        DownloadStateEnum state = null;
        boolean fallback = false;
        boolean shouldTriggerPostProcess = false;
        switch (status.getStatus()) {
        case 0:
        case 9:
            LOG.logErrorWithArgs(LoggingConstants.DOWNLOAD_FAILURE, new String[]{status.getErrorMessage(),  Integer.toString(status.getId()), status.toString()}, "Download transfer failed");
            // Error code 10 is not handled here
            if (status.getErrorCode() == 10) {
                break;
            }
            final boolean shouldRetry = isRetryable(status);
            if (shouldRetry) {
                fallback = true;
                // Post-processing runs only if the fallback transfer could not be created;
                // otherwise the new transfer's own statuses drive it.
                shouldTriggerPostProcess = !fallBackToDefaultUrl(status);
            } else {
                // Post process after receiving all the transfer status updates
                shouldTriggerPostProcess = true;
                if (toDoItem != null) {
                    // HTTP code 403 is reported as a permission error
                    if (status.getResponseCode() == 403) {
                        // 403 reports item status 3 rather than 201.
                        ToDoHandlerHelper.reportItemStatus(toDo, toDoItem,
                                3, status.getErrorMessage(), status.getReason());
                    } else {
                        ToDoHandlerHelper.reportItemStatus(toDo, toDoItem, 201, status.getErrorMessage(), status.getReason());
                    }
                }
                // Cancel the failed transfer
                if (!transferService.cancelTransfer(transfer, "reader_cancellation")) {
                      LOG.logErrorWithArgs(LoggingConstants.DOWNLOAD_FAILURE,
                              new String[] {status.getErrorMessage(), Integer.toString(status.getId()), status.toString()},
                            "Failure to obliterate the failed item");
                }
            }
            break;
        case 4:
        case 5:
            // PAUSE_EXEMPT assets keep their state while the transfer is paused.
            if (!AssetTypeEnum.PAUSE_EXEMPT.equals(asset.getAssetType())) {
                state = DownloadStateEnum.PAUSED;
            }
            break;
        case 6:
            final int errorCode = status.getSubErrorCode();
            if (errorCode == 2 || errorCode == 3) {
                if (toDoItem != null) {
                    ToDoHandlerHelper.reportItemStatus(toDo, toDoItem,
                        202, status.getErrorMessage(), null);

                    // Note the reason for the download failure
                    if (payloadAttributes.isMetricsEnabled()) {
                        // entry is dereferenced without a null check; a missing catalog entry
                        // throws here.
                        final CatalogEntry entry =
                                CatalogEntryFactory.findEntryByTypes(catalogService, payloadAttributes.getKey(),
                                        new String[] { payloadAttributes.getType() }, null, false, true);
                        ToDoMetricsHelper.reportContentUpdate(readerSdk, null,
                                "FAILED_INSUFFICIENT_SPACE", payloadAttributes,
                                (String) entry.getProperty("guid"),
                                (String) entry.getProperty("guid"));
                    }
                }

                LOG.logWarning(LoggingConstants.DOWNLOAD_EVENT, new String[] {Integer.toString(status.getId())}, "Sending device full code to server.");
            }
            // Handle Error case here if failed to retry with default URL
            if (isRetryable(status)) {
                fallback = true;
                shouldTriggerPostProcess = !fallBackToDefaultUrl(status);
            } else if (status.getResponseCode() == 404 && AssetRequirementEnum.OPTIONAL.equals(asset.getRequirement())) {
                // Stop the optional asset from being retried
                transferService.cancelTransfer(transfer, "sidecar_notfound_reader_cancellation");
                asset.setDownloadState(DownloadStateEnum.FAILED);
                if (Log.isDebugEnabled()) {
                    LOG.logDebug(LoggingConstants.DOWNLOAD_PROGRESS, new String[] {"onProgress - cancelled asset download request", Integer.toString(status.getId()), status.toString()}, String.valueOf(status.getResponseCode()));
                }
                shouldTriggerPostProcess = true;
            } else {
                state = DownloadStateEnum.ERROR;
            }
            break;
        case 8:
            shouldTriggerPostProcess = true;
            break;
        case 1000:
            shouldTriggerPostProcess = true;
            if (toDoItem != null) {
                ToDoHandlerHelper.reportItemStatus(toDo, toDoItem, 3, status.getErrorMessage(), status.getReason());
            }
            break;
        default:
            if (Log.isDebugEnabled()) {
                LOG.debug("Status is " + status.getStatus());
            }
        }

        // Status updates are not sent for optional assets or during a URL fallback
        if (!fallback && !asset.isOptional()) {
            ContentTransferStatus.getInstance().updateStatus(
                payloadAttributes.getKey(), asset, status, payloadAttributes.isOptionalDownload());
        }
        // Update the state if state is available
        if (state != null && !asset.isOptional()) {
            stateManager.setState(assetKey, state);
        }
        if (shouldTriggerPostProcess) {
            // Set downlaod end time only if the download finished in an error/success case
            asset.setDownloadEndTime(System.currentTimeMillis());

            // The callback runs on a pool thread, so it may see a transfer that a later status has
            // since replaced.
            ThreadPool.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    callback.onAssetDownloaded(AssetDownloader.this.transfer, status);
                }
            }, "AssetPostProcessingThread");
        }
    }

    /**
     * Checks if the optional asset should be cancelled from further downloads.
     *
     * Following are the cases where we cancel the download-
     * - The transfer belongs to a different profile than the active one
     * - Main asset is no longer available
     */
    private boolean shouldCancelOptional(TransferStatus status) {
        if(!asset.isOptional()) {
            return false;
        }

        // Assumes transfer is set; a status arriving before createTransfer assigns it would throw
        // here.
        if (!transfer.getProfileId().equals(ProfileManager.getInstance().getActiveProfileId())) {
            return true;
        }

        // Without a state, check the catalog; for a downloaded main asset, check its file after the grace period.
        StateObject obj = stateManager.getStateObject(assetKey);
        // No state object: the main asset is considered gone if its catalog entry or file is
        // missing.
        if(obj == null) {
            final Profiler profiler = new Profiler("OptionalAssetDownload:ccdb ");
            final CatalogEntry entry =
                    CatalogEntryFactory.findEntry(catalogService, payloadAttributes.getKey(),
                    payloadAttributes.getType(), payloadAttributes.getGUID(), false);
            profiler.dump();
            return entry == null || !FileUtils.fileExists(entry.getLocation());
        } else if(DownloadStateEnum.DOWNLOADED.equals(obj.getState())) {
            // Example: marked downloaded at 10,000 ms, the file is checked only after 15,000 ms,
            // giving the main file time to appear.
            if(System.currentTimeMillis() - obj.getLastUpdated() > GRACE_PERIOD_MILLIS) {
                return (!FileUtils.fileExists(((DownloadStateObject) obj).getFilePath()));
            }
            return false;
        } else {
            // Cancel the optional asset while the main asset is still active (other than
            // downloaded); it is retried after the main completes.
            return DownloadStateMachine.ACTIVE_STATES.contains(obj.getState());
        }
    }

    private boolean isRetryable(TransferStatus status) {
        // Only an optimal url download can be retried, and only once, as fallBackToDefaultUrl
        // clears this flag.
        if (!optimalUrlInUse) {
            // The status is for an asset downloaded from a default URL only
            return false;
        }
        switch (status.getStatus()) {
        case 0:
            return true;
        case 6:
            return status.getSubErrorCode() == 15;
        case 9:
            return status.getErrorCode() == 5;
        default:
            break;
        }
        return false;
    }

    private boolean fallBackToDefaultUrl(TransferStatus status) {
        if(Log.isDebugEnabled()){
            LOG.logDebug(LoggingConstants.DOWNLOAD_PROGRESS, new String[]{"onProgress - fallback to default URL", Integer.toString(status.getId()), status.toString()}, String.valueOf(status.getResponseCode()));
        }
        // Remove the partial/error download before falling back to the default URL
        if (!transferService.cancelTransfer(transfer, "optimal_url_failed_fallback_to_default_url")) {
            LOG.logErrorWithArgs(LoggingConstants.DOWNLOAD_FAILURE,
                    new String[] {status.getErrorMessage(), Integer.toString(status.getId()), status.toString()},
                    "Failure to cancel optimalURL transfer");
        }
        optimalUrlInUse = false;
        // Fall back to using default URL but write to the same location using the same transfer request parameters.
        final String clientData = transfer.getClientData();
        // The default URL comes from the asset; path, headers, key and query params are reused so
        // the result lands where the optimal download would have.
        final Transfer fallbackTransfer = createTransfer(asset.getUrl(), transfer.getPath(), transfer.getHeaders(),
                transfer.getRequestType(), clientData, transfer.getRequestKey(), NO_VALUE, null, transfer.getQueryParams());
        // Checks the return value, which is null whenever no usable transfer was created.
        if (fallbackTransfer == null) {
            LOG.logErrorWithArgs(LoggingConstants.DOWNLOAD_FAILURE, new String[]{"unableToCreateTransfer - fallback to default URL failed", payloadAttributes.getKey(),
                    asset.getId()}, "Download transfer request failed");
            asset.setDownloadState(DownloadStateEnum.FAILED);
            return false;
        }
        return true;
    }
}
