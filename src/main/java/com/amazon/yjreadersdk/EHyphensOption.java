/*
 * Defines the hyphenation options as an enum-like class with four constants,
 * kHyphensOption_Unknown at ordinal 0 through kHyphensOption_Manual at 3. The constants add
 * themselves to a static list and name map during class initialization; values() copies the list,
 * and the valueOf overloads look up by position or by name.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * Mimics an enum type.
 */
public class EHyphensOption extends YJReaderSDKEnumBase {
	/**
	 * The index passed to add equals the current list size, so each constant is appended and its
	 * list index equals fOrdinal.
	 */
	protected EHyphensOption(String name) {
		super(name);
		sOrdinalVector.add(sOrdinalCount, this);
		sNameMap.put(name, this);
		fOrdinal   = sOrdinalCount++;
	}
      
	private static int sOrdinalCount    = 0;
	private static final List sOrdinalVector = new ArrayList();
	private static final Map sNameMap        = new HashMap();

    public static EHyphensOption[] values() {
        return (EHyphensOption[])sOrdinalVector.toArray(new EHyphensOption[0]);
    }

    /**
     * Ordinals at or above the registered count throw; for example, 4 gives "Ordinal out of range:
     * 4 max: 4".
     */
    public static EHyphensOption valueOf(int ordinal) throws Exception {
        if (ordinal < sOrdinalVector.size()) {
            return (EHyphensOption)sOrdinalVector.get(ordinal);
        } else {
            throw new Exception("Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
        }
    }

    public static EHyphensOption valueOf(String name) throws Exception {
        if (sNameMap.containsKey(name)) {
            return (EHyphensOption)sNameMap.get(name);
        } else {
            throw new Exception("Name not " + name + "  found in enum " + " max: " + sOrdinalVector.size());
        }
    }

    public static final EHyphensOption kHyphensOption_Unknown = new EHyphensOption("kHyphensOption_Unknown");
    public static final EHyphensOption kHyphensOption_None = new EHyphensOption("kHyphensOption_None");
    public static final EHyphensOption kHyphensOption_Auto = new EHyphensOption("kHyphensOption_Auto");
    public static final EHyphensOption kHyphensOption_Manual = new EHyphensOption("kHyphensOption_Manual");

}
