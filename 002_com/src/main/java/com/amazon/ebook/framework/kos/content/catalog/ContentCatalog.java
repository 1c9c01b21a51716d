package com.amazon.ebook.framework.kos.content.catalog;

import java.util.Iterator;

/**
 * The content catalog: the union of the device's catalogs. One instance per system, set by
 * the implementation's factory method.
 */
public abstract class ContentCatalog {

    protected static ContentCatalog instance = null;

    /** @return the content catalog, or null before it was created */
    public static ContentCatalog getInstance() {
        return instance;
    }

    /** @return an iterator over the items of all catalogs */
    public abstract Iterator catalogItemIterator();
}
