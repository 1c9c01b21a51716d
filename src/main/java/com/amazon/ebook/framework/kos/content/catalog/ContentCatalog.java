package com.amazon.ebook.framework.kos.content.catalog;

import java.util.Iterator;

/**
 * The content catalog: the union of the device's catalogs. One instance per system, set by
 * the implementation's factory method.
 */
public abstract class ContentCatalog implements CatalogContent {

    /**
     * Set by the implementation's factory; stays null until then, so getInstance may return null.
     */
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

    /** Rescans every catalog and tells the listeners. */
    public abstract void invalidateAllItems();

    /** Registers a listener told when the catalogs' items changed. */
    public abstract void addFileSystemListener(com.amazon.ebook.framework.kos.event.FileSystemListener listener);

    /** Registers a listener asked before items are removed and told of added and removed ones. */
    public abstract void addRemoveQueryListener(com.amazon.ebook.framework.kos.event.RemoveQueryListener listener);

    /** @return the free reading items not yet deleted */
    public abstract java.util.List getPendingRffItems();

    /** @return the item at the location, or null */
    public abstract com.amazon.ebook.framework.kos.content.ContentItem findItemByUri(java.net.URI path);

    /**
     * A ContentListener is a RemoveQueryListener, and its default methods pass the remove query
     * events on to beforeRemove, onContentAdded and onContentRemoved.
     */
    public void addContentListener(com.amazon.ebook.framework.kos.event.ContentListener listener) { addRemoveQueryListener(listener); }

    /**
     * getRffItems and getPendingRffItems return the same list.
     */
    public java.util.List getRffItems() { return getPendingRffItems(); }

    /**
     * The aliases getItemIterator and getItems return the same iterator as catalogItemIterator.
     */
    public Iterator getItemIterator() { return catalogItemIterator(); }

    /**
     * Both getItem and findByUri return null when no item is at the URI.
     */
    public com.amazon.ebook.framework.kos.content.ContentItem getItem(java.net.URI uri) { return findItemByUri(uri); }

    public com.amazon.ebook.framework.kos.content.ContentItem findByUri(java.net.URI uri) { return findItemByUri(uri); }

    /** Tells the listeners that the catalogs' items changed (after a scan pass). */
    public void refresh() { fireChanged(); }

    /**
     * The same notice as refresh; listeners cannot tell the two apart.
     */
    public void notifyContentChanged() { fireChanged(); }

    /**
     * A null path rescans every catalog; forceRebuild goes through unchanged.
     */
    public void reloadContent(java.net.URI path, boolean forceRebuild) { invalidateItems(path, forceRebuild); }

    /** @return whether the catalog is one of the device storage's sources */
    public abstract boolean isLocalItem(Catalog catalog);

    /** @return whether the catalog's items are kept in step with the account */
    public abstract boolean canSync(Catalog catalog);

    /** Whether the volume is on the device's storage (isLocalItem). */
    public boolean isLocal(CatalogVolume volume) { return isLocalItem(volume); }

    /** Whether the volume is kept in step with the account (canSync). */
    public boolean isSynced(CatalogVolume volume) { return canSync(volume); }

    /** No volume holds content that came with the device. */
    public boolean isPreloaded(CatalogVolume volume) { return false; }

    /** The user's collections of this catalog's items. */
    public abstract com.amazon.ebook.framework.kos.content.CollectionsManager getCollections();

    /** The secondary catalog (the account's items not on the device); none by default. */
    public com.amazon.ebook.framework.kos.content.SecondaryCatalogSource getSecondaryCatalog() { return null; }

    public Iterator getItems() { return catalogItemIterator(); }

    /** The items of the local sources (all: disabled ones too). */
    public Iterator getItems(boolean all) { return catalogItemIterator(); }

    /** The items waiting for delivery after registration (read-for-free). */
    public com.amazon.ebook.framework.kos.content.ContentItemHolder getPendingItems() { return new com.amazon.ebook.framework.kos.content.ContentItemHolder(getPendingRffItems()); }

    /** Rebuilds every item from its file, without the account's state (deregistration). */
    public void clearRegisteredContent() { invalidateAllItems(); }

    /** An item has an update in the store: the catalog's listeners are told it changed. */
    public void postUpdateAvailable(com.amazon.ebook.framework.kos.event.UpdateEvent event) { fireChanged(); }
}
