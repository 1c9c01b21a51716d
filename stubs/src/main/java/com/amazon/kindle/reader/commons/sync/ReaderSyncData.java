// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.sync;

public interface ReaderSyncData {
    public enum ReaderSyncDataTypeEnum {
        LAST_ACCESS_TIME, LPR_POSITION;
    }
    /** The catalog entry of the synced book. */
    com.amazon.kindle.content.catalog.CatalogEntry getCatalogEntry();
    /** The synced values by kind (LPR_POSITION: Integer, LAST_ACCESS_TIME: Date). */
    java.util.Map<ReaderSyncDataTypeEnum, Object> getSyncDataMap();
}
