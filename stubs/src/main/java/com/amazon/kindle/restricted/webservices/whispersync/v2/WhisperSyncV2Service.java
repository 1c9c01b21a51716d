// Stand-in for the device's webservices host API (webservices.whispersync.v2): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.whispersync.v2;

public class WhisperSyncV2Service {
    public void addDataSetChangeListener(DataSetChangeListener a0) { }
    public void addWhispersyncListener(Object a0) { }
    public void deleteDataSet(String a0, String a1, String a2) { }
    public boolean isRemoteReady() { return false; }
    public Object openDataSet(String a0, String a1, boolean a2, String a3) { return null; }
    public void removeDataSetChangeListener(DataSetChangeListener a0) { }
    public void saveDataSet(String a0, String a1, String a2) { }
    public void unregisterNamespace(String a0, String a1) { }
}
