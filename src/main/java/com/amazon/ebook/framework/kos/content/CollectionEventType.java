/*
 * The fixed set of change kinds a collection event can carry, each a TypesafeEnum constant built
 * from a lowercase label; the protected constructor lets new kinds be made only within this
 * package or in subclasses.
 */
package com.amazon.ebook.framework.kos.content;

/**
 * What changed in the collections.
 */
public class CollectionEventType extends com.amazon.ebook.util.lang.TypesafeEnum {
    public static final CollectionEventType CREATED = new CollectionEventType("created");
    public static final CollectionEventType CREATED_WITH_ITEM = new CollectionEventType("created_with_item");
    public static final CollectionEventType DELETED = new CollectionEventType("deleted");
    public static final CollectionEventType RENAMED = new CollectionEventType("renamed");
    public static final CollectionEventType ITEM_ADDED = new CollectionEventType("item_added");
    public static final CollectionEventType ITEM_REMOVED = new CollectionEventType("item_removed");
    public static final CollectionEventType MERGED = new CollectionEventType("merged");

    /**
     * The label is handed unchanged to TypesafeEnum, so each constant's label is the string
     * written beside it above.
     */
    protected CollectionEventType(String value) {
        super(value);
    }
}
