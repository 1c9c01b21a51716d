// Stand-in for the device's content read-state service: told when an item's read state changes.
package com.amazon.kindle.content.catalog.readstate;

import com.amazon.kindle.content.catalog.readstate.model.ContentReadStateRecord;
import com.amazon.kindle.content.catalog.readstate.model.ContentReadStateRecordBatch;

public interface ContentReadStateListener {
    /** One item's read state changed. */
    void a(ContentReadStateRecord record);

    /** Several items' read states changed. */
    void a(ContentReadStateRecordBatch recordBatch);
}
