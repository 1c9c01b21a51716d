/*
 * Converts EntityDependencyType constants to ordinal indices and back. An index outside 0..2
 * throws ArrayIndexOutOfBoundsException.
 */
package com.amazon.yjreadersdk;

public class EntityDependencyTypeUtil
{
    public static int getIndexFromType(com.amazon.yjreadersdk.EntityDependencyType enumType)
    {
        return enumType.ordinal();
    }

    public static com.amazon.yjreadersdk.EntityDependencyType getTypeFromIndex(int index)
    {

        return com.amazon.yjreadersdk.EntityDependencyType.values()[index];
    }
}
