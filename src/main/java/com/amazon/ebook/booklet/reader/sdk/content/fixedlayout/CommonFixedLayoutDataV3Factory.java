/*
 * Creates the common v3 fixed layout settings object and turns an object stored under the older
 * fixed layout key into one. getLegacyKeys names the single old key this factory can migrate,
 * migrate builds the replacement from such an object, and getKey gives the key new objects are
 * stored under.
 */
package com.amazon.ebook.booklet.reader.sdk.content.fixedlayout;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.MigrateDataStoreFactory;

import java.util.HashMap;

public class CommonFixedLayoutDataV3Factory implements DataStoreFactory, MigrateDataStoreFactory {
    private static String[] legacyKeys = new String[1];
    static {
        // key of the older fixed layout data that can be migrated
        legacyKeys[0] = FixedLayoutDataObject.KEY;
    }
    
    @Override
    public DataStoreObject createObject(Object parent) {
        return new CommonFixedLayoutDataObjectV3();
    }

    @Override
    public DataStoreObject migrate(DataStoreObject object) {
        if ((object.getKey() == FixedLayoutDataObject.KEY)) {
            // The copy starts from the common v3 defaults and carries over only animate, option2
            // and option3 from the old object.
            return new CommonFixedLayoutDataObjectV3((FixedLayoutDataObject)object);
        } else {
            return null;
        }
    }
    
    @Override
    public String[] getLegacyKeys() {
        return legacyKeys;
    }

    @Override
    public String getKey() {
        return CommonFixedLayoutDataObjectV3.KEY;
    }
    
    @Override
    public HashMap getMigrateMap() {
        return null;
    }
    
    @Override
    public void applyMigrateMap(HashMap map) {
        
    }
}
