// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.sync;

public interface ReaderSyncData {
    public enum ReaderSyncDataTypeEnum {
        LAST_ACCESS_TIME, LPR_POSITION;
    }
    Object getCatalogEntry(); // TODO ?CHAIN .getLocation();
    Object getSyncDataMap(); // TODO ?ARG return syncReader(path, syncData.getSyncDataMap());
}
