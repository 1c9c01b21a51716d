/*
 * Defines the orientation kinds as an enum-like class with three constants: kOrientation_Unknown
 * at ordinal 0, kOrientation_Portrait at 1 and kOrientation_Landscape at 2. They register
 * themselves in a static list and name map during class initialization, for values() and the
 * valueOf lookups.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * Mimics an enum type.
 */
public class EOrientationType extends YJReaderSDKEnumBase {
	protected EOrientationType(String name) {
		super(name);
		sOrdinalVector.add(sOrdinalCount, this);
		sNameMap.put(name, this);
		fOrdinal   = sOrdinalCount++;
	}
      
	/**
	 * This counter is public, so outside code can read or assign it; it holds 3 once the class is
	 * initialized. All three registry fields must stay above the constants because of the textual
	 * initialization order.
	 */
	public static int sOrdinalCount    = 0;
	private static List sOrdinalVector = new ArrayList();
	private static Map sNameMap        = new HashMap();

    public static EOrientationType[] values() {
        return (EOrientationType[])sOrdinalVector.toArray(new EOrientationType[0]);
    }

    public static EOrientationType valueOf(int ordinal) throws Exception {
        if (ordinal < sOrdinalVector.size()) {
            return (EOrientationType)sOrdinalVector.get(ordinal);
        } else {
            throw new Exception("Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
        }
    }

    public static EOrientationType valueOf(String name) throws Exception {
        if (sNameMap.containsKey(name)) {
            return (EOrientationType)sNameMap.get(name);
        } else {
            throw new Exception("Name not " + name + "  found in enum " + " max: " + sOrdinalVector.size());
        }
    }

    public static final EOrientationType kOrientation_Unknown = new EOrientationType("kOrientation_Unknown");
    public static final EOrientationType kOrientation_Portrait = new EOrientationType("kOrientation_Portrait");
    public static final EOrientationType kOrientation_Landscape = new EOrientationType("kOrientation_Landscape");

}
