package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;

/**
 * A failure to read an HTML (KF8) book.
 */
public class HTMLBookException extends BookException
{
    /**
     * Thrown, for example, when a boundary finder opens a book that is not an HTMLBook.
     */
    public HTMLBookException(String message)
    {
        super(message);
    }
}
