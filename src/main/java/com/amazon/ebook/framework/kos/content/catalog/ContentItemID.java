package com.amazon.ebook.framework.kos.content.catalog;

/**
 * The identity of a content item (a group, a collection).
 */
public abstract class ContentItemID extends ItemId {
}
