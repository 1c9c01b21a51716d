// Stand-in for the device's sync service (keeps named data sets in step with the maker's servers; no server here): goes through records in batches.
package com.amazon.kindle.restricted.webservices.whispersync.v2;

import java.util.List;

public class RecordIterator {
    private final List records;
    private boolean done;

    RecordIterator(List records) {
        this.records = records;
    }

    public boolean hasNext() { return !done && !records.isEmpty(); }

    /** @return the next batch: all remaining records */
    public Record[] nextBatch() {
        done = true;
        return (Record[]) records.toArray(new Record[records.size()]);
    }

    public Record[] nextRecords() { return nextBatch(); }
}
