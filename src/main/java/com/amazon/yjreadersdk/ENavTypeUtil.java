/*
 * Converts ENavType constants to and from integer symbol IDs through ElementType. It reads a
 * nav-type-name to element-name map from native code on first use and inverts it in init() for
 * lookups by ID.
 */
package com.amazon.yjreadersdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

    public class ENavTypeUtil {

    private static Map eNavTypeElementMap;
    private static Map elementENavTypeMap;
    
    private static native Map getENavTypeElementMap();
    
    private static void init() {
        if (eNavTypeElementMap == null) {
            eNavTypeElementMap = getENavTypeElementMap();
        }
        // The inverted map is keyed by element name, with nav-type names as values; a duplicate
        // element name keeps the last entry iterated.
        elementENavTypeMap = new HashMap();
        Iterator it = eNavTypeElementMap.entrySet().iterator();
        
        while (it.hasNext()) {
            Map.Entry currentEntry = (Map.Entry) it.next();
            elementENavTypeMap.put(currentEntry.getValue(), currentEntry.getKey());
        }
    }
    
    public static ENavType getENavTypeFromSymbolID(int id) {
        ElementType element = ElementTypeUtil.getElementTypeFromIndex(id);
        if (elementENavTypeMap == null) {
            init();
        }
        
        // If the element has no nav type, the lookup gives null, ENavType.valueOf throws, and
        // kNavType_Unknown is returned.
        String eNavTypeString = (String)elementENavTypeMap.get(element.name());
        
        try {
            return ENavType.valueOf(eNavTypeString);
        } catch (Exception e) {
            return ENavType.kNavType_Unknown;            
        }
    }
    
    public static int getSymbolIDFromENavType(ENavType eNavType) {
        if (eNavTypeElementMap == null) {
            eNavTypeElementMap = getENavTypeElementMap();
        }
        
        // A nav type absent from the native map gives a null element name. Whenever
        // ElementType.valueOf throws, the ID of kElement_Invalid is returned.
        String elementName = (String)eNavTypeElementMap.get(eNavType.name());
        ElementType element;

        try {
            element = ElementType.valueOf(elementName);
        } catch (Exception e) {
            element = ElementType.kElement_Invalid;
        }
        
        return ElementTypeUtil.getIndexFromElementType(element);
    }
}
