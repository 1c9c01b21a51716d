/*
 * Hand-built enumeration of offset kinds. Each constant's constructor appends the constant to an
 * ordinal list and a name map, so ordinals follow declaration order: kUnknown 0, kScalar 1,
 * kCoordinate 2. Lookup by ordinal or by name reads those two static collections, and values()
 * copies the list.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElementOffsetType extends YJReaderSDKEnumBase
{
    protected ElementOffsetType(String s)
    {
        super(s);
        sOrdinalVector.add(sOrdinalCount, this);
        sNameMap.put(s, this);
        this.fOrdinal = sOrdinalCount++;
    }
    /**
     * These statics must stay above the constants, because Java runs static initializers in text
     * order; otherwise the first constructor would add to collections that do not exist yet.
     */
    private static int sOrdinalCount = 0;
    private final static List sOrdinalVector = new ArrayList();
    private final static Map sNameMap = new HashMap();

    public static com.amazon.yjreadersdk.ElementOffsetType[] values()
    {
        // Builds a fresh array on every call, so a caller can change it without touching the
        // registry.
        return (com.amazon.yjreadersdk.ElementOffsetType[]) sOrdinalVector.toArray(new com.amazon.yjreadersdk.ElementOffsetType[0]);
    }

    public static com.amazon.yjreadersdk.ElementOffsetType valueOf(int i) throws Exception
    {
        // Only the upper bound is checked here. A negative i reaches ArrayList.get, which throws
        // IndexOutOfBoundsException instead of the message below.
        if (i < sOrdinalVector.size())
        {
            return (com.amazon.yjreadersdk.ElementOffsetType) sOrdinalVector.get(i);
        }
        String s = "Ordinal out of range: " + i + " max: " + sOrdinalVector.size();
        throw new Exception(s);
    }

    public static com.amazon.yjreadersdk.ElementOffsetType valueOf(String s) throws Exception
    {
        if (sNameMap.containsKey(s))
        {
            return (com.amazon.yjreadersdk.ElementOffsetType) sNameMap.get(s);
        }
        String message = "Name not " + s + "  found in enum  max: " + sOrdinalVector.size();
        throw new Exception(message);
    }

    public final static com.amazon.yjreadersdk.ElementOffsetType kUnknown = new com.amazon.yjreadersdk.ElementOffsetType("kUnknown"); public final static com.amazon.yjreadersdk.ElementOffsetType kScalar = new com.amazon.yjreadersdk.ElementOffsetType("kScalar"); public final static com.amazon.yjreadersdk.ElementOffsetType kCoordinate = new com.amazon.yjreadersdk.ElementOffsetType("kCoordinate"); 
}
