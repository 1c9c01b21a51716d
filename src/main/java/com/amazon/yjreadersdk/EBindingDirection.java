/*
 * Builds an enumeration of binding directions by hand on top of YJReaderSDKEnumBase. Each
 * constructor call adds the constant to a static ordinal list and a name map, then assigns the
 * next ordinal. The three constants therefore get ordinals 0, 1 and 2 in declaration order, and
 * values and both valueOf overloads read those registries.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EBindingDirection extends YJReaderSDKEnumBase {
	protected EBindingDirection(String name) {
		super(name);
		// The insert index equals the current list size, so this always appends, keeping list
		// position equal to the ordinal.
		sOrdinalVector.add(sOrdinalCount, this);
		sNameMap.put(name, this);
		fOrdinal = sOrdinalCount;
		sOrdinalCount = sOrdinalCount + 1;
	}

	/**
	 * These statics must be declared above the constants, because static initializers run in
	 * textual order. Otherwise the first constant would find the list and map still null.
	 */
	private static int sOrdinalCount = 0;
	private static final List sOrdinalVector = new ArrayList();
	private static final Map sNameMap = new HashMap();

	public static EBindingDirection[] values() {
		EBindingDirection[] ebd = (EBindingDirection[]) sOrdinalVector
				.toArray(new EBindingDirection[0]);
		return ebd;
	}

	/**
	 * Only the upper bound is checked: valueOf(3) throws "Ordinal out of range: 3 max: 3", and a
	 * negative ordinal reaches ArrayList.get, which throws IndexOutOfBoundsException.
	 */
	public static EBindingDirection valueOf(int ordinal) throws Exception {
		if (ordinal < sOrdinalVector.size()) {
			return (EBindingDirection) sOrdinalVector.get(ordinal);
		} else {
			throw new Exception(
					"Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
		}
	}

	public static EBindingDirection valueOf(String name) throws Exception {
		if (sNameMap.containsKey(name)) {
			return (EBindingDirection) sNameMap.get(name);
		} else {
			throw new Exception("Name not " + name + "  found in enum  max: "
					+ sOrdinalVector.size());
		}
	}

	public static final EBindingDirection kBindingDirection_Unknown = new EBindingDirection(
			"kBindingDirection_Unknown");
	public static final EBindingDirection kBindingDirectionLeft = new EBindingDirection(
			"kBindingDirectionLeft");
	public static final EBindingDirection kBindingDirectionRight = new EBindingDirection(
			"kBindingDirectionRight");
}
