package com.amazon.ebook.framework.kos.content;

/**
 * Manages the user's collections (create, rename, add and remove items).
 */
public interface CollectionsManager extends SecondaryCatalogSource {
}
