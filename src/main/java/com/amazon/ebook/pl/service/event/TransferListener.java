package com.amazon.ebook.pl.service.event;

import com.amazon.ebook.pl.service.PendingTransfer;

/**
 * Receives progress reports of a queued download or upload.
 */
public interface TransferListener extends Listener {

    /**
     * Forwards to onTransferStatus; overriding this method alone stops onTransferStatus from being
     * called.
     */
    public default void onTransferProgress(PendingTransfer transfer) { onTransferStatus(transfer); }

    /** The transfer's status changed (onTransferProgress); by default nothing is done. */
    public default void onTransferStatus(PendingTransfer transfer) { }
}
