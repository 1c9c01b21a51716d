package com.amazon.ebook.framework.kos.event;

import com.amazon.ebook.framework.kos.content.ContentItem;

import java.net.URI;

/**
 * Told when content is added to or removed from the device; may veto a removal.
 */
public interface ContentListener extends RemoveQueryListener {

    /**
     * Throw VetoRemoveException to keep the item.
     */
    void beforeRemove(ContentItem item) throws VetoRemoveException;

    void onContentAdded(URI uri);

    void onContentRemoved(URI uri);

    // The remove query events, as content events.
    default void onRemoveQuery(ContentItem item) throws VetoRemoveException { beforeRemove(item); }

    /**
     * These forwards let a ContentListener register as a RemoveQueryListener without more code.
     */
    default void onItemAdded(URI uri) { onContentAdded(uri); }

    default void onItemRemoved(URI uri) { onContentRemoved(uri); }
}
