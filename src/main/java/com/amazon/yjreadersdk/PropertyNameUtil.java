/*
 * Converts between PropertyName constants and the integer indexes of a native name-to-index map,
 * fetched once when first needed. The reverse map is built from it only when an index is looked
 * up.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PropertyNameUtil {
	
	private static Map propertyNameIndexMap;
	
	private static Map indexPropertyNameMap;
	
	public static List getAllPropertyNames(){
		if(propertyNameIndexMap == null){
			propertyNameIndexMap = getPropertyNameIndexMap();
		}
		Iterator iter = propertyNameIndexMap.entrySet().iterator();
		// Collects every name missing from PropertyName before failing, so the exception lists all
		// of them rather than just the first.
		boolean exceptionThrown = false;
		String failureMessage = "";
		List propNames = new ArrayList();
		while (iter.hasNext()) {
			Map.Entry mapEntry = (Map.Entry) iter.next();
			try {
				propNames.add(PropertyName.valueOf((String)mapEntry.getKey()));
			} catch (Exception e) {
				exceptionThrown = true;
				failureMessage += e.getMessage() + "\n";
			}
        }
		if(exceptionThrown){
			throw new RuntimeException("PropertyName entries missing :" + failureMessage);
		}
		return propNames;
	}
	
	public static int getIndexFromPropertyName(PropertyName propertyName)
	{
		if(propertyNameIndexMap == null){
			propertyNameIndexMap = getPropertyNameIndexMap();
		}
		// Throws NullPointerException if the name is not a key of the native map.
		return ((Integer)propertyNameIndexMap.get(propertyName.name())).intValue();
	}

	public static PropertyName getPropertyNameTypeFromIndex(
			int propertyNameIndex)
	{
		PropertyName result;
		
		if(indexPropertyNameMap == null){
			init();
		}
		String propertyNameString = (String)indexPropertyNameMap.get(new Integer(propertyNameIndex));
		try {
			// Unlike ObserverTypeUtil, an unknown index or name falls back to kProperty_Invalid
			// instead of throwing.
			result = PropertyName.valueOf(propertyNameString);
		} catch (Exception e) {
			result = PropertyName.kProperty_Invalid;
		}
		return result;
	}

	// Builds the index-to-name map from the name-to-index map
	private static void init() {
		
		// Reuses a forward map already loaded by the other methods and fetches it only when none
		// has been loaded.
		if(propertyNameIndexMap == null){
			propertyNameIndexMap = getPropertyNameIndexMap();
		}
		
		indexPropertyNameMap = new HashMap();
		
		Iterator iter = propertyNameIndexMap.entrySet().iterator();
				
		while (iter.hasNext()) {
			Map.Entry mapEntry = (Map.Entry) iter.next();
			indexPropertyNameMap.put((Integer) mapEntry.getValue(), (String) mapEntry.getKey());
        }
		
	}
	
	private static native Map getPropertyNameIndexMap();
	
}
