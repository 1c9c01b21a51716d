/*
 * Defines the gradient kinds as an enum-like class. Each constant registers itself in a static
 * ordinal-indexed list and a name-keyed map while the class initializes, and values() and both
 * valueOf overloads read those registries. Ordinals follow declaration order, so kGradient_Unknown
 * is 0 and kGradient_Radial is 4.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * Mimics an enum type.
 */
public class EGradientType extends YJReaderSDKEnumBase {
	protected EGradientType(String name) {
		super(name);
		sOrdinalVector.add(sOrdinalCount, this);
		sNameMap.put(name, this);
		fOrdinal   = sOrdinalCount++;
	}
      
	/**
	 * Kept above the constants because static fields initialize in textual order, and the constant
	 * constructors need the list and map to exist already.
	 */
	private static int sOrdinalCount    = 0;
	private static final List sOrdinalVector = new ArrayList();
	private static final Map sNameMap        = new HashMap();

    public static EGradientType[] values() {
        return (EGradientType[])sOrdinalVector.toArray(new EGradientType[0]);
    }

    public static EGradientType valueOf(int ordinal) throws Exception {
        if (ordinal < sOrdinalVector.size()) {
            return (EGradientType)sOrdinalVector.get(ordinal);
        } else {
            throw new Exception("Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
        }
    }

    /**
     * A name that is not registered, including null, makes containsKey false and throws, which
     * EGradientTypeUtil turns into kGradient_Unknown.
     */
    public static EGradientType valueOf(String name) throws Exception {
        if (sNameMap.containsKey(name)) {
            return (EGradientType)sNameMap.get(name);
        } else {
            throw new Exception("Name not " + name + "  found in enum " + " max: " + sOrdinalVector.size());
        }
    }

    public static final EGradientType kGradient_Unknown = new EGradientType("kGradient_Unknown");
    public static final EGradientType kGradient_None = new EGradientType("kGradient_None");
    public static final EGradientType kGradient_Horizontal = new EGradientType("kGradient_Horizontal");
    public static final EGradientType kGradient_Vertical = new EGradientType("kGradient_Vertical");
    public static final EGradientType kGradient_Radial = new EGradientType("kGradient_Radial");
}
