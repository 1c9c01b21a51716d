/*
 * Hand-built enumeration of text encodings. The constructor registers each constant in an ordinal
 * list and a name map, which gives ordinals in declaration order: YJ_UTF8 0, YJ_ASCII 1, YJ_UTF16
 * 2, YJ_UTF32 3, YJ_ENC_UNKNOWN 4. valueOf resolves either an ordinal or a name from those
 * collections and throws a checked Exception for anything not registered.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EncodingType extends YJReaderSDKEnumBase
{
    protected EncodingType(String s)
    {
        super(s);
        sOrdinalVector.add(sOrdinalCount, this);
        sNameMap.put(s, this);
        this.fOrdinal = sOrdinalCount++;
    }
    /**
     * Declared before the constants so that static initialization creates these collections before
     * any constructor call uses them.
     */
    private static int sOrdinalCount = 0;
    private final static List sOrdinalVector = new ArrayList();
    private final static Map sNameMap = new HashMap();

    public static com.amazon.yjreadersdk.EncodingType[] values()
    {
        return (com.amazon.yjreadersdk.EncodingType[]) sOrdinalVector.toArray(new com.amazon.yjreadersdk.EncodingType[0]);
    }

    public static com.amazon.yjreadersdk.EncodingType valueOf(int i) throws Exception
    {
        if (i < sOrdinalVector.size())
        {
            return (com.amazon.yjreadersdk.EncodingType) sOrdinalVector.get(i);
        }
        String s = "Ordinal out of range: " + i + " max: " + sOrdinalVector.size();
        throw new Exception(s);
    }

    /**
     * Lookup is exact and case-sensitive, so "yj_utf8" is not found and throws.
     */
    public static com.amazon.yjreadersdk.EncodingType valueOf(String s) throws Exception
    {
        if (sNameMap.containsKey(s))
        {
            return (com.amazon.yjreadersdk.EncodingType) sNameMap.get(s);
        }
        String message = "Name not " + s + "  found in enum  max: " + sOrdinalVector.size();
        throw new Exception(message);
    }

    public final static com.amazon.yjreadersdk.EncodingType YJ_UTF8 = new com.amazon.yjreadersdk.EncodingType("YJ_UTF8"); public final static com.amazon.yjreadersdk.EncodingType YJ_ASCII = new com.amazon.yjreadersdk.EncodingType("YJ_ASCII"); public final static com.amazon.yjreadersdk.EncodingType YJ_UTF16 = new com.amazon.yjreadersdk.EncodingType("YJ_UTF16"); public final static com.amazon.yjreadersdk.EncodingType YJ_UTF32 = new com.amazon.yjreadersdk.EncodingType("YJ_UTF32"); public final static com.amazon.yjreadersdk.EncodingType YJ_ENC_UNKNOWN = new com.amazon.yjreadersdk.EncodingType("YJ_ENC_UNKNOWN");
}
