/*
 * Hand-built enumeration of dependency kinds. Each constructor call appends the constant to an
 * ordinal list and a name map, so ordinals follow declaration order: YJ_MANDATORY 0, YJ_OPTIONAL
 * 1, YJ_ALL 2. Both valueOf overloads read those collections and throw a checked Exception for
 * unknown input.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntityDependencyType extends YJReaderSDKEnumBase
{
    protected EntityDependencyType(String s)
    {
        super(s);
        sOrdinalVector.add(sOrdinalCount, this);
        sNameMap.put(s, this);
        this.fOrdinal = sOrdinalCount++;
    }
    /**
     * These must be declared above the constants, because static initializers run in text order
     * and each constructor writes to them.
     */
    private static int sOrdinalCount = 0;
    private final static List sOrdinalVector = new ArrayList();
    private final static Map sNameMap = new HashMap();

    public static com.amazon.yjreadersdk.EntityDependencyType[] values()
    {
        // Returns a new array in ordinal order on each call.
        return (com.amazon.yjreadersdk.EntityDependencyType[]) sOrdinalVector.toArray(new com.amazon.yjreadersdk.EntityDependencyType[0]);
    }

    public static com.amazon.yjreadersdk.EntityDependencyType valueOf(int i) throws Exception
    {
        // Only the upper bound is checked here. A negative i reaches ArrayList.get and throws
        // IndexOutOfBoundsException.
        if (i < sOrdinalVector.size())
        {
            return (com.amazon.yjreadersdk.EntityDependencyType) sOrdinalVector.get(i);
        }
        String s = "Ordinal out of range: " + i + " max: " + sOrdinalVector.size();
        throw new Exception(s);
    }

    public static com.amazon.yjreadersdk.EntityDependencyType valueOf(String s) throws Exception
    {
        if (sNameMap.containsKey(s))
        {
            return (com.amazon.yjreadersdk.EntityDependencyType) sNameMap.get(s);
        }
        String message = "Name not " + s + "  found in enum  max: " + sOrdinalVector.size();
        throw new Exception(message);
    }

    public final static com.amazon.yjreadersdk.EntityDependencyType YJ_MANDATORY = new com.amazon.yjreadersdk.EntityDependencyType("YJ_MANDATORY"); public final static com.amazon.yjreadersdk.EntityDependencyType YJ_OPTIONAL = new com.amazon.yjreadersdk.EntityDependencyType("YJ_OPTIONAL"); public final static com.amazon.yjreadersdk.EntityDependencyType YJ_ALL = new com.amazon.yjreadersdk.EntityDependencyType("YJ_ALL");
}
