package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

/**
 * Told when the asset downloader has finished a transfer. Callbacks override onAssetDownloaded or
 * onDownloadComplete; the result says whether the download was handled.
 */
public interface AssetDownloadedCallback {
    /**
     * If neither method is overridden, both return false. An override of this method replaces the
     * call to onDownloadComplete, which then runs only if the override calls it.
     */
    default boolean onAssetDownloaded(Transfer transfer, TransferStatus transferStatus) {
        return onDownloadComplete(transfer, transferStatus);
    }

    default boolean onDownloadComplete(Transfer transfer, TransferStatus transferStatus) {
        return false;
    }
}
