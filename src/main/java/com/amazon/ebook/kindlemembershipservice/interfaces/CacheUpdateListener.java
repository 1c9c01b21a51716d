package com.amazon.ebook.kindlemembershipservice.interfaces;

import com.amazon.ebook.kindlemembershipservice.cache.CacheUpdateNotification;

/**
 * Listeners for cache update operations
 *
 *
 */
public interface CacheUpdateListener {

    /**
     * Method to notify the cache update operations
     *
     * @param cacheUpdateNotification
     *            Notification class to describe the cache update notification
     */
    void onCacheUpdate(CacheUpdateNotification cacheUpdateNotification);

    default void onCacheUpdated(CacheUpdateNotification cacheUpdateNotification) { onCacheUpdate(cacheUpdateNotification); }
}
