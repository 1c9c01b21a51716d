/*
 * Supplies the reader SDK with clock data stores filed under ReaderClockDataStore.KEY. The
 * controller adds this factory to the SDK registry when it starts and removes it on teardown.
 */
package com.amazon.ebook.booklet.reader.plugin.clock.data;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

/**
 * Data store factory that creates the reader clock data store.
 */
public class ClockDataStoreFactory implements DataStoreFactory
{
    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory#d(java.lang.Object)
     */
    public DataStoreObject d( Object key )
    {
        // The key argument is ignored; every call returns a new store whose clock flag starts
        // false.
        return new ReaderClockDataStore();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory#getKey()
     */
    public String getKey()
    {
        // This must match the key the controller uses to look the store up in the global state.
        return ReaderClockDataStore.KEY;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory#mO()
     */
    public HashMap mO()
    {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory#a(java.util.HashMap)
     */
    public void a( HashMap oldStoreMap )
    {
        throw new UnsupportedOperationException();
    }
}
