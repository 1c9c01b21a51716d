/*
 * Builds an enumeration of four font styles by hand on top of YJReaderSDKEnumBase. Each
 * constructor registers the constant in a static list and a name map and assigns the next ordinal.
 * The ordinals run from kFontStyle_Unknown at 0 to kFontStyle_Italic at 3.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EFontStyle extends YJReaderSDKEnumBase {
	protected EFontStyle(String name) {
		super(name);
		sOrdinalVector.add(sOrdinalCount, this);
		sNameMap.put(name, this);
		fOrdinal = sOrdinalCount;
		sOrdinalCount = sOrdinalCount + 1;
	}

	/**
	 * Must come before the constants so the list, map and counter exist when the first constructor
	 * runs.
	 */
	private static int sOrdinalCount = 0;
	private static final List sOrdinalVector = new ArrayList();
	private static final Map sNameMap = new HashMap();

	/**
	 * toArray fills a new array on each call, so changing it does not touch the registry.
	 */
	public static EFontStyle[] values() {
		EFontStyle[] fs = (EFontStyle[]) sOrdinalVector.toArray(new EFontStyle[0]);
		return fs;
	}

	/**
	 * With four constants, valueOf(4) throws "Ordinal out of range: 4 max: 4". Negative values are
	 * not checked here, and ArrayList.get throws for them.
	 */
	public static EFontStyle valueOf(int ordinal) throws Exception {
		if (ordinal < sOrdinalVector.size()) {
			return (EFontStyle) sOrdinalVector.get(ordinal);
		} else {
			throw new Exception(
					"Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
		}
	}

	/**
	 * Matches only exact constant names; null and unknown names throw Exception.
	 */
	public static EFontStyle valueOf(String name) throws Exception {
		if (sNameMap.containsKey(name)) {
			return (EFontStyle) sNameMap.get(name);
		} else {
			throw new Exception("Name not " + name + "  found in enum  max: "
					+ sOrdinalVector.size());
		}
	}

	public static final EFontStyle kFontStyle_Unknown = new EFontStyle(
			"kFontStyle_Unknown");
	public static final EFontStyle kFontStyle_Normal = new EFontStyle(
			"kFontStyle_Normal");
	public static final EFontStyle kFontStyle_Oblique = new EFontStyle(
			"kFontStyle_Oblique");
	public static final EFontStyle kFontStyle_Italic = new EFontStyle(
			"kFontStyle_Italic");

}
