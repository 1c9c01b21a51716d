/*
 * Keeps the root catalog's items in a list in memory, guarded by the instance lock; listing hands
 * out copies, and lookups scan the list in order and return the first item whose URI or hash
 * matches, or null.
 */
package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.kos.content.ContentItem;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The root catalog service: the items outside the search paths, held in memory.
 */
public class CatalogServiceImpl implements Catalog {

    private final List items = new ArrayList();

    public CatalogServiceImpl(BookletEnvironment host) {
    }

    public synchronized List list() {
        // A copy, so callers iterate without holding the lock.
        return new ArrayList(items);
    }

    public List listWithDisabled(boolean forceEnabled) {
        // forceEnabled changes nothing here; the result is the same copy list() returns.
        return list();
    }

    public void requestRescan() {
    }

    public synchronized ContentItem getCatalogItem(URI uri) {
        for (int i = 0; i < items.size(); i++) {
            ContentItem item = (ContentItem) items.get(i);
            // A null uri matches no item, so the lookup returns null.
            if (uri != null && uri.equals(item.getUri())) {
                return item;
            }
        }
        return null;
    }

    public synchronized ContentItem getCatalogItemByHash(String hash) {
        for (int i = 0; i < items.size(); i++) {
            ContentItem item = (ContentItem) items.get(i);
            // A null hash likewise matches nothing.
            if (hash != null && hash.equals(item.getHash())) {
                return item;
            }
        }
        return null;
    }
}
