package com.amazon.ebook.framework.kos.content;

/**
 * The secondary catalog: items known from the account's library that are not on the device.
 */
public interface SecondaryCatalogSource {

    /**
     * The named collection of that name, as a content item. The secondary catalog keeps its
     * collections as collection records, not items: none by default.
     */
    default NamedCollection getCollection(com.amazon.ebook.util.text.QualifiedName name) {
        // Callers must accept null: no secondary catalog here returns a collection.
        return null;
    }
}
