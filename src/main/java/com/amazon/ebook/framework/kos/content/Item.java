package com.amazon.ebook.framework.kos.content;

/**
 * A catalog entry (a content item).
 */
public interface Item extends ContentItem {
}
