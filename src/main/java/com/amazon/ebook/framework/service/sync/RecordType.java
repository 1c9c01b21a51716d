package com.amazon.ebook.framework.service.sync;

/**
 * The kinds of sync record; a collection's item joins the kinds of Model.
 */
public class RecordType extends Model {
    /**
     * An extra kind beyond Model's own, for an item inside a collection.
     */
    public static final RecordType COLLECTION_ITEM = new RecordType("collection_item");

    protected RecordType(String name) {
        super(name);
    }
}
