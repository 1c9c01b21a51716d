/*
 * Builds an enumeration of six font stretch values by hand on top of YJReaderSDKEnumBase.
 * Construction appends each constant to a static list and a name map and gives it the next
 * ordinal. kFontStretch_Unknown is therefore 0 and kFontStretch_Expanded is 5. values and the
 * valueOf overloads answer from those registries.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EFontStretch extends YJReaderSDKEnumBase {
	protected EFontStretch(String name) {
		super(name);
		// Appends, because sOrdinalCount always equals the list size at this point.
		sOrdinalVector.add(sOrdinalCount, this);
		// A repeated name would replace the earlier map entry while both stay in the ordinal list.
		sNameMap.put(name, this);
		fOrdinal = sOrdinalCount;
		sOrdinalCount = sOrdinalCount + 1;
	}

	/**
	 * Declared before the constants, since static initializers run top to bottom and the
	 * constructor needs these already set.
	 */
	private static int sOrdinalCount = 0;
	private static final List sOrdinalVector = new ArrayList();
	private static final Map sNameMap = new HashMap();

	public static EFontStretch[] values() {
		EFontStretch[] fs = (EFontStretch[]) sOrdinalVector.toArray(new EFontStretch[0]);
		return fs;
	}

	/**
	 * valueOf(6) throws this Exception, while a negative ordinal passes the check and
	 * ArrayList.get throws IndexOutOfBoundsException.
	 */
	public static EFontStretch valueOf(int ordinal) throws Exception {
		if (ordinal < sOrdinalVector.size()) {
			return (EFontStretch) sOrdinalVector.get(ordinal);
		} else {
			throw new Exception(
					"Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
		}
	}

	/**
	 * Lookup uses the exact constant name, for example "kFontStretch_Normal"; null or any other
	 * string throws.
	 */
	public static EFontStretch valueOf(String name) throws Exception {
		if (sNameMap.containsKey(name)) {
			return (EFontStretch) sNameMap.get(name);
		} else {
			throw new Exception("Name not " + name + "  found in enum  max: "
					+ sOrdinalVector.size());
		}
	}

	public static final EFontStretch kFontStretch_Unknown = new EFontStretch(
			"kFontStretch_Unknown");
	public static final EFontStretch kFontStretch_Condensed = new EFontStretch(
			"kFontStretch_Condensed");
	public static final EFontStretch kFontStretch_SemiCondensed = new EFontStretch(
			"kFontStretch_SemiCondensed");
	public static final EFontStretch kFontStretch_Normal = new EFontStretch(
			"kFontStretch_Normal");
	public static final EFontStretch kFontStretch_SemiExpanded = new EFontStretch(
			"kFontStretch_SemiExpanded");
	public static final EFontStretch kFontStretch_Expanded = new EFontStretch(
			"kFontStretch_Expanded");
}
