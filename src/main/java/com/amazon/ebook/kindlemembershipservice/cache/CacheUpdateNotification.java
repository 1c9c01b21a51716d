package com.amazon.ebook.kindlemembershipservice.cache;

import com.amazon.ebook.kindlemembershipservice.enums.CacheType;

/**
 * An immutable wrap object that contains information of a cache update notification
 */
public final class CacheUpdateNotification {

	/**
	 * The type of the cache
	 */
	private CacheType cacheType;

	/**
	 * A cache entry
	 */
	private CachePayLoad payload;

	/**
	 * Neither argument is checked, so either may be null, and the fields have no setters once
	 * constructed.
	 */
	public CacheUpdateNotification(CacheType cType, CachePayLoad entry) {
		this.cacheType = cType;
		this.payload = entry;
	}

	public CacheType getCacheType() {
		return this.cacheType;
	}

	public CachePayLoad getPayload() {
		return this.payload;
	}
}
