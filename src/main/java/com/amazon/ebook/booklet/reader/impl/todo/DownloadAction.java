/*
 * Turns one manifest asset into an enqueued transfer, or reports why it could not. The constructor
 * looks up every service once and fails fast if a core one is missing. enqueueDownload picks the
 * optimal URL or falls back to the plain URL, and builds a CDE or ADP end point whose headers it
 * extends. It then computes a priority and, for the first asset of an item, starts shared
 * transfer-status tracking before handing off to AssetDownloader. A failed hand-off updates the
 * to-do item and calls the completion handler, except for optional assets, whose failure is
 * recorded in the shared optional-asset tracker instead.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.EndPoint;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.URLBuilder;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Process an action to initiate the download of an asset
 *
 */
public class DownloadAction extends AbstractManifestAction {
    private static final Log LOG = Log.getLogger("DownloadAction");

    /**
     * Directory name passed to FileNameGenerator.generateDownloadPath when building each asset's
     * destination path.
     */
    private static final String tempContentDirName = "tmp_content";
    private static final String cdeEndPointType = "cde";
    private static final String adpEndPointType = "adp";
    private static final String transportHeaderName = "X-ADP-Transport";
    private static final String acceptHeaderName = "Accept";
    private static final String voucherMimeType = "application/x-com.amazon.drm.Voucher@1.0";
    /**
     * Subtracted from the payload's priority for downloads the user did not start; see
     * computePriority.
     */
    private static final int priorityDecrement = 5;
    /**
     * Transfer priority given to every optional asset, overriding the computed one only after that
     * has been stored on the payload.
     */
    private static final int optionalAssetPriority = 1500;

    private final boolean secureTransport;
    private final ToDoItem toDoItem;
    private final ServiceAccessor serviceAccessor;
    private final URLBuilder urlBuilder;
    private final SystemServices systemServices;
    private final TransferService transferService;
    private final CatalogService catalogService;
    private final ToDo toDo;
    private final ReaderSDK readerSDK;

    /**
     * Creates the action
     *
     * @param toDoItem to do item being processed
     * @param serviceAccessor Instance of service accessor to access services
     * @param secureTransport passed on to the end point that is created
     */
    public DownloadAction(final ToDoItem toDoItem, final ServiceAccessor serviceAccessor, final boolean secureTransport){
        super(toDoItem, serviceAccessor);
        this.secureTransport = secureTransport;
        this.toDoItem = toDoItem;
        this.serviceAccessor = serviceAccessor;
        readerSDK = (ReaderSDK) this.serviceAccessor.getService(ReaderSDK.class);
        // The URL builder comes from the ReaderSDK's SystemServices, separately from the
        // systemServices field looked up through the accessor below.
        urlBuilder = ((SystemServices) readerSDK.getService(SystemServices.class)).getURLBuilder();
        systemServices = (SystemServices) this.serviceAccessor.getService(SystemServices.class);
        transferService = (TransferService) this.serviceAccessor.getService(TransferService.class);
        toDo = (ToDo) this.serviceAccessor.getService(ToDo.class);
        catalogService = (CatalogService) this.serviceAccessor.getService(CatalogService.class);
        // Any missing service aborts construction, so enqueueDownload uses these fields without
        // further null checks.
        if (null == urlBuilder
                || null == systemServices
                || null == transferService
                || null == toDo
                || null == catalogService) {
            throw new RuntimeException("Basic system services not loaded");
        }
    }

