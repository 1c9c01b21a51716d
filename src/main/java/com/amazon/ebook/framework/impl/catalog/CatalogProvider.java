package com.amazon.ebook.framework.impl.catalog;

/**
 * A source of catalog items: hands out the storage that holds them.
 */
interface CatalogProvider {

    /** The storage of the items (a CatalogStorage). */
    Object getStorage();
}
