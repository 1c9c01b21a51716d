package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.framework.kos.content.ContentCollection;
import com.amazon.ebook.framework.kos.content.ContentItem;

import java.net.URI;
import java.util.List;

/**
 * A content collection that also answers ownership, filtering, lookup by URI and sync and cache
 * figures.
 */
public interface CatalogService
extends ContentCollection {

    /**
     * Tests whether the specified item is owned.
     *
     * @return true if the item is owned; false otherwise.
     */
    public abstract boolean isOwned(ContentItem item);

    /**
     * Filters a list of items.
     *
     * @return a list of items
     */
    public abstract List filterItems(List items);

    /**
     * Refreshes data in the catalog.
     */
    public abstract void refresh();

    /**
     * Looks up a catalog item by its URI
     *
     * @return a catalog entry
     */
    public abstract CatalogEntry findItem(URI uri);

    /**
     * Gets a list of all items.
     *
     * @return a list of items
     */
    public abstract List getItems();

    /**
     * Gets the last sync time
     *
     * @return time as long
     */
    public abstract long getLastSyncTime();

    /**
     * Gets the cache size
     *
     * @return cache size as long
     */
    public abstract long getCacheSize();

}
