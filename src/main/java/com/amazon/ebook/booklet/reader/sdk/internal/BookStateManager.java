/*
 * Keeps two maps of data store factories, active and pending, each keyed by the factory's
 * getKey(). Registering a factory whose key is already present replaces the earlier one.
 * Unregistering removes whatever factory holds that key, even if it is a different instance. The
 * add, remove and cache method pairs are aliases that route to one of the two maps. The getters
 * return the maps themselves, so callers see later registrations.
 */
package com.amazon.ebook.booklet.reader.sdk.internal;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;

import java.util.HashMap;

public class BookStateManager
{
    private HashMap factories   = null;
    private HashMap pendingFactories   = null;

    public BookStateManager()
    {
        // Both maps are created here, so register and unregister never meet a null map.
        factories = new HashMap();
        pendingFactories = new HashMap();
    }

    public void registerFactory(DataStoreFactory factory)
    {
        factories.put(factory.getKey(), factory);
    }

    public void registerPendingFactory(DataStoreFactory factory)
    {
        pendingFactories.put(factory.getKey(), factory);
    }

    public void unregisterFactory(DataStoreFactory factory)
    {
        factories.remove(factory.getKey());
    }

    public void unregisterPendingFactory(DataStoreFactory factory)
    {
        pendingFactories.remove(factory.getKey());
    }

    // Cache factories are the pending ones.
    public void addDataStoreFactory(DataStoreFactory factory) { registerFactory(factory); }
    public void removeDataStoreFactory(DataStoreFactory factory) { unregisterFactory(factory); }
    public void registerDataStoreFactory(DataStoreFactory factory) { registerFactory(factory); }
    public void unregisterDataStoreFactory(DataStoreFactory factory) { unregisterFactory(factory); }
    /**
     * Cache factories go to the pending map, not the active one.
     */
    public void addCacheDataStoreFactory(DataStoreFactory factory) { registerPendingFactory(factory); }
    public void removeCacheDataStoreFactory(DataStoreFactory factory) { unregisterPendingFactory(factory); }

    /** Registers a store under its key: a book state that reads the key fills this object. */
    public void addDataStore(final com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject store)
    {
        // This factory returns the same store instance on every newDataStoreObject call instead of
        // building a new one.
        registerFactory(new DataStoreFactory() {
            public com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject newDataStoreObject(Object parent) {
                return store;
            }

            public String getStoreName() {
                return store.getKey();
            }
        });
    }

    public HashMap getFactories()
    {
        return factories;
    }

    public HashMap getPendingFactories()
    {
        return pendingFactories;
    }
}
