package com.amazon.ebook.mobi8sdk;

/**
 * A failure of the book engine, with the engine's error code (0 when none was given).
 */
public class Mobi8SDKException extends Exception {
    private final int errorCode;

    public Mobi8SDKException(String message) {
        // 0 marks that no engine code was given.
        this(message, 0);
    }

    public Mobi8SDKException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
