package com.amazon.ebook.framework.kos.event;

/**
 * Registered with the catalog manager for changes of the catalog.
 */
public interface CatalogChangeListener {
}
