package com.amazon.ebook.booklet.reader.sdk;

/**
 * Parameters used in cache control.
 */
public interface BookCacheParams {
    /**
     * Returns the cache key.
     * @return The cache key.
     */
    String getCacheKey() throws Exception;
}
