package com.amazon.ebook.framework.kos.content;

/**
 * The properties a collection keeps.
 */
public class CollectionProperty extends com.amazon.ebook.util.lang.TypesafeEnum {

    /** When the collection was last opened, in milliseconds. */
    public static final CollectionProperty LAST_ACCESS = new CollectionProperty("lastAccess");

    /**
     * Protected, so further properties come only from subclasses.
     */
    protected CollectionProperty(String value) {
        super(value);
    }
}
