package com.amazon.ebook.framework.kos.content.catalog;

import com.amazon.ebook.framework.kos.content.ContentItem;

/**
 * A group of catalog items shown as one item (the issues of a periodical...).
 */
public interface CatalogItemGroup extends ContentItem {
}