    @Override
    protected boolean enqueueDownload(Asset asset, ItemPayloadAttributes payloadAttr, final DownloadCompleteHandler downloadCompleteHandler) {
        String toDoId = (null != toDoItem) ? toDoItem.getId() : null;

        if (StringUtil.isNullOrEmpty(asset.getId())) {
            throw new IllegalArgumentException("asset ID cannot be null/empty");
        }

        // This key is used to find and coalesce multiple transfers of the same asset
        String deduplicationKey = asset.getId();
        // The destination is derived from the payload key, the payload type and the asset id,
        // under tmp_content.
        String destinationDir = FileNameGenerator.generateDownloadPath(payloadAttr.getKey(), payloadAttr.getType(), asset.getId(), tempContentDirName);

        if (Log.isDebugEnabled()) {
            LOG.info("Deduplication key is " + deduplicationKey + " and download path is " + destinationDir);
        }
        // The optimal URL is preferred together with its chunk size, and the plain URL travels
        // along as optimalUrlInfo.
        String url = asset.getOptimalUrl();
        long optimalChunkSize = asset.getOptimalChunkSize();
        String optimalUrlInfo = asset.getUrl();
        if (StringUtil.isNullOrEmpty(url)) {
            // fall back to the regular url
            if (Log.isDebugEnabled()) {
                LOG.logEvent(LoggingConstants.TODO_DOWNLOAD_ERROR, new String[]{"no optimal url", payloadAttr.getKey(), asset.getId()}, null);
            }
            url = asset.getUrl();
            // Fallback downloads carry chunk size -1 and no optimal-URL info.
            optimalChunkSize = -1;
            optimalUrlInfo = null;
            // With neither URL present nothing is enqueued, and false is returned without touching
            // the to-do status or the completion handler.
            if (StringUtil.isNullOrEmpty(url)) {
                if (Log.isDebugEnabled()) {
                    LOG.logEvent(LoggingConstants.TODO_DOWNLOAD_ERROR, new String[]{"nullURLInManifest", payloadAttr.getKey(), asset.getId()}, "Download transfer request failed");
                }
                LOG.error("Download transfer request failed");
                return false;
            }
        }

        // A null endpoint type yields null here; "cde" gives a CDEEndPoint and any other value an
        // ADPEndPoint.
        EndPoint endPoint = createEndPoint(asset.getEndpointType(), toDoId, secureTransport, payloadAttr);
        if (endPoint == null) {
            if (Log.isDebugEnabled()) {
                LOG.logEvent(LoggingConstants.TODO_DOWNLOAD_ERROR,
                        new String[]{"unableToCreateTransfer", payloadAttr.getKey(), asset.getId()}, "Unable to get valid endpoint from manifest.");
            }
            LOG.error("Unable to get valid endpoint from manifest.");
            return false;
        }


        // The end point builds the header map from the payload headers; this method then adds
        // Accept and conditional headers to that map in place.
        Map<String,String> headersMap = endPoint.buildHeaders(payloadAttr.getHeaders());
        if (AssetTypeEnum.DRM_VOUCHER.equals(asset.getAssetType())) {
            headersMap.put(acceptHeaderName, voucherMimeType);
        }

        // If there's an ETag value, use that; else if there's a Last-Modified value, use that
        if (StringUtil.isNotEmpty(asset.getETag())) {
            // ETag takes precedence, so when both values exist only If-None-Match is sent.
            headersMap.put("If-None-Match", asset.getETag());
        } else if (StringUtil.isNotEmpty(asset.getLastModified())) {
            headersMap.put("If-Modified-Since", asset.getLastModified());
        }

        LOG.logDetail(LoggingConstants.CONTENT_DOWNLOAD_HEADERS, new String[]{headersMap.toString()}, "Logging headers for content download");
        if (Log.isDebugEnabled()) {
            LOG.logEvent(LoggingConstants.CONTENT_DOWNLOAD_URL, new String[] { url }, "Logging url for content download");
        }

        // Calculate the priority based on User Intent
        int priority = computePriority(asset, payloadAttr);
        // The user-intent priority is stored on the payload before the optional override, so the
        // payload and the transfer can differ. Example: a background payload at 1000 stores 995,
        // while an optional asset's transfer runs at 1500.
        payloadAttr.setPriority(priority);

        if (asset.isOptional()) {
            priority = optionalAssetPriority;
        }

        final ContentDownloadPostProcessor postProcessor =
            new ContentDownloadPostProcessor(
                payloadAttr, serviceAccessor, asset, downloadCompleteHandler);
        if (Log.isDebugEnabled()) {
            LOG.debug("Enqueing content asset download with priority - " + Integer.toString(priority));
        }
        final AssetDownloader downloader = new AssetDownloader(readerSDK, postProcessor,
                transferService, payloadAttr, priority, asset, catalogService, toDo, toDoItem);

        // If we don't see the transfer status for this item yet, start it
        // as soon as we see even one content asset download.
        if (ContentTransferStatus.getInstance().getStatus(payloadAttr.getKey()) == null) {
            final String todoId = ToDoHandlerHelper.buildToDoId(payloadAttr.getKey(), payloadAttr.getType());
            // This runs only while no status is tracked for the key; a stored state in
            // FAILED_STATES refuses this asset and every later one.
            final DownloadStateObject currentState =
                (DownloadStateObject) stateManager.getDownloadState(todoId);
            // If the content download has already failed, bail out right now.
            if (currentState != null && DownloadStateMachine.FAILED_STATES.contains(currentState.getState())) {
                if (Log.isDebugEnabled()) {
                    LOG.logEvent(LoggingConstants.TODO_DOWNLOAD_ERROR,
                            new String[]{"contentDownloadFailed", payloadAttr.getKey(), asset.getId()},
                            "Content download has already failed. Not enqueueing more assets for download");
                }
                LOG.error("Content download has already failed. Not enqueueing more assets for download");
                return false;
            } else {
                // Figure out the list of bulk priorities that we have received so far
                final List<Integer> bulkPriorities = getBulkPriorities();
                // Tracking is seeded with the assets received so far; once a status exists for the
                // key, later assets skip this block.
                ContentTransferStatus.getInstance().startTracking(payloadAttr.getKey(), bulkPriorities);
            }
        }

        String pcKey = ToDoHandlerHelper.buildToDoId(payloadAttr.getKey(), payloadAttr.getType());
        if (asset.isOptional()) {
            OptionalAssetDownloadTracker.getInstance().trackAsset(pcKey, asset);
        }

        List<Integer> tempList = (payloadAttr.getDownloadPriorities() != null ? payloadAttr.getDownloadPriorities() : new ArrayList<Integer>());
        // Optional assets always include download priority 1 in the list given to the transfer,
        // and the contains check keeps it from being added twice.
        if(asset.isOptional() && !tempList.contains(new Integer(1))) {
            //Add 1 as a download priority for this asset
            tempList.add(new Integer(1));
        }

        // The asset id serves as the deduplication key. The background argument is true for
        // user-initiated or optional assets, and other downloads take isBackgroundDownload().
        final Transfer transfer = downloader.startDownloadWithOptions(url, destinationDir, headersMap, deduplicationKey, false, (!payloadAttr.isUserInitiated() && !asset.isOptional()) ? isBackgroundDownload() : true, true, optimalChunkSize, optimalUrlInfo, tempList);
        // Success needs a transfer whose error code is 0; a null transfer or any other code falls
        // through to the failure path.
        if (transfer != null && transfer.getErrorCode() == 0) {

            if (Log.isDebugEnabled()) {
                LOG.debug("Successfully enqueued content download for key " + payloadAttr.getKey() + " resourceType " + asset.getId());
            }
            LOG.info("Successfully enqueued content download for key ");
            return true;
        }

        if (Log.isDebugEnabled()) {
            LOG.logEvent(LoggingConstants.TODO_DOWNLOAD_ERROR, new String[]{"unableToCreateTransfer", payloadAttr.getKey(), asset.getId()}, "Download transfer request failed");
        }
        LOG.error("Download transfer request failed");
        // The to-do item gets status 201 "ContentDownloadFailed" for optional and required assets
        // alike.
        ToDoHandlerHelper.updateToDoItemStatus(
            toDo,
            toDoItem,
            201,
            "ContentDownloadFailed", null);

        asset.setDownloadState(DownloadStateEnum.FAILED);

        // The transport header is read only when a transfer object was returned, so a null
        // transfer reports a null transport type.
        String transportType = (transfer != null ? (String) transfer.getResponseHeaders().get(transportHeaderName) : null);

        // An optional asset failure is non-fatal; don't call the failure callback.
        if (!asset.isOptional()) {
            downloadCompleteHandler.onDownloadComplete(transportType, 201, "ContentDownloadFailed",
                    false, false, DownloadStateEnum.FAILED);
        } else {
            // The asset is marked failed under the same pcKey used when it was tracked.
            OptionalAssetDownloadTracker.getInstance().markFailed(pcKey, asset);
        }
        return false;
    }

