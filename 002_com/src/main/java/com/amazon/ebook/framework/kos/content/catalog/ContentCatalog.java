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

    /** Rescans the catalogs covering a path (all catalogs for null). */
    public abstract void invalidateItems(java.net.URI path, boolean forceRebuild);

    /** Tells the listeners that the item list has changed. */
    public abstract void fireChanged();

    // Other names callers use for the members above.
    public void notifyContentChanged() { fireChanged(); }

    public void reloadContent(java.net.URI path, boolean forceRebuild) { invalidateItems(path, forceRebuild); }
}
