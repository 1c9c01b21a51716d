package com.amazon.ebook.kindlemembershipservice.enums;

/**
 * An enum that represents a certain type of cache a cache update notification
 * for.
 */
public enum CacheType {
	/**
	 * This is the only constant, so every CacheUpdateNotification names the customer status cache.
	 */
	CUSTOMER_STATUS_CACHE
}
