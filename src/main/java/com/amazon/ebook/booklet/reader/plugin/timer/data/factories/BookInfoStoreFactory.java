/*
 * Creates an empty BookInfoStore for the key "book.info.store", ignoring the context argument.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.data.factories;

import com.amazon.ebook.booklet.reader.plugin.timer.state.BookInfoStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

public class BookInfoStoreFactory implements DataStoreFactory
{
    public DataStoreObject createObject(Object context)
    {
        return new BookInfoStore();
    }

    public String getKey()
    {
        return "book.info.store";
    }

    public HashMap getChildFactories()
    {
        // Returns null rather than an empty map, as this store has no nested objects with
        // factories of their own.
        return null;
    }

    public void postProcess(HashMap loadingObjects)
    {
    }
}
