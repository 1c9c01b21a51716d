package com.amazon.ebook.kindlemembershipservice.interfaces;

/**
 * Generic interface to plug different cache types
 *
 * @param <Key>
 *            the type of keys maintained by this cache
 * @param <Entry>
 *            the type of cached values
 */
public interface StatusCache<Key, Entry>
{

    /**
     * Method to get the cache entry information. The cacheEntry corresponding
     * to the key is returned if available, else null is returned.
     * @param key
     *            Accepts the key value for cache lookup.
     * @return The cache entry corresponding to the key. If the cache does not
     *         have a matching entry, null is returned.
     */
    public Entry get(Key key);

    /**
     * Clears the entire cache entry.
     */
    public void clear();

    /**
     * Checks whether cache contains the key requested.
     * @param key
     *            Accepts the key value for cache lookup.
     * @return true if cache contains the key requested, false otherwise.
     */
    public boolean contains(Key key);

    /**
     * Method to add a new entry into the cache.
     * @param key
     *            Accepts the key for adding the new cache entry.
     * @param cacheEntry
     *            Accepts the entry value for updating the new cache entry.
     */
    public void put(Key key, Entry cacheEntry);

    /**
     * Method to remove the particular entry from the cache if available.
     * @param key
     *            Accepts the key to be removed from the cache.
     */
    public void remove(Key key);

}
