/*
 * Supplies a new SyncLpr with the flag set to true for the "sync_lpr" key and ignores the
 * dependencies argument. It keeps no configuration: getConfig returns null and setConfig does
 * nothing.
 */
package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

public class SyncLprFactory implements DataStoreFactory {

    @Override
    public String getKey() {
        return SyncLpr.SYNC_LPR_KEY;
    }

    @Override
    public DataStoreObject createDataStore(Object providedDependencies) {
        
        return new SyncLpr(true);
    }
    @Override
    public HashMap getConfig() {
        return null;
    }

    @Override
    public void setConfig(HashMap config) {
    }
}
