/*
 * Defines the navigation kinds as an enum-like class with six constants, kNavType_Unknown at
 * ordinal 0 through kNavType_PageList at 5. They register themselves in a static list and name map
 * during class initialization, for values() and the valueOf lookups.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * Mimics an enum type.
 */
public class ENavType extends YJReaderSDKEnumBase {
	protected ENavType(String name) {
		super(name);
		sOrdinalVector.add(sOrdinalCount, this);
		sNameMap.put(name, this);
		fOrdinal   = sOrdinalCount++;
	}
      
	/**
	 * Declared before the constants so that the list and map already exist when each constant's
	 * constructor adds itself.
	 */
	private static int sOrdinalCount    = 0;
	private static final List sOrdinalVector = new ArrayList();
	private static final Map sNameMap        = new HashMap();

    public static ENavType[] values() {
        return (ENavType[])sOrdinalVector.toArray(new ENavType[0]);
    }

    /**
     * Returns the base type YJReaderSDKEnumBase, so callers must cast to ENavType. An ordinal of 6
     * or more throws; for example, 6 gives "Ordinal out of range: 6 max: 6".
     */
    public static YJReaderSDKEnumBase valueOf(int ordinal) throws Exception {
        if (ordinal < sOrdinalVector.size()) {
            return (ENavType)sOrdinalVector.get(ordinal);
        } else {
            throw new Exception("Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
        }
    }

    public static ENavType valueOf(String name) throws Exception {
        if (sNameMap.containsKey(name)) {
            return (ENavType)sNameMap.get(name);
        } else {
            throw new Exception("Name not " + name + "  found in enum " + " max: " + sOrdinalVector.size());
        }
    }

    public static final ENavType kNavType_Unknown = new ENavType("kNavType_Unknown");
    public static final ENavType kNavType_TOC = new ENavType("kNavType_TOC");
    public static final ENavType kNavType_Scrubbers = new ENavType("kNavType_Scrubbers");
    public static final ENavType kNavType_Thumbnails = new ENavType("kNavType_Thumbnails");
    public static final ENavType kNavType_Landmarks = new ENavType("kNavType_Landmarks");
    public static final ENavType kNavType_PageList = new ENavType("kNavType_PageList");
}
