package com.amazon.ebook.framework.device.comm.ws;

/**
 * Told the progress of every asynchronous transfer of some content types.
 */
public interface GlobalTransferListener {

    /** The content types listened to, comma separated. */
    String getTypes();

    /**
     * Called for every matching asynchronous transfer, not only the ones this listener started.
     */
    void onProgress(TransferInfo info);
}
