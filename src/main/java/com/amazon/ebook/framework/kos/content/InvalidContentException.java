package com.amazon.ebook.framework.kos.content;

/**
 * Thrown when a content item is malformed (unchecked: callers catch it where an item may be bad).
 */
public class InvalidContentException extends RuntimeException {
    /**
     * Unchecked, so methods need not declare it.
     */
    public InvalidContentException() {
        super();
    }

    public InvalidContentException(String message) {
        super(message);
    }
}
