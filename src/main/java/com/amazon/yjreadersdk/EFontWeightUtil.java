/*
 * Converts between EFontWeight constants and integer symbol IDs by way of ElementType. A natively
 * supplied map from font-weight names to element-type names is fetched lazily, and init() builds
 * its reverse so that IDs can be mapped back. Lookups that find no match fall back to
 * kFontWeight_Unknown or to the index of ElementType.kElement_Invalid.
 */
package com.amazon.yjreadersdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EFontWeightUtil {

    private static Map eFontWeightElementMap;
    private static Map elementEFontWeightMap;
    
    private static native Map getEFontWeightElementMap();
    
    /**
     * Builds the reverse map by swapping each entry. If two font-weight names share one element
     * name, whichever the native map iterates last wins.
     */
    private static void init() {
        if (eFontWeightElementMap == null) {
            eFontWeightElementMap = getEFontWeightElementMap();
        }
        elementEFontWeightMap = new HashMap();
        Iterator it = eFontWeightElementMap.entrySet().iterator();
        
        while (it.hasNext()) {
            Map.Entry currentEntry = (Map.Entry) it.next();
            elementEFontWeightMap.put(currentEntry.getValue(), currentEntry.getKey());
        }
    }
    
    public static EFontWeight getEFontWeightFromSymbolID(int id) {
        ElementType element = ElementTypeUtil.getElementTypeFromIndex(id);
        if (elementEFontWeightMap == null) {
            init();
        }

        // An element with no entry yields null here. EFontWeight.valueOf(null) then throws because
        // no constant is registered under null, and the catch returns kFontWeight_Unknown.
        String eFontWeightString = (String)elementEFontWeightMap.get(element.name());
        
        try {
            return EFontWeight.valueOf(eFontWeightString);
        } catch (Exception e) {
            return EFontWeight.kFontWeight_Unknown;            
        }
    }
    
    /**
     * Only the forward map is loaded here, so this works before or without init(). eFontWeight
     * must be non-null because name() is called on it.
     */
    public static int getSymbolIDFromEFontWeight(EFontWeight eFontWeight) {
        if (eFontWeightElementMap == null) {
            eFontWeightElementMap = getEFontWeightElementMap();
        }
        
        String elementName = (String)eFontWeightElementMap.get(eFontWeight.name());
        ElementType element;

        try {
             element = ElementType.valueOf(elementName);
        } catch (Exception e) {
            element = ElementType.kElement_Invalid;
        }
        
        return ElementTypeUtil.getIndexFromElementType(element);
    }
}
