/*
 * Listens for events from the content download manager and turns them into calls on an
 * OnDemandAssetDownloadManager. The constructor stores the manager and then registers this object
 * as a listener. A restart event schedules onProcessRestart on the shared thread pool. A content
 * status event is checked on the calling thread, then dispatched on the pool by its numeric
 * status. A set final flag also triggers onBookClearNotification. Asset types other than
 * ATTACHABLE skip the status dispatch but still honour the final flag.
 */
package com.amazon.ebook.booklet.yjreader.impl.ondemand;

import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.restricted.net.transfer.TransferUtil;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;

import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * 
 * Handler for asset download progress. It handles the status update
 * for each not available asset from CDM listener.
 * 
 */
public class AssetDownloadProgressHandler implements LipcEventListener {

    /**
     * Positions of the event arguments: metadata JSON at 2, client details JSON at 4, error
     * details at 5, status code at 6 and final flag at 7.
     */
    private static final int FINAL_FLAG_INDEX = 7;
    private static final int STATUS_INDEX = 6;
    private static final int CLIENT_DETAILS_INDEX = 4;
    private static final int ERROR_DETAILS_INDEX = 5;
    private static final int METADATA_INDEX = 2;
    /**
     * Key in the metadata map whose value is parsed as the deferred code for status 6.
     */
    private static final String DEFERRED_CODE_KEY = "fileTransferDeferredCode";
    private static final String CONTENT_DOWNLOAD_MANAGER = "com.amazon.kindlecontentdownloadmanager";
    private static final Log LOG = Log.getLogger("AssetDownloadProgressHandler");
    /**
     * Receives every dispatched callback; it is set once, in the constructor.
     */
    private OnDemandAssetDownloadManager downloadManager;

    /**
     * The constructor of AssetDownloadProgressHandler.
     * 
     */
    public AssetDownloadProgressHandler(OnDemandAssetDownloadManager downoadManager) {
        this.downloadManager = downoadManager;

        // The manager is assigned before registration, so an event delivered right after
        // registering finds it set. If registration fails, only a warning is logged and the
        // handler receives no events.
        try {
            // Register for the lipc events of the content download manager.
            (LipcService.getInstance()).getDefaultSource().getTarget("com.amazon.kindlecontentdownloadmanager").addLipcEventListener(this);
        } catch (LipcException lipcEx) {
            LOG.warn("Unable to register for CMD Download");
        }
    }

