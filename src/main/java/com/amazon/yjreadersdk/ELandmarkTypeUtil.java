/*
 * Translates between ELandmarkType constants and integer symbol IDs via ElementType names. It uses
 * a landmark-name to element-name map from native code, plus an inverted copy made by init() for
 * the ID-to-landmark direction. Both maps are filled lazily on the first call that needs them.
 */
package com.amazon.yjreadersdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

    public class ELandmarkTypeUtil {

    private static Map eLandmarkElementMap;
    private static Map elementELandmarkMap;
    
    private static native Map getELandmarkElementMap();
    
    /**
     * Inverts the native map entry by entry. When several landmark names share an element name,
     * only the last one iterated remains.
     */
    private static void init() {
        if (eLandmarkElementMap == null) {
            eLandmarkElementMap = getELandmarkElementMap();
        }
        elementELandmarkMap = new HashMap();
        Iterator it = eLandmarkElementMap.entrySet().iterator();
        
        while (it.hasNext()) {
            Map.Entry currentEntry = (Map.Entry) it.next();
            elementELandmarkMap.put(currentEntry.getValue(), currentEntry.getKey());
        }
    }
    
    public static ELandmarkType getELandmarkTypeFromSymbolID(int id) {
        ElementType element = ElementTypeUtil.getElementTypeFromIndex(id);
        if (elementELandmarkMap == null) {
            init();
        }
        
        // A null result here, for an element with no landmark, makes valueOf throw, and the method
        // returns kLandmarkType_Unknown.
        String eLandmarkString = (String)elementELandmarkMap.get(element.name());

        try {
            return ELandmarkType.valueOf(eLandmarkString);
        } catch (Exception e) {
            return ELandmarkType.kLandmarkType_Unknown;            
        }
    }
    
    public static int getSymbolIDFromELandmarkType(ELandmarkType eLandmark) {
        if (eLandmarkElementMap == null) {
            eLandmarkElementMap = getELandmarkElementMap();
        }
        
        // eLandmark must be non-null because name() is called on it. When ElementType.valueOf
        // throws, the ID of kElement_Invalid is returned.
        String elementName = (String)eLandmarkElementMap.get(eLandmark.name());
        ElementType element;

        try {
             element = ElementType.valueOf(elementName);
        } catch (Exception e) {
            element = ElementType.kElement_Invalid;
        }
        
        return ElementTypeUtil.getIndexFromElementType(element);
    }
}
