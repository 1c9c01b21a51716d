package com.amazon.ebook.kindlemembershipservice.cache;

import com.amazon.ebook.kindlemembershipservice.helper.AsinStatusCacheEntry;
import com.amazon.ebook.kindlemembershipservice.interfaces.StatusCache;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide singleton cache of ASIN status entries keyed by string. It is backed by a
 * ConcurrentHashMap, so single calls are thread-safe, but a check-then-act across several calls is
 * not atomic.
 */
public class AsinStatusCache implements StatusCache{

	private static final Log LOG = Log.getLogger("AsinStatusCache");
	private static AsinStatusCache instance;
	private Map<String, AsinStatusCacheEntry> entries;

	private AsinStatusCache() {
		entries = new ConcurrentHashMap<String, AsinStatusCacheEntry>();
	}

	/**
	 * Synchronized so that concurrent first calls create exactly one instance.
	 */
	public static synchronized AsinStatusCache getInstance() {
		if (instance == null) {
			instance = new AsinStatusCache();
		}
		return instance;
	}

	public AsinStatusCacheEntry getAsinStatusEntry(String asinId) { return getEntry(asinId); }

	/**
	 * Gets the entry against the given cache key from the asin cache.
	 *
	 * @param asinId
	 *            The Asin cache key to search against.
	 * @return the cache entry the given key, null if entry does not exist.
	 */
	public AsinStatusCacheEntry getEntry(String asinId) {
		if (StringUtil.isNullOrEmpty(asinId)) {
			throw new IllegalArgumentException("key cannot be empty or null");
		}
		return entries.get(asinId);
	}

	/**
	 * Clears all the entries from asin cache
	 */
	@Override
	public void clear() {
		LOG.info("Clearing cache entres");
		entries.clear();
	}

	public void putEntry(String key, AsinStatusCacheEntry value) { addEntry(key, value); }

	/**
	 * Add an entry to the cache
	 *
	 * @param key
	 *            cache key
	 * @param value
	 *            The cache entry to add to the asin status cache
	 */
	public void addEntry(String key, AsinStatusCacheEntry value) {
		if (StringUtil.isNullOrEmpty(key) || value == null) {
			throw new IllegalArgumentException("one of the required parameters is null or empty");
		}
		LOG.debug("adding asin cache entry:"+value.getPlanTypes());
		entries.put(key, value);
	}

	/**
	 * Check if an entry is available for an asin in cache.
	 *
	 * @param asinId
	 *            The asin cache key to check against.
	 * @return true if cache entry for the given key exists, false
	 *         otherwise.
	 */
	public boolean hasEntry(String asinId) {
		// ConcurrentHashMap rejects null keys, so a null asinId throws NullPointerException here
		// rather than returning false.
		return entries.containsKey(asinId);
	}

	/**
	 * Remove an entry from the asin cache
	 *
	 * @param key
	 *            The asinId key to search against.
	 */
	public void removeEntry(String key) {
		// A null key throws NullPointerException, and an absent key is a no-op.
		entries.remove(key);
	}

	public Map<String, AsinStatusCacheEntry> getCacheMap() { return getEntries(); }

	/**
	 * Returns the live backing map, not a copy, so changes made through it skip the checks in
	 * addEntry.
	 */
	public Map<String, AsinStatusCacheEntry> getEntries() {
		return entries;
	}

	/**
	 * These StatusCache adapters cast their arguments, so a key that is not a String fails with
	 * ClassCastException.
	 */
	@Override
	public void remove(Object key) {
		removeEntry((String)key);
	}

	@Override
	public void put(Object key, Object value) {
		addEntry((String) key, (AsinStatusCacheEntry) value);
	}

	@Override
	public boolean contains(Object key) {
		return hasEntry((String)key);
	}

	@Override
	public Object get(Object key) {
		return getEntry((String)key);
	}

}
