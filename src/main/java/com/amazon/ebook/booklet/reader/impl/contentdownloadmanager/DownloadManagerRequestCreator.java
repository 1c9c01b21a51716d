/*
 * Sends content download requests to the download manager process over LIPC. Each request method
 * builds one payload map with ContentDownloadManagerPayloadCreator, puts it in a LinkedList and
 * passes it with an event name to the shared LIPC target. Most requests go through sendRequest,
 * where success only means no LipcException was thrown; the "active" query and fetchAssetStatus
 * read the reply instead. A constructor call must come before any request, because it sets the
 * static source and target. enqueueDownload also starts a ContentDownloadProfiler timer for the
 * item.
 */
package com.amazon.ebook.booklet.reader.impl.contentdownloadmanager;

import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.storage.path.Options;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Builds request payloads (as {@link java.util.Map}s) and sends them to the
 * content download manager process over LIPC.
 */
public class DownloadManagerRequestCreator {
    private static final Log LOG = Log.getLogger(DownloadManagerRequestCreator.class
            .getSimpleName());
    /**
     * Each event name is used as the property name in target.accessProperty.
     */
    private static final String DOWNLOAD_EVENT = "download";
    private static final String TODO_DOWNLOAD_EVENT = "tododownload";
    private static final String ONDEMAND_EVENT = "ondemand";
    private static final String ASSET_STATUS_EVENT = "assetstatus";
    private static final String CANCEL_EVENT = "cancel";
    private static final String ACTIVE_EVENT = "active";
    private static final String IS_DOWNLOAD_ACTIVE_KEY = "isDownloadActive";
    private static final String SERVICE_NAME = "com.amazon.kindlecontentdownloadmanager";

    /**
     * These are static, so every new instance resolves them again and replaces the pair that all
     * instances share.
     */
    private static LipcSource source;
    private static LipcTarget target;

    /**
     * Looks up the default LIPC source and the download manager's target once per construction,
     * overwriting the shared static pair.
     */
    public DownloadManagerRequestCreator() {
        source = LipcService.getInstance().getDefaultSource();
        target = source.getTarget(SERVICE_NAME);
    }

    public boolean enqueueDownload(String cdeType, String guid, String destinationFile,
            String jwtToken, int state, ToDoItem todoItem) {
        // The generated file name is sent as destinationType, while destinationFile is passed
        // through unchanged.
        String destinationType = buildFileName(cdeType, guid);
        List<Map<String, String>> payload;
        LOG.info("Enqueue Download For YJ Download " + cdeType + " " + guid);
        // The timer key is the item key plus BOOK_DOWNLOAD_SUFFIX. If that key is already being
        // timed, startProfiling returns false, the result is ignored, and the original start time
        // is kept.
        ContentDownloadProfiler.getInstance().startProfiling(ToDoHandlerHelper
                .getItemKey(cdeType, guid) + ContentDownloadProfiler.BOOK_DOWNLOAD_SUFFIX);
        payload = new LinkedList<Map<String, String>>();
        payload.add(ContentDownloadManagerPayloadCreator.createDownloadPayload(cdeType, guid,
                destinationFile, destinationType, jwtToken, state, todoItem));
        if (todoItem == null) {
            return (sendRequest(DOWNLOAD_EVENT, payload));
        } else {
            return (sendRequest(TODO_DOWNLOAD_EVENT, payload));
        }
    }

    // The on-demand asset names: the arguments go in the payload's order (key, type, asset id[, book path]).
    public TransferStatus getTransferStatus(String cdeKey, String cdeType, String assetId) {
        return fetchAssetStatus(cdeKey, cdeType, assetId);
    }

    public boolean requestAssetDownload(String cdeKey, String cdeType, String assetId, String bookPath) {
        return requestOnDemandDownload(cdeKey, cdeType, assetId, bookPath);
    }

    public boolean requestOnDemandDownload(String guid, String cdeType,
            String filePath, String jwtToken) {
        LOG.info("on demand asset downlaod");
        List<Map<String, String>> payload;
        payload = new LinkedList<Map<String, String>>();
        payload.add(ContentDownloadManagerPayloadCreator.createOnDemandPayload(guid, cdeType,
                filePath, jwtToken));
        return (sendRequest(ONDEMAND_EVENT, payload));
    }

