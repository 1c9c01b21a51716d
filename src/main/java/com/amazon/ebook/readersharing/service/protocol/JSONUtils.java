package com.amazon.ebook.readersharing.service.protocol;

import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Utility class for JSON
 */
public class JSONUtils {
    /**
     * Gets the value mapped to the key in JSONObject, and checks that it is of the expected class
     * 
     * @param jsonObject JSONObject to process
     * @param key Key
     * @param expected Expected class of the value
     * @return Value mapped to the key
     * @throws SharingProtocolException If the key does not exist, or the key is mapped to a
     *         different class
     */
    public static Object getTypedValue(JSONObject jsonObject, String key,
            Class expected) throws SharingProtocolException {
        // A null result from get covers both a missing key and an explicit JSON null; both throw.
        Validate.notNull(expected, "Expected class must not be null");
        Object value = jsonObject.get(key);
        if (value == null) {
            String msg = expected.getName() + ": expected key '" + key
                    + "' not found in JSON: " + jsonObject;
            throw new ParseErrorException(msg);
        }
        // The class must match exactly, and subclasses are rejected. For example, json-simple
        // parses whole numbers as Long, so expecting Integer always fails.
        if (value.getClass() != expected) {
            throw new ParseErrorException(": key '" + key + "' expectes type '"
                    + expected.getName() + "' but has type '" + value.getClass().getName() + "' in JSON: " + jsonObject);
        }
        return value;
    }

    /**
     * Gets the list of value mapped to the key in JSONObject. Each of the elements in the return
     * list is checked against the expected class.
     * 
     * @param jsonObject JSONObject to process
     * @param key Key
     * @param expected Expected class of the value
     * @return List of value mapped to the key
     * @throws SharingProtocolException If the key does not exist, or the key is mapped to a
     *         different class, or any of the list elements is not instance of expected class
     */
    public static List getTypedList(JSONObject jsonObject, String key,
            Class expected) throws SharingProtocolException {
        Validate.notNull(expected, "Expected class must not be null");
        Object value = jsonObject.get(key);
        if (value == null) {
            String msg = expected.getName() + ": expected key '" + key
                    + "' not found in JSON: " + jsonObject;
            throw new ParseErrorException(msg);
        }
        // The value must be exactly a JSONArray. An empty array passes and gives an empty list.
        if (value.getClass() != JSONArray.class) {
            throw new ParseErrorException(": key '" + key + "' expectes list but has type '"
                    + value.getClass().getName() + "' in JSON: " + jsonObject);
        }
        List listValue = (List) value;
        for (Object obj : listValue) {
            if (obj.getClass() != expected) {
                throw new ParseErrorException(": key '" + key + "' expectes type '"
                        + expected.getName() + "' but has type '" + obj.getClass().getName()
                        + "' in JSON: " + jsonObject);
            }
        }
        // Returns the parsed JSONArray itself rather than a copy.
        return listValue;
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String key)
            throws SharingProtocolException {
        return (JSONObject) getTypedValue(jsonObject, key, JSONObject.class);
    }

    public static String getString(JSONObject jsonObject, String key)
            throws SharingProtocolException {
        return (String) getTypedValue(jsonObject, key, String.class);
    }

    public static List getStringList(JSONObject jsonObject, String key)
            throws SharingProtocolException {
        return getTypedList(jsonObject, key, String.class);
    }

    /**
     * Get an optional JSON value. If the key does not exist in the JSONObject, this method will
     * return null.
     *
     * @param jsonObject JSONObject to process
     * @param key Key
     * @param expected Expected class of the value
     *
     * @return JSON value that matches the key, or null if the key does not exist in the JSONObject
     * @throws SharingProtocolException if the key exists in the JSONObject and has a value not of
     *         the expected class
     */
    public static Object getOptionalTypedValue(final JSONObject jsonObject, final String key,
            final Class expected) throws SharingProtocolException {
        Validate.notNull(expected, "Expected class must not be null");
        final Object value = jsonObject.get(key);
        // A missing key and an explicit JSON null both return null. A present value must match the
        // class exactly, or this throws.
        if (value == null || value.getClass() == expected) {
            return value;
        } else {
            throw new ParseErrorException(": key '" + key + "' expects type '"
                    + expected.getName() + "' but has type '" + value.getClass().getName()
                    + "' in JSON: " + jsonObject);
        }
    }
}
