// Stand-in for the device's sync service: data sets are kept in memory, nothing reaches a server.
package com.amazon.kindle.restricted.webservices.whispersync.v2;

public class WhisperSyncV2Service {
    private final java.util.Map dataSets = new java.util.HashMap();

    public void addDataSetChangeListener(DataSetChangeListener a0) { }
    public void addWhispersyncListener(Object a0) { }
    /** Deletes the data set of the namespace, name and profile. */
    public synchronized void deleteDataSet(String namespace, String name, String profileId) throws java.io.IOException {
        dataSets.remove(namespace + "/" + profileId + "/" + name);
    }
    public boolean isRemoteReady() { return false; }
    /** @return the data set of the namespace, name and profile, made when missing (refresh: nothing to fetch here) */
    public synchronized DataSet openDataSet(String namespace, String name, boolean refresh, String profileId) throws java.io.IOException {
        String key = namespace + "/" + profileId + "/" + name;
        DataSet dataSet = (DataSet) dataSets.get(key);
        if (dataSet == null) {
            dataSet = new DataSet(name);
            dataSets.put(key, dataSet);
        }
        return dataSet;
    }

    public DataSet getDataSet(String namespace, String name, boolean refresh, String profileId) throws java.io.IOException {
        return openDataSet(namespace, name, refresh, profileId);
    }

    /** Deletes every data set of the namespace and profile. */
    public synchronized void deleteAllData(String namespace, String profileId) {
        String prefix = namespace + "/" + profileId + "/";
        for (java.util.Iterator it = dataSets.keySet().iterator(); it.hasNext();) {
            if (((String) it.next()).startsWith(prefix)) {
                it.remove();
            }
        }
    }
    public void removeDataSetChangeListener(DataSetChangeListener a0) { }
    public void saveDataSet(String a0, String a1, String a2) { }
    public void unregisterNamespace(String a0, String a1) { }
}
