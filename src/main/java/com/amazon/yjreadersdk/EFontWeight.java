/*
 * Defines a fixed set of font-weight constants as an enum-like class. While the class initializes,
 * each constant registers itself in a static list indexed by ordinal and in a static map keyed by
 * name; values() and the two valueOf lookups then read those registries. Declaration order fixes
 * the ordinals, from kFontWeight_Unknown at 0 to kFontWeight_UltraHeavy at 11.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * Mimics an enum type.
 */
public class EFontWeight extends YJReaderSDKEnumBase {
	/**
	 * Adding at index sOrdinalCount appends, because the count always equals the list size, so a
	 * constant's list position matches fOrdinal. A repeated name would overwrite the map entry but
	 * still take a new list slot.
	 */
	protected EFontWeight(String name) {
		super(name);
		sOrdinalVector.add(sOrdinalCount, this);
		sNameMap.put(name, this);
		fOrdinal   = sOrdinalCount++;
	}
      
	/**
	 * These registry fields must stay declared above the constants. Static initializers run in
	 * textual order, so if they were moved below, the list and map would still be null when the
	 * first constant is built.
	 */
	private static int sOrdinalCount    = 0;
	private static final List sOrdinalVector = new ArrayList();
	private static final Map sNameMap        = new HashMap();

    public static EFontWeight[] values() {
        return (EFontWeight[])sOrdinalVector.toArray(new EFontWeight[0]);
    }

    /**
     * With all 12 constants registered, ordinals 0 to 11 return a constant and 12 throws "Ordinal
     * out of range: 12 max: 12".
     */
    public static EFontWeight valueOf(int ordinal) throws Exception {
        if (ordinal < sOrdinalVector.size()) {
            return (EFontWeight)sOrdinalVector.get(ordinal);
        } else {
            throw new Exception("Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
        }
    }

    public static EFontWeight valueOf(String name) throws Exception {
        if (sNameMap.containsKey(name)) {
            return (EFontWeight)sNameMap.get(name);
        } else {
            throw new Exception("Name not " + name + "  found in enum " + " max: " + sOrdinalVector.size());
        }
    }

    public static final EFontWeight kFontWeight_Unknown = new EFontWeight("kFontWeight_Unknown");
    public static final EFontWeight kFontWeight_Thin = new EFontWeight("kFontWeight_Thin");
    public static final EFontWeight kFontWeight_UltraLight = new EFontWeight("kFontWeight_UltraLight");
    public static final EFontWeight kFontWeight_Light = new EFontWeight("kFontWeight_Light");
    public static final EFontWeight kFontWeight_Book = new EFontWeight("kFontWeight_Book");
    public static final EFontWeight kFontWeight_Normal = new EFontWeight("kFontWeight_Normal");
    public static final EFontWeight kFontWeight_Medium = new EFontWeight("kFontWeight_Medium");
    public static final EFontWeight kFontWeight_SemiBold = new EFontWeight("kFontWeight_SemiBold");
    public static final EFontWeight kFontWeight_Bold = new EFontWeight("kFontWeight_Bold");
    public static final EFontWeight kFontWeight_UltraBold = new EFontWeight("kFontWeight_UltraBold");
    public static final EFontWeight kFontWeight_Heavy = new EFontWeight("kFontWeight_Heavy");
    public static final EFontWeight kFontWeight_UltraHeavy = new EFontWeight("kFontWeight_UltraHeavy");

}
