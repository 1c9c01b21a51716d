// Stand-in for the device's content read-state service: a failed read-state record or update.
package com.amazon.kindle.content.catalog.readstate.model;

public class ContentReadStateException extends Exception {
    /** What went wrong. */
    public enum ErrorCode { INVALID_RECORD, UPDATE_FAILED }

    private final ErrorCode code;

    public ContentReadStateException(ErrorCode code, String message) {
        super(message);
        this.code = code;
    }

    /** The error code. */
    public ErrorCode bkX() { return code; }
}
