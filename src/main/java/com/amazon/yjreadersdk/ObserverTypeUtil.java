/*
 * Maps observer types to and from the integer indexes of a native name-to-index map, loading that
 * map on first use and building the reverse map from it.
 */
package com.amazon.yjreadersdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * convert to/from enums for ObserverType
 *
 */
public class ObserverTypeUtil {
	
	private static Map observerTypeIndexMap;
	
	private static Map indexObserverTypeMap;
	
	public static int getIndexFromObserverType(ObserverType type)
	{
		if(observerTypeIndexMap == null){
			init();
		}
		// A name absent from the native map makes get return null, so intValue throws
		// NullPointerException.
		return ((Integer)observerTypeIndexMap.get(type.name())).intValue();
	}

	public static ObserverType getObserverTypeFromIndex(
			int observerTypeIndex)
	{
		ObserverType result;
		
		if(indexObserverTypeMap == null){
			init();
		}
		// An unknown index yields a null name, which ObserverType.valueOf rejects, and that
		// surfaces as the RuntimeException below.
		String observerTypeString = (String)indexObserverTypeMap.get(new Integer(observerTypeIndex));
		try {
			result = ObserverType.valueOf(observerTypeString);
		} catch (Exception e) {
			throw new RuntimeException("No Entry found in ObserverType for: " + observerTypeString);
		}
		return result;
	}

	// Only call if both maps are null
	private static void init() {
		
		observerTypeIndexMap = getObserverTypeIndexMap();
		indexObserverTypeMap = new HashMap();
		
		Iterator iter = observerTypeIndexMap.entrySet().iterator();
				
		while (iter.hasNext()) {
			Map.Entry mapEntry = (Map.Entry) iter.next();
			// Reverses each entry; if two names share an index, whichever entry the iteration
			// visits last wins.
			indexObserverTypeMap.put(mapEntry.getValue(), mapEntry.getKey());
        }
		
	}
	
	private static native Map getObserverTypeIndexMap();
	
}
