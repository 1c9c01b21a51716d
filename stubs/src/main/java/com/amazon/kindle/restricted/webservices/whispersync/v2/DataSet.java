// Stand-in for the device's sync service (keeps named data sets in step with the maker's servers; no server here): a named set of records, kept in memory on this device.
package com.amazon.kindle.restricted.webservices.whispersync.v2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSet {
    private final String name;
    private final Map records = new LinkedHashMap();
    private long syncCount;
    private boolean enabled = true;

    public DataSet(String name) {
        this.name = name;
    }

    /** @return the value of the key, or null */
    public synchronized String get(String key) {
        Record record = (Record) records.get(key);
        return record == null || record.isDeleted() ? null : record.getValue();
    }

    public synchronized void put(String key, String value) {
        records.put(key, new Record(name, key, value, System.currentTimeMillis(), ++syncCount, false));
    }

    public synchronized void remove(String key) {
        records.put(key, new Record(name, key, null, System.currentTimeMillis(), ++syncCount, true));
    }

    /** Sends the changes to the server: there is none. */
    public void commit(boolean bulk) { }

    public synchronized void setEnabled(boolean enabled) { this.enabled = enabled; }

    /** @return the records changed after the time (milliseconds) */
    public synchronized RecordIterator getRecordIterator(long modifiedAfter) {
        List changed = new ArrayList();
        for (Iterator it = records.values().iterator(); it.hasNext();) {
            Record record = (Record) it.next();
            if (record.getModifiedTime() > modifiedAfter) {
                changed.add(record);
            }
        }
        return new RecordIterator(changed);
    }

    /** @return the records changed after the server sync count */
    public synchronized RecordIterator getRecordsSince(long serverSyncCount) {
        List changed = new ArrayList();
        for (Iterator it = records.values().iterator(); it.hasNext();) {
            Record record = (Record) it.next();
            if (record.getServerSyncCount() > serverSyncCount) {
                changed.add(record);
            }
        }
        return new RecordIterator(changed);
    }
}
