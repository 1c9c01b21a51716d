/*
 * Converts font stretch values to and from element symbol IDs. It uses a native map from stretch
 * names to element names and an inverse built from it. The forward map is fetched the first time
 * either direction needs it and is then kept in a static field.
 */
package com.amazon.yjreadersdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EFontStretchUtil {
	private static Map eFontStretchElementMap;
	private static Map elementEFontStretchMap;

	
	/**
	 * Reads the inverse map, so init runs on the first call. An element name without an entry
	 * gives null, valueOf then throws, and kFontStretch_Unknown is returned.
	 */
	public static EFontStretch getEFontStretchFromSymbolID(int symbolID) {
		ElementType eltype = ElementTypeUtil.getElementTypeFromIndex(symbolID);
		if (elementEFontStretchMap == null) {
			init();
		}
		String eBD = (String) elementEFontStretchMap.get(eltype.name());
		EFontStretch value = EFontStretch.kFontStretch_Unknown;
		try {
			value = EFontStretch.valueOf(eBD);
		} catch (Exception e) {
			value = EFontStretch.kFontStretch_Unknown;
		}

		return value;
	}

	/**
	 * A null eFontStretch throws NullPointerException at name(). If ElementType.valueOf rejects
	 * the mapped name, the index of kElement_Invalid is returned instead.
	 */
	public static int getSymbolIDFromEFontStretch(
			EFontStretch eFontStretch) {
		if (eFontStretchElementMap == null) {
			eFontStretchElementMap = getEFontStretchElementMap();
		}
		String elementName = (String) eFontStretchElementMap.get(eFontStretch.name());
		ElementType elementType = ElementType.kElement_Invalid;
		try {
			elementType = ElementType.valueOf(elementName);
		} catch (Exception e) {
			// unknown name: stays kElement_Invalid
		}
		return ElementTypeUtil.getIndexFromElementType(elementType);
	}
	private static native Map getEFontStretchElementMap();
	/**
	 * Reuses a forward map that is already cached, then swaps keys and values. Duplicate element
	 * names keep the stretch name seen last in iteration order.
	 */
	private static void init() {
		if (eFontStretchElementMap == null)
			eFontStretchElementMap = getEFontStretchElementMap();
		elementEFontStretchMap = new HashMap();
		Set mapSet = eFontStretchElementMap.entrySet();
		for (Object o : mapSet) {
			Map.Entry e = (Map.Entry) o;
			elementEFontStretchMap.put(e.getValue(), e.getKey());
		}
	}
}
