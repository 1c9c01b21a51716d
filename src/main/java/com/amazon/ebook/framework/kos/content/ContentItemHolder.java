package com.amazon.ebook.framework.kos.content;

import com.amazon.ebook.framework.kos.content.catalog.ContentCatalog;

import java.util.List;

/**
 * A set of catalog items (e.g. those waiting for delivery).
 */
public class ContentItemHolder {

    private final List items;

    public ContentItemHolder(List items) {
        // The list is not copied, so reset clears the caller's list too.
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    /** Rebuilds the held items from their files (force: even when unchanged) and empties the holder. */
    public void reset(boolean force) {
        // Each item's URI is invalidated in the shared catalog before the list is emptied.
        for (int i = 0; i < items.size(); i++) {
            ContentCatalog.getInstance().invalidateItems(((ContentItem) items.get(i)).getUri(), force);
        }
        items.clear();
    }
}
