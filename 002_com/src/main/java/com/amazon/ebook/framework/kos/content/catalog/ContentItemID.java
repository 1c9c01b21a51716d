package com.amazon.ebook.framework.kos.content.catalog;

/**
 * The identity of a content item (a group, a collection) under the name those items use.
 */
public abstract class ContentItemID extends ItemId {
}
