/*
 * Converts between ElementOffsetType constants and the integer indices passed to native code,
 * using the ordinal in both directions.
 */
package com.amazon.yjreadersdk;

public class ElementOffsetTypeUtil
{
    public static int getIndexFromType(com.amazon.yjreadersdk.ElementOffsetType enumType)
    {
        return enumType.ordinal();
    }

    public static com.amazon.yjreadersdk.ElementOffsetType getTypeFromIndex(int index)
    {

        // An index outside 0..2 throws ArrayIndexOutOfBoundsException.
        return com.amazon.yjreadersdk.ElementOffsetType.values()[index];
    }
}
