package com.amazon.ebook.framework.device.comm.ws;

/**
 * Told the progress of one asynchronous transfer (download or upload).
 */
public interface TransferCallback {

    /**
     * TransferStatusListener implements this by forwarding to onTransferStatusChanged.
     */
    void onProgress(TransferInfo info);
}
