package com.amazon.ebook.framework.kos.content;

/**
 * Told of the changes of the collections.
 */
public interface CollectionListener {

    /**
     * Called for each change. The event's type tells which of its fields are set.
     */
    void onCollectionChanged(CollectionEvent event);
}
