// Stand-in for the device's webservices host API (webservices.whispersync.v2): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.whispersync.v2;

public class DataSet {
    public void commit(boolean a0) { }
    public boolean get(String a0) { return false; }
    public RecordIterator getRecordIterator(long a0) { return null; }
    public void put(String a0, String a1) { }
    public void remove(String a0) { }
    public void setEnabled(boolean a0) { }
}
