// Stand-in for the device's webservices host API (webservices.whispersync.v2): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.whispersync.v2;

public class Record {
    public Object getDatasetName() { return null; }
    public Object getKey() { return null; }
    public Object getModifiedTime() { return null; }
    public Object getServerSyncCount() { return null; }
    public Object getValue() { return null; }
    public Object isDeleted() { return null; }
    public Object isSynced() { return null; }
}
