// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.content;

import com.amazon.kindle.content.catalog.CatalogEntry;

public class DefaultCatalogEntry {
    /** The shared entry with no properties (cells that show no catalog item). */
    public static final CatalogEntry EMPTY = new com.amazon.kindle.content.catalog.CatalogItem(null);
}
