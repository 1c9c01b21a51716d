package com.amazon.ebook.framework.kos.content.catalog;

/**
 * The identity of an item of the store's library (its store key).
 */
public abstract class ItemKey extends ItemId {
}
