package com.amazon.ebook.booklet.pdfreader.impl;

import java.util.Collection;

/**
 * A size-bounded cache of page objects (pages, rendered page images) keyed by a long identifier.
 */
public interface PDFCache {

    /** Raises the capacity by the given size. */
    void growCapacity(long size);

    void setCapacity(long size);

    /** Stores an object of the given size; false when it does not fit. */
    boolean put(long identifier, Object object, long size) throws PDFCacheException;

    Object get(long identifier);

    boolean remove(long identifier);

    /** Marks the entry as just used. */
    void touch(long identifier);

    void clear();

    Collection getValues();

    /** The cached values, least recently used first. */
    Collection getValuesOldestFirst();
}
