// Stand-in for the device's transfer service: receives a transfer's status.
package com.amazon.kindle.restricted.net.transfer;

public interface TransferListener {
    /** Called when a transfer's status changes; the other forms call this one. */
    default void statusChanged(TransferStatus status) {
        handleStatus(status);
    }

    default void handleStatus(TransferStatus status) {
        onTransferStatusUpdate(status);
    }

    default void onTransferStatusUpdate(TransferStatus status) {
        onStatusChanged(status);
    }

    default void onStatusChanged(TransferStatus status) {
    }
    
    default void onTransferStatus(TransferStatus status) {
        statusChanged(status);
    }
    
    default void a(TransferStatus status) {
        onTransferStatus(status);
    }
}
