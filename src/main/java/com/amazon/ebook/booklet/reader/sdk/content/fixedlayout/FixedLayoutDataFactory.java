/*
 * Lets the data store create the three-setting fixed layout object kept under its key; each new
 * object starts with animate, option2 and option3 set to true until read replaces all three.
 */
package com.amazon.ebook.booklet.reader.sdk.content.fixedlayout;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

public class FixedLayoutDataFactory implements DataStoreFactory {
    @Override
    public DataStoreObject createObject(Object parent) {
        return new FixedLayoutDataObject();
    }

    @Override
    public String getKey() {
            return FixedLayoutDataObject.KEY;
    }
    
    @Override
    public HashMap getMigrateMap() {
        return null;
    }
    
    @Override
    public void applyMigrateMap(HashMap map) {
        
    }
}
