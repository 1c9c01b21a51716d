/*
 * Declares operations for queueing downloads and uploads, each returning a PendingTransfer handle
 * that modify and cancel later take; the asynchronous forms take a TransferListener, while the
 * Sync forms have the same parameters without it.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.TransferListener;
import java.util.List;
import java.util.Map;

/**
 * Queues downloads and uploads with the device's transfer daemon.
 */
public interface TransferManager {

    PendingTransfer download(String url, String path, String uniqueId, int maxMsgPerAck, List headers, int timeout, String responseHandler, TransferListener callback);
    PendingTransfer downloadSync(String url, String path, String uniqueId, int maxMsgPerAck, List headers, int timeout, String responseHandler);
    /**
     * Beyond download's parameters, upload adds method and mimeType.
     */
    PendingTransfer upload(String url, String path, String uniqueId, String method, int maxMsgPerAck, List headers, int timeout, String mimeType, String responseHandler, TransferListener callback);
    PendingTransfer uploadSync(String url, String path, String uniqueId, String method, int maxMsgPerAck, List headers, int timeout, String mimeType, String responseHandler);
    PendingTransfer modify(PendingTransfer pendingTransfer, int maxMessagesPerAck, List headers, int timeout);
    PendingTransfer cancel(PendingTransfer pendingTransfer);
    /**
     * Returns a raw List with no declared element type.
     */
    List cancelAll();
    PendingTransfer getTransferRequest(int id);
    /**
     * Looks a transfer up by String name instead of the int id above.
     */
    PendingTransfer getTransferRequest(String name);
    Map getTransferRequests();
    void forceProgressStatus(int requestId);
    void dumpTransferQueues();
}
