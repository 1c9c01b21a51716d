// Stand-in for the device's booklet host API: a booklet failed a lifecycle step (create, start).
package com.amazon.kindle.booklet;

public class LifecycleException extends RuntimeException {
    private final boolean fatal;
    private final int errorCode;

    public LifecycleException(boolean fatal, int errorCode, String message) {
        super(message);
        this.fatal = fatal;
        this.errorCode = errorCode;
    }

    public boolean isFatal() { return fatal; }
    public int getErrorCode() { return errorCode; }
}
