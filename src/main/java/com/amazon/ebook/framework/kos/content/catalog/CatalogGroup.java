package com.amazon.ebook.framework.kos.content.catalog;

import java.util.List;

/**
 * A group of catalog items.
 */
public interface CatalogGroup {

    /** The items of the group (CatalogItems). */
    List getItems();

    /**
     * The title of the group.
     */
    String getTitle();
}
