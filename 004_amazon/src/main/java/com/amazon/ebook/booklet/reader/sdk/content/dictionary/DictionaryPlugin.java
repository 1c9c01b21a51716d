package com.amazon.ebook.booklet.reader.sdk.content.dictionary;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;

public abstract class DictionaryPlugin
extends ReaderPlugin
{
    /**
     * Builds the dictionary for an id. Failures surface as a BookException.
     */
    public abstract Dictionary createDictionary(String id)
    throws BookException;
}
