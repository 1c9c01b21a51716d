/*
 * Registers each preview image kind at class load, in declaration order, in an ordinal list and a
 * name map.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Enum-like type with lookup by name and by ordinal
 * 
 */

public class PreviewImageType extends YJReaderSDKEnumBase{

	/**
	 * The static collections must be declared above the constants so they exist when each
	 * constructor runs.
	 */
	protected PreviewImageType(String name) {
		super(name);
		sOrdinalVector.add(sOrdinalCount, this);
		sNameMap.put(name, this);
		fOrdinal = sOrdinalCount++;
	}
	
	private static int sOrdinalCount = 0;
	private static final List sOrdinalVector = new ArrayList();
	private static final Map sNameMap = new HashMap();
	
	public static PreviewImageType[] values(){
		return (PreviewImageType[]) sOrdinalVector.toArray(new PreviewImageType[0]);
	}
	
	/**
	 * TOC, SCRUBBER and THUMBNAIL get 0, 1 and 2, so valueOf(2) gives THUMBNAIL and valueOf(3)
	 * throws with max 3.
	 */
	public static PreviewImageType valueOf(int ordinal) throws Exception{
		if(ordinal < sOrdinalVector.size()){
			return (PreviewImageType) sOrdinalVector.get(ordinal);
		}
		throw new Exception("Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
	}
	
	/**
	 * Lookup is exact and case-sensitive: valueOf("TOC") succeeds, while valueOf("toc") throws.
	 */
	public static PreviewImageType valueOf(String name) throws Exception{
		if(sNameMap.containsKey(name)){
			return (PreviewImageType) sNameMap.get(name);
		}
		throw new Exception("Name not " + name + "  found in enum  max: " + sOrdinalVector.size());
	}
	
	public static final PreviewImageType TOC = new PreviewImageType("TOC");
	public static final PreviewImageType SCRUBBER = new PreviewImageType("SCRUBBER");
	public static final PreviewImageType THUMBNAIL = new PreviewImageType("THUMBNAIL");
}
