package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.ContentType;

import java.util.Iterator;
import java.util.List;

/**
 * A group of catalog items shown as one entry (the issues of a periodical, a file collection).
 * Its content type is its status; its summary is the author line built from its items.
 */
public interface ContentGroup extends CatalogItemGroup {

    List getGroupItems();

    void addItem(ContentItem item);

    void sortItems();

    void setStatus(ContentType status);

    ContentType getStatus();

    void setSource(String source);

    void updateAuthor();

    boolean isPeriodical();

    /**
     * These defaults map the generic names onto the group's own methods, so an implementation only
     * defines the latter.
     */
    default List getItems() { return getGroupItems(); }

    default void setContentType(ContentType type) { setStatus(type); }

    default ContentType getGroupContentType() { return getStatus(); }

    default void updateSummary() { updateAuthor(); }

    /** Periodicals come in dated issues. */
    default boolean hasDatedIssues() { return isPeriodical(); }

    /** @return true when an item's timestamp lies within the given milliseconds of now */
    default boolean isRecent(long window) {
        // Timestamps are compared in milliseconds since the epoch. With a window of 86400000 (one
        // day), an item stamped two hours ago counts as recent.
        long since = System.currentTimeMillis() - window;
        // An empty group gives false; an element that is not a ContentItem throws
        // ClassCastException.
        for (Iterator i = getGroupItems().iterator(); i.hasNext(); ) {
            Object stamp = ((ContentItem) i.next()).getValue(ContentKeys.TIMESTAMP);
            // A missing timestamp, or one that is not a Long, never counts as recent.
            if (stamp instanceof Long && ((Long) stamp).longValue() >= since) return true;
        }
        return false;
    }
}
