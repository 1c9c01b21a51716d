/*
 * Keeps a synchronized hash map from keys to sized values and leaves eviction decisions to a
 * pluggable policy. On each insert the policy may first name one existing key to drop. The
 * Cacheable's value is then stored under its key, and a running total of value sizes is updated.
 */
package com.amazon.ebook.util.prelayout;

import com.amazon.ebook.util.log.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CacheManager {
	private static final Log LOG = Log.getLog(CacheManager.class.getName());
// Interfaces
	public interface Cacheable {
		public Object key();
		public CacheableValue value();
	}
	
	public interface CacheableValue {
		public long size();
	}
	
	/**
	 * shouldEvict is consulted on every insert, and selectVictim only runs when it returns true,
	 * so at most one entry is dropped per insert.
	 */
	public interface EvictionPolicy {
		public boolean shouldEvict(Map cache, Cacheable object);
		public Object selectVictim(Map cache);
	}
	
	private Map cache;
	private EvictionPolicy evictionPolicy;
	private long size;
	
	public CacheManager(int initialCapacity, float loadFactor, EvictionPolicy evictionPolicy) {
		// Each single map call is synchronized on the wrapper; a sequence such as the
		// evict-then-put in insert is not made atomic by it.
		this.cache = Collections.synchronizedMap(new HashMap(initialCapacity,loadFactor));
		this.evictionPolicy = evictionPolicy;
		size = 0;
	}
	
	public Object get(Object key) {
		return cache.get(key);
	}
	
	public void insert(Cacheable cacheable) {
		if (evictionPolicy.shouldEvict(cache,cacheable)) {
			Object key = selectEvictionKey(cache, cacheable);
			
			// A null victim means the policy found nothing to drop, and the insert still goes
			// ahead.
			if (key != null) {
				if(Log.isDebugEnabled()) {
					LOG.debug("Removing " + cacheable + " from cache.");
				}

				cache.remove(key);
			}
		}
		
		if(Log.isDebugEnabled()) {
			LOG.debug("Inserting " + cacheable + " into cache.");
		}
		
		Object key = cacheable.key();
		CacheableValue value = cacheable.value();
		
		// put returns the value stored before under an equal key, and its size is subtracted:
		// replacing a 100 value with a 40 value moves the total by -60, not +40.
		Object old = cache.put(key,value);
		
		if (old != null && old instanceof CacheableValue) {
			size = size - ((CacheableValue)old).size();
		}
		size += value.size();
	}
	
	public void remove(Object key) {
		cache.remove(key);
	}
	
	
	public void clear() {
		cache.clear();
	}
	
	private Object selectEvictionKey(Map cache, Cacheable object) {
		// Victim choice depends only on the policy and the map it is shown.
		return evictionPolicy.selectVictim(cache);
	}
}
