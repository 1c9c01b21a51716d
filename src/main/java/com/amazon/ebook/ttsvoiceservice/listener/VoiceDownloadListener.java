/*
 * Turns the transfer service's status callbacks for one voice download into notifier calls and a
 * completion callback. Each status carries client data in the form id:value, which is parsed back
 * into a TTSTransferData. The numeric status then picks which notifier call runs. Only the three
 * finishing statuses (8, 9 and 1000) invoke the completion callback, and only 8 passes true.
 */
package com.amazon.ebook.ttsvoiceservice.listener;

import com.amazon.ebook.ttsvoiceservice.handler.DownloadStatusNotifier;
import com.amazon.ebook.ttsvoiceservice.models.TTSTransferData;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

import java.util.function.BiConsumer;

/**
 * Listener for the download events of the given voice
 */
public class VoiceDownloadListener implements TransferListener {
    private static final Log LOG = Log.uf(VoiceDownloadListener.class.getSimpleName());
    public static final String DOWNLOAD_TERMINATED_BY_USER = "Download terminated by the user";
    final DownloadStatusNotifier notifier;
    /**
     * Receives the transfer id and whether it succeeded. TransferManager passes its
     * onDownloadFinished method here.
     */
    final BiConsumer<Integer, Boolean> completionCallback;

    public VoiceDownloadListener(DownloadStatusNotifier notifier, BiConsumer<Integer, Boolean> completionCallback) {
        this.notifier = notifier;
        this.completionCallback = completionCallback;
    }

    @Override
    public void a(TransferStatus status) {

        TTSTransferData transferData = TTSTransferData.deserialize(status.getClientData());
        // Client data that does not split into exactly two parts on the colon, such as 7:a:b,
        // gives null. The event is then logged and dropped without notifying anyone.
        if (transferData == null) {
            LOG.error("Invalid TTSTransferData to deserialize.");
        } else {
            LOG.info("On Progress:" + status.getStatus() + ":client:" + transferData.getClientId());
            // Status values other than the five listed fall through with no action.
            switch (status.getStatus()) {
                case 5:
                    this.notifier.a(transferData, status.MG(), status.MO());
                    break;
                case 6:
                    this.notifier.a(transferData, status.MI());
                    break;
                case 8:
                    this.notifier.notifySucceeded(transferData);
                    this.completionCallback.accept(transferData.getId(), true);
                    break;
                case 9:
                    this.notifier.a(transferData, status.getErrorMessage(), status.getErrorCode());
                    this.completionCallback.accept(transferData.getId(), false);
                    break;
                case 1000:
                    // The user-termination status reports the fixed message instead of the
                    // status's own error message, but keeps the status's error code.
                    this.notifier.a(transferData, DOWNLOAD_TERMINATED_BY_USER, status.getErrorCode());
                    this.completionCallback.accept(transferData.getId(), false);
                    break;
            }
        }
    }
}
