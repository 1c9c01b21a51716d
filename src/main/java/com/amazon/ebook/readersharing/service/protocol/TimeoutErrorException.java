/*
 * Signals a sharing protocol request that timed out; it passes the given string and an optional
 * cause to SharingProtocolException and reports TimeoutError as its label.
 */
package com.amazon.ebook.readersharing.service.protocol;

public class TimeoutErrorException extends SharingProtocolException {
    private static final String ERROR_NAME = "TimeoutError";

    public TimeoutErrorException(String pRequest) {
        super(pRequest);
    }

    public TimeoutErrorException(String pRequest, Throwable pCause) {
        super(pRequest, pCause);
    }

    @Override
    public String getErrorLabel() {
        return ERROR_NAME;
    }
}
