// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.content;

import com.amazon.kindle.content.catalog.CatalogEntry;

public class DefaultCatalogEntry {
    public static CatalogEntry EMPTY;
}
