package com.amazon.ebook.framework.kos.content.catalog;

import java.util.List;

/**
 * Supplies a list of items on request.
 */
public interface ItemListProvider {

    /**
     * Returns a list of items.
     */
    public List getItemList();
}
