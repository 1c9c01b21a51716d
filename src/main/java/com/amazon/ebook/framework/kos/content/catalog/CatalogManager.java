package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.framework.kos.content.CatalogItem;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.UpdateInfo;
import com.amazon.ebook.framework.kos.event.CatalogChangeListener;
import com.amazon.ebook.framework.kos.event.ContentRemovalListener;
import com.amazon.ebook.framework.kos.event.UpdateEvent;
import com.amazon.ebook.framework.kos.event.UpdateListener;

import java.io.FilenameFilter;
import java.net.URI;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract base for the library catalog; a subclass is expected to set the shared instance.
 */
public abstract class CatalogManager {

    /**
     * Stays null until a subclass assigns it, so getInstance can return null.
     */
    protected static CatalogManager instance = null;

    /**
     * Return the catalog
     */
    public abstract CatalogService getCatalog();

    /**
     * Gets an implementation of FilenameFilter that is used to filter supported content.
     */
    public abstract FilenameFilter getFileFilter();

    /**
     * Gets an implementation of Iterator that is used by this CatalogManager.
     */
    public abstract Iterator getItemIterator();

    /**
     * Returns an iterator for items registered with the CatalogManager.
     *
     * @param checkDocs whether documents are to be checked
     * @return Iterator for content items.
     */
    public abstract Iterator iterateItems(boolean checkDocs);

    /**
     * Returns the registered listeners.
     */
    public abstract List getListeners();

    public abstract void addCatalogListener(CatalogChangeListener listener);

    public abstract void removeCatalogListener(CatalogChangeListener listener);

    /**
     * Add a listener on the removing of content.
     * @param listener
     */
    public abstract void addRemoveListener(
            ContentRemovalListener listener);

    /**
     * Remove a listener on the removing of content.
     * @param listener
     */
    public abstract void removeRemoveListener(
            ContentRemovalListener listener);

    /**
     * Determines whether the content item can be removed.
     * @param item the content item in question
     * @return true if the item can be removed; false otherwise
     */
    public abstract boolean isRemovable(ContentItem item);

    /**
     * Reloads the catalog.
     */
    public abstract void reload();

    /**
     * Returns the CatalogManager singleton
     */
    public static CatalogManager getInstance() {

        // Returns null if no implementation has assigned the instance yet.
        return instance;
    }

    /**
     * Reports whether this content source is already registered with the manager.
     */
    public abstract boolean hasSource(ContentSource contentSource);

    /**
     * Returns whether the given content source can be removed from the library.
     */
    public abstract boolean canRemoveSource(ContentSource contentSource);

    /**
     * Removes all registered content sources.
     */
    public abstract void clearSources();

    /**
     * Reports whether this content source may be added to the library.
     */
    public abstract boolean canAddSource(ContentSource contentSource);

    /**
     * Adds a content source at the given URI to the library.
     * 
     * @param sourceUri URI of content source to be added
     * @param saveSource if true, the change is saved
     */
    public abstract void addItem(URI sourceUri, boolean saveSource);

    /**
     * Removes a content source from the library.
     * 
     * @param contentSourceURI URI of content source to be removed
     * @param saveSource if true, the change is saved
     */
    public abstract void removeItem(URI contentSourceURI, boolean saveSource);

    /**
     * Move a content source from an existing location to a new location.
     * @param newContentSourceLocation  URI of the content source at its new location
     * @param saveSource if true, persist the change to content source
     */
    public abstract void moveItem(URI newContentSourceLocation, boolean saveSource);

    /**
     * True while the manager is doing work that callers should wait on.
     */
    public abstract boolean isBusy();

    /**
     * Find the item associated with the given URI
     */
    public abstract ContentItem findItemByUri(URI uri);

    /**
     * Get the total number of items in the Library
     *
     * @return a count of the items in the <code>CatalogManager</code>
     */
    public abstract int getItemCount();

    /**
     * Persists the manager's current state.
     */
    public abstract void saveState();

    /**
     * @return information about an available update
     */
    public abstract UpdateInfo getUpdateInfo();

    /**
     * Method to determine whether a software update is pending.
     * 
     * @return true/false
     */
    public abstract boolean hasPendingUpdate();

    /**
     * Register a listener to get notified of new software update.
     */
    public abstract void addUpdateListener(UpdateListener updateListener);

    /**
     * Unregister a listener set previously via
     * {@link #addUpdateListener(UpdateListener)}.
     */
    public abstract void removeUpdateListener(UpdateListener updateListener);

    /**
     * Notify all of the update listeners.
     */
    public abstract void notifyEvent(UpdateEvent updateEvent);

    /** The groups the catalog's items are in, and when their items are purged. */
    public abstract CatalogItemGroupManager getGroupManager();

    public Iterator itemIterator(boolean checkDocs) {
        return iterateItems(checkDocs);
    }

    public CatalogItem findItem(URI uri) {
        return (CatalogItem) findItemByUri(uri);
    }

    public boolean containsItem(ContentItem item) {
        return item != null && findItemByUri(item.getUri()) != null;
    }

    public void commit() {
        saveState();
    }

    /** True while the catalog is busy (scanning its volumes). */
    public boolean isScanning() {
        return isBusy();
    }

    public Iterator contentIterator() {
        return getItemIterator();
    }

    /** Adds a listener for content changes to the catalog's listeners. */
    public void addContentEventListener(com.amazon.ebook.framework.kos.event.ContentEventListener listener) {
        getListeners().add(listener);
    }
}