    /**
     * Only the first map of the reply is read. Returns null when the LIPC call throws.
     */
    public TransferStatus fetchAssetStatus(String guid, String cdeType, String jwtToken) {
        LOG.info("on asset status request");
        List<Map<String, String>> payload;
        ContentDownloadManagerTransferStatus transferStatus = null;
        payload = new LinkedList<Map<String, String>>();
        payload.add(ContentDownloadManagerPayloadCreator.createAssetStatusPayload(guid, cdeType, jwtToken));
        Map<String, String> propertyReceived;
        try {
            // Only LipcException is caught. A reply that is not a LinkedList, or an empty reply,
            // makes the cast or get(0) throw to the caller.
            List<Map<String, String>> eventResult =
                    (LinkedList<Map<String, String>>) target.accessProperty(ASSET_STATUS_EVENT, payload);
            propertyReceived = eventResult.get(0);
            // The transfer status is built from the raw property map of the first reply entry.
            transferStatus = new ContentDownloadManagerTransferStatus(propertyReceived);

        } catch (LipcException lipcException) {
            LOG.error("Asset status was not found");
        }
        return transferStatus;
    }

    public boolean cancelDownload(String cdeType, String guid) {
        LOG.info("Cancel Download For YJ Download");
        List<Map<String, String>> payload;
        payload = new LinkedList<Map<String, String>>();
        payload.add(ContentDownloadManagerPayloadCreator.createItemPayload(cdeType, guid));
        return (sendRequest(CANCEL_EVENT, payload));
    }

    /**
     * Returns true only when the first map of the reply holds isDownloadActive with the exact
     * value "true".
     */
    public boolean checkDownloadActive(String guid, String cdeType) {
        LOG.info("Verify Download For YJ Download");
        List<Map<String, String>> payload;
        payload = new LinkedList<Map<String, String>>();
        payload.add(ContentDownloadManagerPayloadCreator.createItemPayload(guid, cdeType));
        return (sendRequest(ACTIVE_EVENT, payload));
    }

    public boolean createDownloadRequest(String cdeKey, String cdeType, String manifestPath, String bookPath,
            int sortPosition, ToDoItem todoItem) {
        return enqueueDownload(cdeKey, cdeType, manifestPath, bookPath, sortPosition, todoItem);
    }

    public boolean createCancelRequest(String cdeKey, String cdeType) {
        return cancelDownload(cdeKey, cdeType);
    }

    public boolean verifyDownload(String cdeKey, String cdeType) {
        return checkDownloadActive(cdeKey, cdeType);
    }

    /**
     * Always generates the name with ItemType.NEW, so the result depends only on type and guid.
     */
    private String buildFileName(String type, String guid) {
        return FileNameGenerator.generateFileName(type, guid, Options.ItemType.NEW);
    }

    /**
     * For every event except "active", true only means that accessProperty returned without a
     * LipcException. Any LipcException gives false.
     */
    private boolean sendRequest(String event, List<Map<String, String>> payload) {
        // Stays false if accessProperty throws, so any LipcException gives false.
        boolean result = false;
        try {
            if (event.equals(ACTIVE_EVENT) == true) {
                // The "active" query returns the download state instead of only acknowledging
                List<Map<String, String>> eventResult =
                        (LinkedList<Map<String, String>>) target.accessProperty(event, payload);
                // As in fetchAssetStatus, an empty or non-LinkedList reply throws past the
                // LipcException catch.
                Map<String, String> propertyReceived = eventResult.get(0);
                if (propertyReceived.containsKey(IS_DOWNLOAD_ACTIVE_KEY)) {
                    // Any value other than exactly "true" gives false, including "TRUE".
                    result = (propertyReceived.get(IS_DOWNLOAD_ACTIVE_KEY).equals("true")) ?
                            true : false;
                } else {
                    LOG.error("CDM isDownloading doen't return the property value");
                    // A reply without the key returns false at once rather than falling through to
                    // the shared return.
                    return false;
                }
            } else {
                // The reply of a non-"active" event is discarded.
                target.accessProperty(event, payload);
                // Set only after accessProperty returns, so true means the call completed without
                // a LipcException.
                result = true;
            }

        } catch (LipcException lipcException) {
            LOG.error("Failed to send event to ContentDownloadManager Process");
        }
        return result;
    }
}