    /**
     * Example: a user-initiated payload always gets 1200; otherwise a stored priority of 800 gives
     * 795. The asset argument is not consulted.
     */
    private int computePriority(final Asset asset, final ItemPayloadAttributes payloadAttr) {
        if (payloadAttr.isUserInitiated()) {
            return 1200;
        }
        return (payloadAttr.getPriority() - priorityDecrement);
    }

    /** The manifest's assets received so far; the item's transfer status is tracked over them. */
    private List getBulkPriorities() {
        return getAssets();
    }

    /** A to-do download that the user did not start runs in the background. */
    private boolean isBackgroundDownload() {
        return true;
    }

    /**
     * The secureTransport parameter shadows the field of the same name; enqueueDownload passes the
     * field.
     */
    private EndPoint createEndPoint(final String endpointType, String toDoId, boolean secureTransport, ItemPayloadAttributes payloadAttr){
        if (null == endpointType) {
            LOG.warning("Endpoint type cannot be null. Hence, returning null endpoint");
            return null;
        }
        if (cdeEndPointType.equals(endpointType)) {
            return new CDEEndPoint(urlBuilder, payloadAttr, toDoId, secureTransport);
        }
        // Any other type is treated as an ADP end point.
        return new ADPEndPoint(payloadAttr.getKey(), secureTransport, systemServices, payloadAttr);
    }

}
