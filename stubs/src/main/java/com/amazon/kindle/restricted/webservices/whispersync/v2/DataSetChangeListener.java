// Stand-in for the device's sync service: told when data sets change or finish syncing.
package com.amazon.kindle.restricted.webservices.whispersync.v2;

public interface DataSetChangeListener {
    default void onDataSetUpdated(String namespace, String dataSetName) { }
    default void onDataSetSynced(String dataSetName, String localVersion, boolean locallyModified) { }
    default void onSyncCompleted(String namespace, boolean success) { }
}
