package com.amazon.ebook.framework.device.comm.ws;

/**
 * Told of the status changes of a transfer.
 */
public interface TransferListener {

    /**
     * Forwards to onTransferEvent, which does nothing unless overridden.
     */
    default void onTransferStatusChanged(TransferEvent event) {
        onTransferEvent(event);
    }

    /** Told of a transfer's changes. */
    default void onTransferEvent(TransferEvent event) {
    }
}
