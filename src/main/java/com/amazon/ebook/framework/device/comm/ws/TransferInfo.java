package com.amazon.ebook.framework.device.comm.ws;

import com.amazon.ebook.pl.service.PendingTransfer;
import com.amazon.ebook.pl.service.TransferPolicy;

/**
 * The state of one asynchronous transfer as its callback sees it: the platform's pending
 * transfer and the content (type, key, title, version) it is for.
 */
public class TransferInfo {

    /**
     * Null until the platform has the transfer; every getter that reads it falls back then.
     */
    private PendingTransfer transfer;
    private String type;
    private String key;
    private String title;
    private int version;
    private TransferCallback callback;

    /**
     * Builds an empty info: id and status -1, message and policy null, isDownload false.
     */
    public TransferInfo() {
    }

    public TransferInfo(PendingTransfer transfer, String type, String key, String title, int version,
            TransferCallback callback) {
        update(transfer, type, key, title, version, callback);
    }

    /**
     * Replaces all six fields at once; a null argument clears the old value.
     */
    public void update(PendingTransfer transfer, String type, String key, String title, int version,
            TransferCallback callback) {
        this.transfer = transfer;
        this.type = type;
        this.key = key;
        this.title = title;
        this.version = version;
        this.callback = callback;
    }

    /** @return the platform's transfer id, or -1 before the transfer is known */
    public int getId() {
        // For example, before update gives it a transfer, getId returns -1 even when key is set.
        return transfer == null ? -1 : transfer.getId();
    }

    public PendingTransfer getTransfer() { return transfer; }
    public String getType() { return type; }
    public String getKey() { return key; }
    public String getTitle() { return title; }
    public int getVersion() { return version; }
    public TransferCallback getCallback() { return callback; }

    /** The network policy the transfer runs under, or null. */
    // The transfer's state (-1 / null / false before the platform has it).
    public String getCdeKey() { return key; }
    public String getCdeType() { return type; }
    public int getStatus() { return transfer == null ? -1 : transfer.getStatus(); }
    public int getErrorCode() { return transfer == null ? -1 : transfer.getErrorCode(); }
    public String getMessage() { return transfer == null ? null : transfer.getErrorString(); }
    public String getResponseBody() { return transfer == null ? null : transfer.getResponseBody(); }
    public boolean isDownload() { return transfer != null && transfer.isDownload(); }
    /** The callback when it is a status listener (the to-do list's). */
    public TransferStatusListener getListener() { return callback instanceof TransferStatusListener ? (TransferStatusListener) callback : null; }

    public TransferPolicy getDownloadPolicy() {
        return transfer == null ? null : transfer.getTransferPolicy();
    }
}
