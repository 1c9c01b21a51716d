package com.amazon.ebook.pl.service.event;

import com.amazon.ebook.pl.service.PendingTransfer;

/**
 * Receives progress reports of a queued download or upload.
 */
public interface TransferListener extends Listener {

    public void onTransferProgress(PendingTransfer transfer);
}
