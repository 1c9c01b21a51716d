package com.amazon.ebook.framework.impl.catalog;

import java.util.List;

/**
 * A store of catalog items that lists them.
 */
public interface CatalogStorage {

    List getItems();
}
