/*
 * Converts binding directions to and from element symbol IDs through a name map fetched from
 * native code. As used here, that map goes from direction names to element names. init builds the
 * inverse so a lookup can go from an element name back to a direction. Both maps are kept in
 * static fields and filled on first use.
 */
package com.amazon.yjreadersdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EBindingDirectionUtil {
	private static Map eBindingDirectionElementMap;
	private static Map elementEBindingDirectionMap;

	/**
	 * If two direction names map to the same element name, whichever entry the set iterates last
	 * wins in the inverse map.
	 */
	private static void init() {
		if (eBindingDirectionElementMap == null)
			eBindingDirectionElementMap = getEBindingDirectionElementMap();
		elementEBindingDirectionMap = new HashMap();
		Set mapSet = eBindingDirectionElementMap.entrySet();
		for (Object o : mapSet) {
			Map.Entry e = (Map.Entry) o;
			elementEBindingDirectionMap.put(e.getValue(), e.getKey());
		}
	}

	/**
	 * The inverse map is built on the first call. Example: an element name that is not a key gives
	 * null, valueOf(null) throws because the name map has no null key, and the catch returns
	 * kBindingDirection_Unknown.
	 */
	public static EBindingDirection getEBindingDirectionFromSymbolID(
			int symbolID) {
		ElementType eltype = ElementTypeUtil.getElementTypeFromIndex(symbolID);
		if (elementEBindingDirectionMap == null) {
			init();
		}
		String eBD = (String) elementEBindingDirectionMap.get(eltype.name());
		EBindingDirection value = EBindingDirection.kBindingDirection_Unknown;
		try {
			value = EBindingDirection.valueOf(eBD);
		} catch (Exception e) {
			value = EBindingDirection.kBindingDirection_Unknown;
		}

		return value;
	}

	/**
	 * Needs only the forward map, so it fetches that map without building the inverse. If
	 * ElementType.valueOf throws for the looked-up name, including null, the index of
	 * kElement_Invalid is returned.
	 */
	public static int getSymbolIDFromEBindingDirection(
			EBindingDirection eBindingDirection) {
		if (eBindingDirectionElementMap == null) {
			eBindingDirectionElementMap = getEBindingDirectionElementMap();
		}
		String elementName = (String) eBindingDirectionElementMap.get(eBindingDirection.name());
		ElementType elementType = ElementType.kElement_Invalid;
		try {
			elementType = ElementType.valueOf(elementName);
		} catch (Exception e) {
			// unknown name: stays kElement_Invalid
		}
		return ElementTypeUtil.getIndexFromElementType(elementType);
	}

	private static native Map getEBindingDirectionElementMap();
}
