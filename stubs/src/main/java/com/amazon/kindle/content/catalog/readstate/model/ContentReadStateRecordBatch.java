// Stand-in for the device's content read-state service: several read-state changes delivered together.
package com.amazon.kindle.content.catalog.readstate.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentReadStateRecordBatch {
    private final List<ContentReadStateRecord> records;

    public ContentReadStateRecordBatch(List<ContentReadStateRecord> records) {
        this.records = Collections.unmodifiableList(new ArrayList<ContentReadStateRecord>(records));
    }

    /** The records of the batch. */
    public List<ContentReadStateRecord> bld() { return records; }
}
