package com.amazon.ebook.framework.kos.content;

/**
 * A catalog entry (the content item under the name the catalog adapter uses).
 */
public interface Item extends ContentItem {
}
