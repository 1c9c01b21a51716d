package com.amazon.ebook.framework.service.sync;

import java.util.ArrayList;
import java.util.List;

/**
 * The pending sync records of one collection.
 */
public class CollectionSyncEntry {
    private final String collection;
    private final List records = new ArrayList();

    public CollectionSyncEntry(String collection) {
        this.collection = collection;
    }

    public String getCollection() {
        return collection;
    }

    /** @return the records not yet sent, oldest first */
    public synchronized List getRecords() {
        // Returns a copy, so callers can iterate while records are being added. The record arrays
        // are shared.
        return new ArrayList(records);
    }

    /**
     * Package-private, so records are added only from within the sync package.
     */
    synchronized void add(String[] record) {
        records.add(record);
    }
}
