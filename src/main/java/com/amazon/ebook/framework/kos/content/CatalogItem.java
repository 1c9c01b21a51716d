package com.amazon.ebook.framework.kos.content;

/**
 * An item as the catalog lists it; see {@link ContentItem}.
 */
public interface CatalogItem extends ContentItem {

    /** Whether the item was last used longer ago than the threshold (ms). */
    boolean isExpired(long threshold);
}
