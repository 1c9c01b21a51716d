package com.amazon.ebook.booklet.reader.sdk;

/**
 * Thrown when an operation does not apply to the book at hand (a table of contents or a lookup its
 * format does not have).
 */
public class NotApplicableException extends Exception {

    /**
     * A checked exception, so every caller must handle a book that lacks the operation.
     */
    public NotApplicableException(String message) {
        super(message);
    }
}