    /**
     * This method will be called whenever there is any change in
     * the status event of any asset.
     * 
     * @param event the lipc event.
     */
    public void onLipcEvent(LipcEvent event) {
        // The restart callback runs on a pool thread, so the event thread is not blocked.
        if ("download_manager_started".equals(event.getEventName())) {
            LOG.info("Recieved download_manager_started from ContentDownloadManager");
            ThreadPool.getInstance().execute(new Runnable() {
                public void run() {
                    AssetDownloadProgressHandler.this.downloadManager.onProcessRestart();
                }
            }, "HandleCDMCrashForOndemand");
        } else if ("contentstatusevent".equals(event.getEventName())) {
            LOG.info("Recieved contentstatusevent from ContentDownloadManager");
            try {
                // Without client details there is no cdeKey or assetid to report against, so the
                // event is dropped.
                final String clientDetails = (String) event.getArg(CLIENT_DETAILS_INDEX);

                if (StringUtils.isNullOrEmpty(clientDetails)) {
                    LOG.error("ClientDetails are null, unable to process the progress.");
                    return;
                } else {
                    LOG.debug("Recieved event from ContentDownloadManager. client detais: " + clientDetails + (String) event.getArg(STATUS_INDEX));
                }
                String statusArg  = (String) event.getArg(STATUS_INDEX);
                // The final flag counts as set when its text contains "1".
                final String finalFlag = (String) event.getArg(7);
                final Integer statusCode;
                // A status that is not an integer ends handling; for example "8" becomes 8 and
                // later reaches onAssetDownloadComplete.
                try {
                   statusCode = new Integer(statusArg);
                } catch (NumberFormatException e) {
                    LOG.error("Status was sent on integer.");
                    return;
                }
                // cdeKey, assetid and cdeType must all be non-empty before any work is queued. Any
                // exception while reading them is caught by the outer handler and logged.
                final JSONObject details = (JSONObject) JSONValue.parse(clientDetails);
                final String cdeKey = (String) details.get("cdeKey");
                final String assetId = (String) details.get("assetid");
                final String cdeType = (String) details.get("cdeType");

                if ((StringUtils.isNullOrEmpty(cdeKey)) || (StringUtils.isNullOrEmpty(cdeType)) || (StringUtils.isNullOrEmpty(assetId)) || statusCode == null) {
                    LOG.error("Skipping the asset download progress as missing required field.");
                    return;
                } else  {
                // The task reads the captured event again for the metadata and error-detail
                // arguments.
                ThreadPool.getInstance().execute(new Runnable() {
                    public void run() {
                         String assetType = (String)details.get("assettype");
                         String optionalAttachableStr = (String) details.get("isOptionalAttachable");
                         // For example "1" or "01" makes the asset optional-attachable; null or
                         // "0" does not.
                         final boolean optionalAttachable = optionalAttachableStr != null && optionalAttachableStr.contains("1");
                         if(AssetTypeEnum.ATTACHABLE != AssetTypeEnum.fromString(assetType)) {
                             LOG.debug("skipping the asset download for not attachable: " + assetId);
                             if(finalFlag != null && finalFlag.contains("1")) {
                               LOG.debug("Final notification will take action if required, even for non attachable asset.");
                                downloadManager.onBookClearNotification(cdeKey, cdeType);
                             }
                             return;
                         }
                        switch (statusCode) {
                            case 6:
                                Map mapsJsonOject = ToDoHandlerHelper.parseJsonToMap((String) event.getArg(METADATA_INDEX));
                                // Stays -1 when the metadata has no deferred code, so the network
                                // check below cannot match.
                                int defferedCode = -1;
                                if(mapsJsonOject.get(DEFERRED_CODE_KEY) != null) {
                                    try {
                                         defferedCode = Integer.parseInt(((String)mapsJsonOject.get(DEFERRED_CODE_KEY)));
                                    } catch (NumberFormatException e) {
                                        LOG.error("Status was sent on integer.");
                                        // This break only leaves the switch, so the final-flag
                                        // check below still runs.
                                        break;
                                    }
                                }
                                // While WAN is connected, deferred codes 6, 7 or 8 return at once:
                                // no failure is reported and the final-flag clearing is skipped
                                // too.
                                if(TransferUtil.isWanConnected(false, true) && (defferedCode == 8 || defferedCode == 6 || defferedCode == 7)) {
                                    LOG.debug("Device is connetced to wan and deferred error is related to wifi or network.");
                                    return;
                                }
                                downloadManager.onAssetDownloadFailed(cdeKey, assetId, cdeType);
                                break;
                            // Statuses 0, 9 and 1000 report failure directly, with no
                            // deferred-code check.
                            case 0:
                            case 9:
                            case 1000:
                                downloadManager.onAssetDownloadFailed(cdeKey, assetId, cdeType);
                                break;
                            case 8:
                                String errorDetails = (String) event.getArg(ERROR_DETAILS_INDEX);
                                downloadManager.onAssetDownloadComplete(cdeKey, assetId, cdeType, optionalAttachable, errorDetails);
                                break;
                            case 5:
                                downloadManager.refreshAssetPercentage(cdeKey, assetId, cdeType);
                                break;
                            // Any other status, for example 3, is passed to onAssetRetry.
                            default:
                                downloadManager.onAssetRetry(cdeKey, assetId, cdeType);
                                break;
                            }
                        // Runs after every switch case that breaks, whatever the status was.
                        if(finalFlag != null && finalFlag.contains("1")) {
                            LOG.debug("Final notification will take action if required.");
                            downloadManager.onBookClearNotification(cdeKey, cdeType);
                        }
                    }
                }, "HandleOnDemandAssetDownload");
                }
            } catch (Exception e) {
                // Covers only the work on the event thread; exceptions thrown inside the pool task
                // are not caught here.
                LOG.error("Excpetion in recieving the event " + e.toString());
            }
        }
    }
}
