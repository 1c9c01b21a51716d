/*
 * Maps EGradientType constants to and from integer symbol IDs by way of ElementType names, using a
 * gradient-name to element-name map obtained from native code on first use.
 * getEGradientTypeFromSymbolID relies on the inverted map built by init(), while
 * getSymbolIDFromEGradientType reads the native map directly.
 */
package com.amazon.yjreadersdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EGradientTypeUtil {

    private static Map eGradientTypeElementMap;
    private static Map elementEGradientTypeMap;
    
    private static native Map getEGradientTypeElementMap();
    
    private static void init() {
        if (eGradientTypeElementMap == null) {
            eGradientTypeElementMap = getEGradientTypeElementMap();
        }
        // The inverted map is rebuilt from scratch each time init() runs, but callers run init()
        // only while that map is still null.
        elementEGradientTypeMap = new HashMap();
        Iterator it = eGradientTypeElementMap.entrySet().iterator();
        
        while (it.hasNext()) {
            Map.Entry currentEntry = (Map.Entry) it.next();
            elementEGradientTypeMap.put(currentEntry.getValue(), currentEntry.getKey());
        }
    }
    
    public static EGradientType getEGradientTypeFromSymbolID(int id) {
        ElementType element = ElementTypeUtil.getElementTypeFromIndex(id);
        if (elementEGradientTypeMap == null) {
            init();
        }

        String eGradientTypeString = (String)elementEGradientTypeMap.get(element.name());
        
        // A missing match reaches here as a null string, so valueOf throws and kGradient_Unknown
        // is returned instead of the exception propagating.
        try {
            return EGradientType.valueOf(eGradientTypeString);
        } catch (Exception e) {
            return EGradientType.kGradient_Unknown;            
        }
    }
    
    public static int getSymbolIDFromEGradientType(EGradientType eGradientType) {
        if (eGradientTypeElementMap == null) {
            eGradientTypeElementMap = getEGradientTypeElementMap();
        }
        
        String elementName = (String)eGradientTypeElementMap.get(eGradientType.name());
        ElementType element;

        // When ElementType.valueOf throws, the symbol ID of kElement_Invalid is returned.
        try {
             element = ElementType.valueOf(elementName);
        } catch (Exception e) {
            element = ElementType.kElement_Invalid;
        }
        
        return ElementTypeUtil.getIndexFromElementType(element);
    }
}
