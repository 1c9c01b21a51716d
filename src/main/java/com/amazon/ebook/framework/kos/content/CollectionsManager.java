package com.amazon.ebook.framework.kos.content;

import com.amazon.ebook.util.text.LocalizedText;

/**
 * Manages the user's collections (create, rename, add and remove items).
 */
public interface CollectionsManager extends SecondaryCatalogSource {

    boolean addItem(ContentId item, LocalizedText name);

    boolean removeItem(ContentId item, LocalizedText name);

    void delete(LocalizedText name);

    void replaceItemInAll(ContentId oldItem, ContentId newItem);

    /** Adds a catalog item (by its hash) to the named collection. */
    default boolean addToCollection(ContentItem item, LocalizedText name) {
        // Identified by hash with a null type, so it equals only ContentIds whose type is null.
        return addItem(new ContentId(item.getHash(), null), name);
    }

    default boolean removeFromCollection(ContentItem item, LocalizedText name) {
        return removeItem(new ContentId(item.getHash(), null), name);
    }

    /** Moves an item's collection membership to its replacement. */
    default void replaceItem(ContentItem oldItem, ContentItem newItem) {
        // Both ids are built the same way (hash, null type) so they match the ids addToCollection
        // stored.
        replaceItemInAll(new ContentId(oldItem.getHash(), null), new ContentId(newItem.getHash(), null));
    }
}
