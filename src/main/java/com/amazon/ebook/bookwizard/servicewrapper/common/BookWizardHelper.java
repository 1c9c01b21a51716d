package com.amazon.ebook.bookwizard.servicewrapper.common;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONObject;

/**
 * This class is a helper for BookWizard serviceWrapper classes.
 */
public final class BookWizardHelper {

    /**
     * Convert a JSONObject into a map. Note that this conversion is shallow,
     * meaning the direct JSONObject values (such as JSONArray, String, Number) will
     * be part of the returned map. No deep conversion is done here.
     * @param jsonObj The JSONObject being converted to a map.
     * @return A map representing the same shallow JSONObject.
     */
    public static Map toMap(final JSONObject jsonObj) {
        // A null object gives null rather than an empty map, so callers must check the result.
        if ( jsonObj == null ) {
            return null;
        }

        // Keys are cast to String, so a non-string key throws ClassCastException. Values are put
        // as they are, so nested JSONObject or JSONArray values are shared, not copied.
        final Map returnMap = new HashMap();

        Set<Map.Entry> jsonSet = jsonObj.entrySet();
        for (Map.Entry entry: jsonSet) {
            returnMap.put((String) entry.getKey(), entry.getValue());
        }

        return returnMap;
    }
}
