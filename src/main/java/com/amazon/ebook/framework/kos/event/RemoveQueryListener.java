package com.amazon.ebook.framework.kos.event;

import com.amazon.ebook.framework.kos.content.ContentItem;

import java.net.URI;

/**
 * Asked before a content item is removed, and told when items are added or removed.
 */
public interface RemoveQueryListener {

    /** @throws VetoRemoveException to keep the item */
    void onRemoveQuery(ContentItem item) throws VetoRemoveException;

    /**
     * Called after the item is added.
     */
    void onItemAdded(URI uri);

    /**
     * Called after the item is removed.
     */
    void onItemRemoved(URI uri);
}
