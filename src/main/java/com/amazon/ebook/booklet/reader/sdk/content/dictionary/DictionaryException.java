/*
 * Reports dictionary failures as a BookException. Every constructor passes the DICTIONARY_ERROR
 * code, along with an optional message or cause.
 */
package com.amazon.ebook.booklet.reader.sdk.content.dictionary;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class DictionaryException
extends BookException
{
    public DictionaryException()
    {
        super(DICTIONARY_ERROR);
    }

    public DictionaryException(String message)
    {
        super(DICTIONARY_ERROR, message);
    }

    public DictionaryException(Throwable cause)
    {
        super(DICTIONARY_ERROR, cause);
    }
}
