// Stand-in for the device's sync service (keeps named data sets in step with the maker's servers; no server here): one key and value of a data set.
package com.amazon.kindle.restricted.webservices.whispersync.v2;

public class Record {
    private final String datasetName;
    private final String key;
    private final String value;
    private final long modifiedTime;
    private final long serverSyncCount;
    private final boolean deleted;

    public Record(String datasetName, String key, String value, long modifiedTime, long serverSyncCount, boolean deleted) {
        this.datasetName = datasetName;
        this.key = key;
        this.value = value;
        this.modifiedTime = modifiedTime;
        this.serverSyncCount = serverSyncCount;
        this.deleted = deleted;
    }

    public String getDatasetName() { return datasetName; }
    public String getKey() { return key; }
    public String getValue() { return value; }
    public long getModifiedTime() { return modifiedTime; }
    public long getServerSyncCount() { return serverSyncCount; }
    public boolean isDeleted() { return deleted; }
    /** @return whether the record reached the server; never here */
    public boolean isSynced() { return false; }
}
