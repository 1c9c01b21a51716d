/*
 * Lets the data store create the generic v3 fixed layout settings object, which starts with page
 * refresh and auto crop off, and gives the key it is stored under; unlike the common v3 factory,
 * it does not implement migration from older keys.
 */
package com.amazon.ebook.booklet.reader.sdk.content.fixedlayout;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

public class YJGenericFixedLayoutDataV3Factory implements DataStoreFactory {
     @Override
     public DataStoreObject createObject(Object parent) {
         return new YJGenericFixedLayoutDataObjectV3();
     }

     @Override
     public String getKey() {
             return YJGenericFixedLayoutDataObjectV3.KEY;
     }
     
     @Override
     public HashMap getMigrateMap() {
         return null;
     }
     
     @Override
     public void applyMigrateMap(HashMap map) {
         
     }
 
}
