/*
 * Translates between PropertyValueType constants and the integer indices used by native code. The
 * native method supplies a map from constant names to Integer indices. The reverse map is built
 * from it on the first index lookup, and both directions then reuse the name-keyed map.
 */
package com.amazon.yjreadersdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PropertyValueTypeUtil
{
    private static Map propertyValueTypeIndexMap;
    private static Map indexPropertyValueTypeMap;

    public static PropertyValueType getPropertyValueTypeFromIndex(int index)
    {
        if(indexPropertyValueTypeMap == null)
            init();

        // An index absent from the map gives a null name, so valueOf(null) throws and the catch
        // below turns that into kUnset.
        String propertyName = (String) indexPropertyValueTypeMap.get(new Integer(index));
        PropertyValueType propertyType = null;
        try
        {
            propertyType = PropertyValueType.valueOf(propertyName);
        }
        catch(Exception ex)
        {
            propertyType = PropertyValueType.kUnset;
        }

        return propertyType;
    }

    public static int getIndexFromPropertyValueType(PropertyValueType type)
    {
        if(propertyValueTypeIndexMap == null)
            propertyValueTypeIndexMap = getPropertyValueTypeIndexMap();

        // A name missing from the map yields null, and the unboxing then throws
        // NullPointerException.
        return ((Integer) propertyValueTypeIndexMap.get(type.name())).intValue();
    }

    private static void init()
    {
        if(propertyValueTypeIndexMap == null)
            propertyValueTypeIndexMap = getPropertyValueTypeIndexMap();

        // Inverts the name map, so the entry "kInt" to 3 becomes 3 to "kInt"; if two names shared
        // an index, the one iterated last wins.
        indexPropertyValueTypeMap = new HashMap();
        for(Iterator iter = propertyValueTypeIndexMap.entrySet().iterator(); iter.hasNext();)
        {
            Map.Entry entry = (Map.Entry) iter.next();
            indexPropertyValueTypeMap.put(entry.getValue(), entry.getKey());
        }
    }

    private native static Map getPropertyValueTypeIndexMap();
}
