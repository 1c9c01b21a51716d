package com.amazon.ebook.booklet.reader.sdk.content.dictionary;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;

public abstract class DictionaryPlugin
extends ReaderPlugin
{
    /**
     * Builds the dictionary for an id. Failures surface as a BookException.
     */
    public Dictionary createDictionary(String id)
    throws BookException
    {
        return getDictionary(id);
    }

    /** Creates the dictionary (the YJ plug-in overrides this one); null when neither is overridden. */
    public Dictionary getDictionary(String id) throws BookException
    {
        return null;
    }

    /** Creates the dictionary through the plug-in. */
    public Dictionary loadDictionary(String id) throws BookException
    {
        return createDictionary(id);
    }
}
