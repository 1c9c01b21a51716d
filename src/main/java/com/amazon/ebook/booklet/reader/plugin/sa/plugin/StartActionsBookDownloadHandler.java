package com.amazon.ebook.booklet.reader.plugin.sa.plugin;

import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.sdk.event.DownloadEnqueuedEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PostProcessDownloadHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * DownloadStateChange Handler to handle state transitions throughout the
 * download lifecycle of a book. The primary function of this class is to
 * initiate sidecar downloads and to complete or cancel them along with the book download.
 */
public class StartActionsBookDownloadHandler
        implements DownloadEnqueuedEventHandler, PostProcessDownloadHandler, DownloadStateChangeHandler
{
    private static final Log LOG = Log.getLogger("StartActionsBookDownloadHandler");

    /**
     * 15 min is 900000 ms. Requests older than this are cancelled the next time
     * removeExpiredRequests runs.
     */
    private static final long DOWNLOAD_TIMEOUT_MS = TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES); // 15
                                                                                                         // minutes

    private final StartActionsPluginController controller;
    private final StateManager stateManager;
    /**
     * Maps a book's transferKey to its sidecar request. put keeps only the latest request for a
     * key.
     */
    private final Map pendingRequests;

    public StartActionsBookDownloadHandler(StartActionsPluginController controller, StateManager stateManager)
    {
        this.stateManager = stateManager;
        this.controller = controller;
        pendingRequests = new HashMap();
    }

    // Callback for when the book content enters the download queue
    public void onDownloadEnqueued(TransferService transferService, Transfer transfer)
    {
        if (StringUtil.isNullOrEmpty(transfer.getClientData()))
        {
            LOG.error("No client data available, not able to download sidecar.");
            return;
        }

        // Malformed JSON parses to null. A missing cdeType or cdeKey comes back as null and is
        // rejected by the empty-field check in requestSidecarDownload.
        JSONObject jsonData = (JSONObject) JSONValue.parse(transfer.getClientData());
        if (jsonData == null)
        {
            LOG.error("Malformed client data, not able to download sidecar.");
            return;
        }

        String cdeType = (String) jsonData.get("cdeType");
        String cdeKey = (String) jsonData.get("cdeKey");

        requestSidecarDownload(cdeType, cdeKey, transfer.getTransferKey());
    }

    // Callback for when the book content completes the download. Hands the downloaded
    // book to the pending sidecar request for this transfer, if there is one.
    /** The handler interface's name for postProcessDownload. */
    public void onPostProcessDownload(TransferService transferService, Transfer transfer, String filePath)
    {
        postProcessDownload(transferService, transfer, filePath);
    }

    public void postProcessDownload(TransferService transferService, Transfer transfer, String filePath)
    {
        onBookDownloadComplete(filePath, transfer.getTransferKey());
    }

    public boolean onStateChange(DownloadStateEnum prevState, DownloadStateEnum state, String transferKey)
            throws EventInvalidException
    {
        // Transfers without a DownloadStateObject are ignored in every state.
        if (!(stateManager.getStateObject(transferKey) instanceof DownloadStateObject))
        {
            return false;
        }

        DownloadStateObject stateObj = (DownloadStateObject) stateManager.getStateObject(transferKey);

        if (DownloadStateEnum.DOWNLOAD_QUEUED == state)
        {
            // On this path the type and key come from the transfer key, not from client data.
            requestSidecarDownload(ToDoHandlerHelper.getCdeType(transferKey),
                    ToDoHandlerHelper.getCdeKey(transferKey), transferKey);
        }
        else if (DownloadStateEnum.READY_TO_OPEN == state)
        {
            // After READY_TO_OPEN the request is already completed and removed. That is why a
            // later READY_TO_DOWNLOAD coming from READY_TO_OPEN is skipped.
            LOG.info("Consume the readyToOpen Startactions");
            onBookDownloadComplete(stateObj.getFilePath(), transferKey);

        }
        else if (DownloadStateEnum.READY_TO_DOWNLOAD == state && DownloadStateEnum.READY_TO_OPEN != prevState)
        {
            //When the state goes to ready_to_download and it was not previously ready_to_open.
            onBookDownloadComplete(stateObj.getFilePath(), transferKey);
        }
        else if (DownloadStateMachine.TERMINAL_STATES.contains(state))
        {
            /*
            *  Cancel pending sidecar downloads we don't have a book to go with.  This will clean
            *  up sidecar requests if we receive a DownloadFailed or DownloadClosed.
            */
            onBookDownloadTerminated(transferKey);
        }

        return false;
    }

    // Performs the actual enqueue action for a new sidecar, or returns without
    // doing anything if sidecar downloads are disabled or the given fields are not usable.
    public synchronized void requestSidecarDownload(String cdeType, String cdeKey, String transferKey)
    {
        // The sweep runs before every check, so even a call that is turned away cancels requests
        // older than 15 minutes.
        removeExpiredRequests();

        // Check if Start Actions is enabled for downloads at all before proceeding.
        StartActionsStateHelper stateHelper = StartActionsStateHelper.getInstance();
        if (!stateHelper.isSidecarEnabled())
        {
            LOG.info("Start Actions State has disabled sidecar downloads; will not download a sidecar.");
            return;
        }

        if (StringUtils.isNullOrEmpty(cdeType) || StringUtils.isNullOrEmpty(cdeKey) || StringUtils.isNullOrEmpty(transferKey))
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("Can't download Start Actions sidecar; missing required fields. cdeType:"
                        + cdeType + " cdeKey:" + cdeKey + " transferKey:" + transferKey);
            }
            LOG.info("Can't download Start Actions sidecar; missing required fields.");
            return;
        }

        // Only EBOK and EBSP content gets a sidecar.
        if (!"EBSP".equals(cdeType) && !"EBOK".equals(cdeType))
        {
            LOG.info("Can't download Start Actions sidecar for non EBOOK/EBSP content. cdeType:" + cdeType
                    + " cdeKey:" + cdeKey + " transferKey:" + transferKey);
            return;
        }
        // EBOK uses 795 and EBSP uses 1000. The initial value is overwritten for both accepted
        // types.
        int expectedSize = 795;
        if ("EBOK".equals(cdeType))
        {
            expectedSize = 795;
        }
        else if ("EBSP".equals(cdeType))
        {
            expectedSize = 1000;
        }

        TransferService transferService = Framework.getService(TransferService.class);

        StartActionsSidecarDownloadRequest request = new StartActionsSidecarDownloadRequest(
                controller, transferService, cdeKey, cdeType, transferKey, expectedSize );
        // A request without a transfer is not tracked, so neither completion nor cancellation
        // reaches it. The request queues its transfer in startDownload.
        if (request.startDownload() != null)
        {
            pendingRequests.put(transferKey, request);
        }
    }

    /**
     * Unknown keys are ignored. Both postProcessDownload and state changes land here, so the entry
     * is removed and any second call for the same book does nothing.
     */
    private synchronized void onBookDownloadComplete(String bookPath, String transferKey)
    {
        StartActionsSidecarDownloadRequest request;
        request = (StartActionsSidecarDownloadRequest) pendingRequests.get(transferKey);

        if (request == null)
        {
            return;
        }

        LOG.info("Book download completed. transferKey:" + transferKey);
        request.onBookDownloaded(bookPath);
        pendingRequests.remove(transferKey);
    }

    /**
     * A terminal state with no book cancels the pending sidecar and drops it.
     */
    private synchronized void onBookDownloadTerminated(String transferKey)
    {
        StartActionsSidecarDownloadRequest request;
        request = (StartActionsSidecarDownloadRequest) pendingRequests.get(transferKey);

        if (request == null)
        {
            return;
        }

        LOG.info("Book download terminated. transferKey:" + transferKey);
        request.cancel();
        pendingRequests.remove(transferKey);
    }

    public synchronized void removeExpiredRequests()
    {
        String transferKey;
        long currentTime;
        StartActionsSidecarDownloadRequest request;

        Iterator requestKeys = pendingRequests.keySet().iterator();

        while (requestKeys.hasNext())
        {
            transferKey = (String) requestKeys.next();
            request = (StartActionsSidecarDownloadRequest) pendingRequests.get(transferKey);
            currentTime = System.currentTimeMillis();
            // For example, a request started at 12:00:00 is cancelled by a sweep at 12:15:01,
            // since 901000 > 900000. At exactly 900000 ms it is kept.
            if ((currentTime - request.getStartTime()) > DOWNLOAD_TIMEOUT_MS)
            {
                request.cancel();
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                requestKeys.remove();
            }
        }
    }
}
