package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.kos.content.catalog.Catalog;

/**
 * The root catalog: items that lie under no search path of the device.
 */
public interface RootCatalog extends Catalog {
}
