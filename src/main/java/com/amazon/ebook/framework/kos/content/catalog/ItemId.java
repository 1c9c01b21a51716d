package com.amazon.ebook.framework.kos.content.catalog;

/**
 * The identity of a catalog item (its file path, its store key...): two ids are equal when they
 * name the same item, so ids can key maps of items.
 */
public abstract class ItemId {

    /**
     * Both are abstract so each subclass defines equals and hashCode together; they must agree for
     * ids to work as map keys.
     */
    public abstract boolean equals(Object obj);

    public abstract int hashCode();
}
