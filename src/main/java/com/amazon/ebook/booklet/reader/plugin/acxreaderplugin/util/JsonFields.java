/*
 * Typed reads from a json-simple JSONObject, all funnelled through getValue. getValue returns the
 * value only when the key exists and the value is an instance of the requested class; otherwise it
 * returns null. The optional flag only silences the warning for a missing key; a wrong type is
 * always logged.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.util;

import com.amazon.ebook.util.log.d;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class JsonFields {
    private static final d LOG = d.CBb("ACXReaderPlugin");
    
    public static String getString(JSONObject jsonObj, String key) {
        return (String) getValue(jsonObj, key, String.class, false);
    }
    
    public static Long getLong(JSONObject jsonObj, String key) {
        return (Long) getValue(jsonObj, key, Long.class, false);
    }
    
    public static String getOptionalString(JSONObject jsonObj, String key) {
        return (String) getValue(jsonObj, key, String.class, true);
    }

    public static Boolean getOptionalBoolean(JSONObject jsonObj, String key) {
        return (Boolean) getValue(jsonObj, key, Boolean.class, true);
    }

    public static Boolean getBoolean(JSONObject jsonObj, String key) {
        return (Boolean) getValue(jsonObj, key, Boolean.class, false);
    }
    
    public static JSONArray getJsonArray(JSONObject jsonObj, String key) {
        return (JSONArray) getValue(jsonObj, key, JSONArray.class, false);
    }
    
    public static Object getValue(JSONObject jsonObj, String key, Class<?> clazz, boolean optional) {
        final Object value;
        if (!jsonObj.containsKey(key)) {
            if (!optional) {
                LOG.wnB(d.C, new String[] { key }, "missing key: " + key);
            }
            value = null;
        }
        else {
            final Object valueObj = jsonObj.get(key);
            // A present key with a JSON null fails isInstance and is logged as the wrong type.
            // Integers parsed by json-simple arrive as Long, so with {"n":5}, getLong returns 5
            // while getString logs "n was not of type java.lang.String" and returns null.
            if (!clazz.isInstance(valueObj)) {
                LOG.wnB(d.C, new String[] { key }, key + " was not of type " + clazz.getName());
                value = null;
            }
            else {
                value = valueObj;
            }
        }
        return value;
    }
}
