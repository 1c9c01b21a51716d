/*
 * Creates empty NextInSeriesInfoDataStore instances for the sidecar under the same key that the
 * store reports, and supplies no default values.
 */
package com.amazon.ebook.booklet.reader.plugin.nextinseries;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

/**
 * Factory for storing NISInfoStore to the Journal Sidecar file
 */
public class NextInSeriesInfoFactory implements DataStoreFactory {

    @Override
    public DataStoreObject createDataStore(Object arg) {
        // The new store's info holds no JSON data until readFrom fills it.
        return new NextInSeriesInfoDataStore();
    }

    @Override
    public String getKey() {
        return NextInSeriesInfoDataStore.DATA_STORE_KEY;
    }

    @SuppressWarnings("rawtypes")
    public HashMap getDefaultValues() {
        // Null means there are no default version values, and setDefaultValues ignores any values
        // it is given.
        return null;
    }

    @SuppressWarnings("rawtypes")
    @Override public void setDefaultValues(HashMap defaultVersions) {
        // No-op implementation
    }
}
