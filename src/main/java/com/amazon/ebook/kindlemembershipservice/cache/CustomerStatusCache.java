package com.amazon.ebook.kindlemembershipservice.cache;

import com.amazon.ebook.kindlemembershipservice.helper.CustomerStatusCacheEntry;
import com.amazon.ebook.kindlemembershipservice.interfaces.StatusCache;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A cache of customer status entries keyed by cache key.
 */
public class CustomerStatusCache  implements StatusCache {

	private static final Log LOG = Log.getLogger("CustomerStatusCache");
	private Map<String, CustomerStatusCacheEntry> entries;

	/**
	 * Unlike AsinStatusCache this is not a singleton. Each instance holds its own map, so entries
	 * are shared only through the same instance.
	 */
	public CustomerStatusCache() {
		entries = new ConcurrentHashMap<String, CustomerStatusCacheEntry>();
	}

	public CustomerStatusCacheEntry getCustomerStatusEntry(String key) { return getEntry(key); }

	/**
	 * Gets the entry against the given cache key from the customer cache.
	 *
	 * @param key
	 *            The cache key to search against.
	 * @return the customer cache entry the given key, null if entry does not
	 *         exist.
	 */
	public CustomerStatusCacheEntry getEntry(String key) {
		if (StringUtil.isNullOrEmpty(key)) {
			throw new IllegalArgumentException("key cannot be empty or null");
		}
		return entries.get(key);
	}

	/**
	 * Clears all the entries from customer cache
	 */
	@Override
	public void clear() {
		LOG.info("Clearing cache entres");
		entries.clear();
	}

	/**
	 * Add an entry to the customer cache
	 *
	 * @param key
	 *            cache key
	 * @param value
	 *            The cache entry to add to the customer status cache
	 */
	public void addEntry(String key, CustomerStatusCacheEntry value) {
		if (StringUtil.isNullOrEmpty(key) || value == null) {
			throw new IllegalArgumentException("one of the required parameters is null or empty");
		}
		// Logged at info level, while the ASIN cache logs additions at debug.
		LOG.info("adding customer cache entry:" + value.getPlanTypes());
		entries.put(key, value);
	}

	/**
	 * Check if an entry is available for a customer cache key.
	 *
	 * @param key
	 *            The customer cache key to check against.
	 * @return true if customer cache entry for the given key exists, false
	 *         otherwise.
	 */
	public boolean hasEntry(String key) {
		// ConcurrentHashMap rejects null keys, so a null key throws NullPointerException instead
		// of returning false.
		return entries.containsKey(key);
	}

	/**
	 * Remove an entry from the customer cache
	 *
	 * @param key
	 *          The cache key to search against.
	 */
	public void removeEntry(String key) {
		// A null key throws NullPointerException, and a missing key is ignored.
		entries.remove(key);
	}

	/**
	 * A key that is not a String throws ClassCastException. put also rejects a value that is not a
	 * CustomerStatusCacheEntry.
	 */
	@Override
	public void remove(Object key) {
		removeEntry((String)key);
	}

	@Override
	public void put(Object key, Object value) {
		addEntry((String) key, (CustomerStatusCacheEntry) value);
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
