package com.amazon.ebook.booklet.pdfreader.impl;

/**
 * A failure reported by the native PDF library (opening, rendering or reading a document).
 */
public class PDFException extends Exception {
    public PDFException() {
    }

    public PDFException(String message) {
        super(message);
    }

    /**
     * With only a cause, the message is the cause's toString.
     */
    public PDFException(Throwable cause) {
        super(cause);
    }

    public PDFException(String message, Throwable cause) {
        super(message, cause);
    }
}
