package com.amazon.ebook.framework.impl.catalog;

/**
 * The catalog service of the booklet environment; its items form the root catalog.
 */
public interface Catalog extends RootCatalog {
}
