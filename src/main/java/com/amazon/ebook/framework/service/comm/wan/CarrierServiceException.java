package com.amazon.ebook.framework.service.comm.wan;

/**
 * Thrown when the carrier service fails; keeps the service's error code.
 */
public class CarrierServiceException extends Exception {

    private final int errorCode;

    public CarrierServiceException(String message, int errorCode) {
        // The code is appended to the message, e.g. "failed (3)"; getErrorCode keeps it as a
        // number.
        super(message + " (" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
