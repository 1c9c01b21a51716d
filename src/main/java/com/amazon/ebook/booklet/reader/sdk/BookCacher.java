package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

/**
 * Interface for handling book caching.
 */
public interface BookCacher {
    /**
     * Cache position is used to record current reading position in the cache.
     *
     * @param pos
     *            The reading position to record
     */
    default void cachePosition(Position pos) {
    }

    /** Caches the book at the position; cachers implement this or cachePosition. */
    default void cache(Position pos) {
        cachePosition(pos);
    }

    /**
     * Closes the cacher.
     */
    default void close() {
    }
}
