package com.amazon.ebook.framework.kos.content;

/**
 * Thrown when a content handler does not support the request.
 */
public class NotSupportedException extends Exception {
    /**
     * Checked: callers must catch it or declare it.
     */
    public NotSupportedException() {
        super();
    }

    public NotSupportedException(String message) {
        super(message);
    }
}
