/*
 * Translates EOrientationType constants to and from integer symbol IDs through ElementType names.
 * It uses an orientation-name to element-name map supplied by native code and an inverted copy
 * built by init(). The forward map is fetched by whichever method first needs it; the inverted map
 * exists only after getEOrientationTypeFromSymbolID has run.
 */
package com.amazon.yjreadersdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EOrientationTypeUtil {

    private static Map eOrientationElementMap;
    private static Map elementEOrientationMap;
    
    private static native Map getEOrientationElementMap();
    
    /**
     * Swaps each key and value into a new map; if several orientation names share an element name,
     * the last one iterated remains.
     */
    private static void init() {
        if (eOrientationElementMap == null) {
            eOrientationElementMap = getEOrientationElementMap();
        }
        elementEOrientationMap = new HashMap();
        Iterator it = eOrientationElementMap.entrySet().iterator();
        
        while (it.hasNext()) {
            Map.Entry currentEntry = (Map.Entry) it.next();
            elementEOrientationMap.put(currentEntry.getValue(), currentEntry.getKey());
        }
    }
    
    public static EOrientationType getEOrientationTypeFromSymbolID(int id) {
        ElementType element = ElementTypeUtil.getElementTypeFromIndex(id);
        if (elementEOrientationMap == null) {
            init();
        }

        // An element with no orientation yields null, so valueOf throws and kOrientation_Unknown
        // is returned.
        String eOrientationString = (String)elementEOrientationMap.get(element.name());
        
        try {
            return EOrientationType.valueOf(eOrientationString);
        } catch (Exception e) {
            return EOrientationType.kOrientation_Unknown;            
        }
    }
    
    /**
     * eOrientation must be non-null because name() is called on it. When ElementType.valueOf
     * throws, the ID of kElement_Invalid is returned.
     */
    public static int getSymbolIDFromEOrientationType(EOrientationType eOrientation) {
        if (eOrientationElementMap == null) {
            eOrientationElementMap = getEOrientationElementMap();
        }
        
        String elementName = (String)eOrientationElementMap.get(eOrientation.name());
        ElementType element;

        try {
             element = ElementType.valueOf(elementName);
        } catch (Exception e) {
            element = ElementType.kElement_Invalid;
        }
        
        return ElementTypeUtil.getIndexFromElementType(element);
    }

}
