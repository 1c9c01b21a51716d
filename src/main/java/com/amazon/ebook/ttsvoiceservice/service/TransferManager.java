/*
 * Starts voice-file downloads through the transfer service and keeps each active Transfer keyed by
 * its download id. An entry is removed again on completion, on cancellation or when the
 * orchestrator restarts. startDownload encodes the id and the file name as client data and
 * attaches a VoiceDownloadListener whose completion callback is onDownloadFinished. That callback
 * ends the transfer with the service and drops the map entry. A restarted event from the
 * orchestrator ends every recorded transfer at once.
 */
package com.amazon.ebook.ttsvoiceservice.service;

import com.amazon.ebook.ttsvoiceservice.handler.DownloadStatusNotifier;
import com.amazon.ebook.ttsvoiceservice.listener.VoiceDownloadListener;
import com.amazon.ebook.ttsvoiceservice.models.TTSTransferData;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferDownloadRequestDesc;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcSource;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Handles Transfer and provide APIs to construct transfer and handle download finished and
 * cancellation.
 */
public class TransferManager {

    private static final Log LOG = Log.uf(TransferManager.class.getSimpleName());

    private static final String APP_ID = "YOUR_APP_ID";
    private static final int TIMEOUT_MS = 3000;
    private static final int PRIORITY = 5;
    private static final String DOWNLOAD_DIR = "/mnt/us/system/tmp/tts/";

    // Active transfers by TTS download id, kept to support cancellation.
    private final Map<Integer, Transfer> transfers = Collections.synchronizedMap(new HashMap<>());
    private final TransferService transferService;
    private final DownloadStatusNotifier notifier;

    public TransferManager(TransferService transferService, DownloadStatusNotifier notifier, LipcSource source) {
        this.transferService = transferService;
        this.notifier = notifier;
        try {
            // A null source throws NullPointerException out of the constructor. A LipcException
            // while subscribing is only logged, and the manager is then built without restart
            // handling.
            Objects.requireNonNull(source);
            source.getTarget("com.torvolor.tts.orchestrator").addLipcEventListener(
                    "restarted",
                    event -> {
                        if (event.getArgCount() != 0) {
                            LOG.error("Invalid argument count for orchestrator restarted event");
                        }
                        // Runs even when the argument count is wrong; the mismatch is only logged.
                        terminateAllTransfers();
                    });
        } catch (LipcException error) {
            LOG.error("LipcException during subscribing for orchestrator restarted event");
        }
    }

    /**
     * Start downloading an artifact referenced by the url
     */
    public void startDownload(int id, String url, String fileName) {
        HashMap<String, String> headers = new HashMap<String, String>() {{put("x-kn-appID", APP_ID);}};
        List<Integer> networkTypes = Arrays.asList(1);
        // The file name becomes the transfer data's value and must not contain a colon. The
        // listener splits the client data on colons and drops events whose text does not give
        // exactly two parts: 4:voice.zip parses, but 4:a:b does not.
        TTSTransferData transferData = new TTSTransferData(id, fileName);

        String serializeTransferData = TTSTransferData.serialize(transferData);
        this.notifier.a(transferData);

        // Creates the download folder, including any missing parents, when it does not exist yet.
        File downloadFolder = new File(String.valueOf(DOWNLOAD_DIR));
        if (! downloadFolder.exists()) {
            downloadFolder.mkdirs();
        }
        // The request targets DOWNLOAD_DIR plus the file name. It carries the serialized
        // id:fileName text as client data, which is how VoiceDownloadListener later recovers the
        // id.
        Transfer transfer = this.transferService.b(new TransferDownloadRequestDesc(
                url,
                "tokenAuth",
                DOWNLOAD_DIR + fileName,
                TIMEOUT_MS,
                "*",
                headers,
                networkTypes,
                fileName,
                serializeTransferData,
                PRIORITY,
                new VoiceDownloadListener(this.notifier, this::onDownloadFinished)));
        if (transfer == null) {
            // error code reported when the transfer could not be created
            this.notifier.a(transferData, "Unable to create transfer, got null from transfer service", 14);
        } else {
            // Only a non-null transfer is recorded, so a failed creation leaves nothing to cancel.
            synchronized (this) {
                this.transfers.put(id, transfer);
            }
        }
    }

    /**
     * Cancel the download with an ID that was generated when calling to download the resource
     */
    public synchronized void cancelDownload(int id) {
        // An id that has finished, was cancelled or never started has no entry, and the call only
        // logs a warning.
        Transfer transfer = this.transfers.get(id);
        if (transfer != null) {
            this.transferService.a(transfer, VoiceDownloadListener.DOWNLOAD_TERMINATED_BY_USER);
            this.transfers.remove(id);
        } else {
            LOG.warning("Unable to map TTS download id [" + id + "] to Transfer");
        }
    }

    public void terminateDownload(int id) { cancelDownload(id); }

    /*
    - clear all transfers from the transfer service;
    - the notifier is not called for the terminated transfers;
     */
    private synchronized void terminateAllTransfers() {
        // Null entries are skipped. The map is cleared in one step after the loop, so the whole
        // sweep happens under this object's lock.
        final Iterator<Map.Entry<Integer, Transfer>> iterator = transfers.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<Integer, Transfer> entry = iterator.next();
            if (entry.getValue() != null) {
                this.transferService.a(entry.getValue(), VoiceDownloadListener.DOWNLOAD_TERMINATED_BY_USER);
            }
        }
        this.transfers.clear();
    }

    private void onDownloadFinished(int id, boolean isSuccess) {
        LOG.info("Download finished [" + id + "], succeed: " + isSuccess);
        // The lookup does not hold this object's lock; the synchronized map guards only this
        // single get.
        Transfer transfer = this.transfers.get(id);
        if (transfer != null) {
            // Success and failure each pass the transfer to a different transfer-service call.
            if (isSuccess) {
                this.transferService.j(transfer);
            } else {
                this.transferService.k(transfer);
            }
        } else {
            LOG.warning("Unable to map TTS download id [" + id + "] to Transfer");
        }
        // The entry is removed even when no transfer was found, which keeps the map limited to
        // active downloads.
        synchronized (this) {
            this.transfers.remove(id);
        }
    }
}
