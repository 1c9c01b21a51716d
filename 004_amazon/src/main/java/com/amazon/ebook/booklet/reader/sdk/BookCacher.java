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
    void cachePosition(Position pos);

    /**
     * Closes the cacher.
     */
    void close();
}
