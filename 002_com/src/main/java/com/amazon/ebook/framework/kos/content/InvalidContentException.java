package com.amazon.ebook.framework.kos.content;

/**
 * Thrown when a content item is malformed.
 */
public class InvalidContentException extends Exception {
    public InvalidContentException() {
        super();
    }

    public InvalidContentException(String message) {
        super(message);
    }
}
