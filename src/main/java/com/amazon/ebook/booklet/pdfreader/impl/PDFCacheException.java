package com.amazon.ebook.booklet.pdfreader.impl;

/**
 * A failure of the PDF page cache (native cache add, remove or clear).
 */
public class PDFCacheException extends PDFException {
    /**
     * No cause is carried, only a message or none.
     */
    public PDFCacheException() {
    }

    public PDFCacheException(String message) {
        super(message);
    }
}
