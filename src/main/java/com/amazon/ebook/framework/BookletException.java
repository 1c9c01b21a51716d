package com.amazon.ebook.framework;

/**
 * Thrown when a booklet cannot be loaded, shown or sent an event.
 */
public class BookletException extends Exception {
    /**
     * Carries only a message, with no cause.
     */
    public BookletException(String message) {
        super(message);
    }
}
