package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.framework.kos.content.ContentItem;

import java.net.URI;
import java.util.List;

/**
 * A source of content items that the content catalog searches in turn.
 */
public interface Catalog {

    /** @return the items of the enabled catalog */
    List list();

    /** @return the items, also of a disabled catalog when forceEnabled is set */
    List listWithDisabled(boolean forceEnabled);

    /** Asks the catalog to rebuild its item list. */
    void requestRescan();

    /** @return the item at the given location, or null */
    ContentItem getCatalogItem(URI uri);

    /** @return the item with the given name hash, or null */
    ContentItem getCatalogItemByHash(String hash);
}
