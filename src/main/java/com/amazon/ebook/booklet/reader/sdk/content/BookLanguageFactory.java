/*
 * Supplies empty BookLanguage records under the same key, BookLanguage.STORE_KEY, for the data
 * store to fill by deserializing; it names no nested factories.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

class BookLanguageFactory implements DataStoreFactory {
    @Override
    public DataStoreObject getEmptyObject(Object parentObj) {
        // The record starts as "und" with zero attempts, and deserialize then overwrites both
        // fields.
        return new BookLanguage(null);
    }

    @Override
    public String getKey() {
        return BookLanguage.STORE_KEY;
    }

    @Override
    public HashMap getSupportedDataStoreFactories() {
        return null;
    }

    @Override
    public void setSupportedDataStoreFactories(HashMap factories) {
    }
}
