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
    
    public int getErrorCode() {
        return status.getErrorCode();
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
