// Stand-in for the device's transfer service: reads the error message a server put in a transfer status.
package com.amazon.kindle.restricted.net.transfer.impl;

import com.amazon.kindle.restricted.net.transfer.TransferStatus;

public class TransferStatusErrorMessageParser {
    private final TransferStatus status;
    
    private TransferStatusErrorMessageParser(TransferStatus status) {
        this.status = status;
    }
    
    public static TransferStatusErrorMessageParser fromStatus(TransferStatus status) {
        return new TransferStatusErrorMessageParser(status);
    }
    
    /** The server's error code as text; null when the status carries none (0). */
    public String getErrorCode() {
        return status.getErrorCode() == 0 ? null : String.valueOf(status.getErrorCode());
    }
    
    public String getErrorType() {
        return status.getErrorServer();
    }
    
    public String getTitle() {
        return null;
    }
    
    public String getMessage() {
        return status.getErrorMessage();
    }
}
