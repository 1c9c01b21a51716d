/*
 * Converts font styles to and from element symbol IDs. It uses a native map from style names to
 * element names, plus an inverse built from it on first use. Both maps are cached in static fields
 * for later calls.
 */
package com.amazon.yjreadersdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EFontStyleUtil {
	private static Map eFontStyleElementMap;
	private static Map elementEFontStyleMap;

	/**
	 * Example: a symbol ID whose element name has no entry in the inverse map gives null.
	 * valueOf(null) then throws, and the result is kFontStyle_Unknown.
	 */
	public static EFontStyle getEFontStyleFromSymbolID(int symbolID) {
		ElementType eltype = ElementTypeUtil.getElementTypeFromIndex(symbolID);
		if (elementEFontStyleMap == null) {
			init();
		}
		String eBD = (String) elementEFontStyleMap.get(eltype.name());
		EFontStyle value = EFontStyle.kFontStyle_Unknown;
		try {
			value = EFontStyle.valueOf(eBD);
		} catch (Exception e) {
			value = EFontStyle.kFontStyle_Unknown;
		}

		return value;
	}

	/**
	 * A null eFontStyle throws NullPointerException at name(). A mapped name that
	 * ElementType.valueOf rejects falls back to the index of kElement_Invalid.
	 */
	public static int getSymbolIDFromEFontStyle(EFontStyle eFontStyle) {
		if (eFontStyleElementMap == null) {
			eFontStyleElementMap = getEFontStyleElementMap();
		}
		String elementName = (String) eFontStyleElementMap.get(eFontStyle.name());
		ElementType elementType = ElementType.kElement_Invalid;
		try {
			elementType = ElementType.valueOf(elementName);
		} catch (Exception e) {
			// unknown name: stays kElement_Invalid
		}
		return ElementTypeUtil.getIndexFromElementType(elementType);
	}

	private static native Map getEFontStyleElementMap();

	/**
	 * Fetches the forward map only if it is still null. It then rebuilds the inverse, where
	 * duplicate element names keep the last style iterated.
	 */
	private static void init() {
		if (eFontStyleElementMap == null)
			eFontStyleElementMap = getEFontStyleElementMap();
		elementEFontStyleMap = new HashMap();
		Set mapSet = eFontStyleElementMap.entrySet();
		for (Object o : mapSet) {
			Map.Entry e = (Map.Entry) o;
			elementEFontStyleMap.put(e.getValue(), e.getKey());
		}
	}
}
