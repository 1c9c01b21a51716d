// Stand-in for the device's booklet display-control toolkit: a transfer's status read from the transfer.
package com.amazon.kindle.control.behavior;

public class TransferStatusImpl implements com.amazon.kindle.restricted.net.transfer.TransferStatus {
    private final com.amazon.kindle.restricted.net.transfer.Transfer transfer;

    /** The status of the transfer as it stands now. */
    public TransferStatusImpl(com.amazon.kindle.restricted.net.transfer.Transfer transfer) {
        this.transfer = transfer;
    }

    public int getId() { return transfer.getId(); }
    public int getStatus() { return transfer.getStatus(); }
    public int getResponseCode() { return transfer.getResponseCode(); }
    public int getErrorCode() { return transfer.getErrorCode(); }
    /** The transfer keeps no server message. */
    public String getErrorMessage() { return null; }
    public String getErrorServer() { return null; }
    public String getClientData() { return transfer.getClientData(); }
    public String getDeleteReason() { return null; }
    public java.util.Map getHeaders() { return transfer.getResponseHeaders(); }
    public int getNumServerFailures() { return 0; }
    public long getTotalBytes() { return transfer.getTotalBytes(); }
}
