/*
 * Converts hyphenation options to and from integer symbol IDs through ElementType. It uses a
 * native option-name to element-name map, fetched once, and for the ID-to-option direction an
 * inverted copy built by init(). An unmatched lookup falls back to kHyphensOption_Unknown or to
 * the ID of kElement_Invalid instead of passing on the exception from the valueOf calls.
 */
package com.amazon.yjreadersdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EHyphensOptionUtil {

    private static Map eHyphensOptionElementMap;
    private static Map elementEHyphensOptionMap;
    
    private static native Map getEHyphensOptionElementMap();
    
    /**
     * Fetches the native map only if the other-direction method has not already done so, then
     * swaps keys and values. An element name shared by several options keeps whichever entry is
     * iterated last.
     */
    private static void init() {
        if (eHyphensOptionElementMap == null) {
            eHyphensOptionElementMap = getEHyphensOptionElementMap();
        }
        elementEHyphensOptionMap = new HashMap();
        Iterator it = eHyphensOptionElementMap.entrySet().iterator();
        
        while (it.hasNext()) {
            Map.Entry currentEntry = (Map.Entry) it.next();
            elementEHyphensOptionMap.put(currentEntry.getValue(), currentEntry.getKey());
        }
    }
    
    public static EHyphensOption getEHyphensOptionFromSymbolID(int id) {
        ElementType element = ElementTypeUtil.getElementTypeFromIndex(id);
        if (elementEHyphensOptionMap == null) {
            init();
        }

        String eHyphensOptionString = (String)elementEHyphensOptionMap.get(element.name());
        
        try {
            return EHyphensOption.valueOf(eHyphensOptionString);
        } catch (Exception e) {
            return EHyphensOption.kHyphensOption_Unknown;            
        }
    }
    
    /**
     * Loads only the forward map, leaving the inverted map for getEHyphensOptionFromSymbolID to
     * build.
     */
    public static int getSymbolIDFromEHyphensOption(EHyphensOption eHyphensOption) {
        if (eHyphensOptionElementMap == null) {
            eHyphensOptionElementMap = getEHyphensOptionElementMap();
        }
        
        String elementName = (String)eHyphensOptionElementMap.get(eHyphensOption.name());
        ElementType element;

        try {
             element = ElementType.valueOf(elementName);
        } catch (Exception e) {
            element = ElementType.kElement_Invalid;
        }
        
        return ElementTypeUtil.getIndexFromElementType(element);
    }
}
