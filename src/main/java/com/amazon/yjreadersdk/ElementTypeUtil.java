/*
 * Translates between ElementType and the integer indices used by native code. The name-to-index
 * map is fetched once from native code and a reverse map is built from it. Both maps are filled
 * lazily by init on the first call of either conversion.
 */
package com.amazon.yjreadersdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ElementTypeUtil
{
    public static ElementType getElementTypeFromIndex(int index)
    {
        if (indexElementMap == null)
        {
            init();
        }
        // Integer keys compare by value, so this fresh Integer finds a matching entry. An index
        // that is not in the map yields a null key.
        String enumKey = (String)indexElementMap.get(new Integer(index));
        try
        {
            return ElementType.valueOf(enumKey);
        }
        catch (Exception e)
        {
            throw new RuntimeException("No Entry found in ElementType for: " + enumKey, e);
        }
    }

    public static int getIndexFromElementType(ElementType type)
    {
        if (elementIndexMap == null)
        {
            init();
        }
        // A name missing from the map makes get return null, and intValue then throws
        // NullPointerException.
        return ((Integer)elementIndexMap.get(type.name())).intValue();
    }

    // Loads the name-to-index map from native code and builds the reverse map
    private static void init()
    {
        elementIndexMap = getElementIndexMap();
        Set keySet = elementIndexMap.keySet();
        Iterator iter = keySet.iterator();
        while (iter.hasNext())
        {
            String enumKey = (String)iter.next();
            try
            {
                // Any exception here is swallowed, so a native name with no ElementType constant
                // does not stop the reverse map from being built.
                ElementType.valueOf(enumKey);
            }
            catch (Exception e)
            {
            }
        }
        indexElementMap = new HashMap();
        Set entrySet = elementIndexMap.entrySet();
        for (Iterator iterator = entrySet.iterator(); iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            // If two names share one index, the name iterated last wins.
            indexElementMap.put(entry.getValue(), entry.getKey());
        }

    }

    private static native Map getElementIndexMap();

    private static Map elementIndexMap;
    private static Map indexElementMap;
}
