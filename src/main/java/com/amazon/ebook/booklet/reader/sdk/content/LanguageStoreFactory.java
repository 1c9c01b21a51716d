/*
 * Registers the language store under LanguageStore.KEY and ignores the dependencies argument. Each
 * new store gets language "und" at version 0. There is no configuration: getConfig returns null
 * and setConfig does nothing.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

class LanguageStoreFactory implements DataStoreFactory {
    
    @Override
    public String getKey() {
        return LanguageStore.KEY;
    }

    @Override
    public DataStoreObject createDataStore(Object providedDependencies) {
        return new LanguageStore(null);
    }

    @Override
    public HashMap getConfig() {
        return null;
    }

    @Override
    public void setConfig(HashMap config) {
        
    }
}
