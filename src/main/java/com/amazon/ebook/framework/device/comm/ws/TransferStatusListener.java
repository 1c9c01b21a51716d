package com.amazon.ebook.framework.device.comm.ws;

/**
 * Told of the status of queued transfers.
 */
public interface TransferStatusListener extends TransferCallback {

    /** The transfer's state changed. */
    void onTransferStatusChanged(TransferInfo request);

    /**
     * Progress reaches onTransferStatusChanged, so implementers need only that one method.
     */
    default void onProgress(TransferInfo info) { onTransferStatusChanged(info); }
}
