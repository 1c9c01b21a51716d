package com.amazon.ebook.framework.kos.event;

import com.amazon.ebook.framework.kos.content.ContentItem;

import java.net.URI;

/**
 * Notified around item removal, and can veto a removal before it happens.
 */
public interface ContentRemovalListener {

    /**
     * Fired when a content item is about to be deleted. Listeners can veto the
     * removal of a given content item by throwing a VetoRemoveException.
     *
     * @param item the content item about to be removed
     */
    void onRemoving(ContentItem item)
    throws VetoRemoveException;

    /**
     * Fired after an item is removed from the catalog.
     *
     * @param pathOfRemovedContent the path of the removed content
     */
    void onRemoved(URI pathOfRemovedContent);

    /**
     * Fired when a request to remove an item has failed.
     *
     * @param uri the URI of the item the removal request applies to.
     */
    void onRemoveFailed(URI uri);

}
