package com.amazon.ebook.vocabbuilder.serviceimpl.json.utils;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.vocabbuilder.service.datasets.Record;

import org.json.simple.JSONObject;

/**
 * File includes JSONUtils class. Provides helper functions for JSON convertions.
 * 
 */
public class JSONUtils {
	/**
	 * Logger instance.
	 */
    private static final Log LOG = Log.getLogger("JSONUtils");

    private static final String KEY = "KEY";
    private static final String VALUE = "VAL";

    public static char NEWLINE = '\n';

    private JSONUtils() {

        // No-op. Utility class.
    }

    /**
     * Returns value for given key from JSONObject or null if value does not
     * exist for given key in JSONObject.
     */
    public static Object getOrNull(String key, final JSONObject json) {
        return json.containsKey(key) ? json.get(key) : null;
    }

    public static Object getObject(String key, final JSONObject json) { return getOrNull(key, json); }

    public static Object getField(String key, final JSONObject json) { return getOrNull(key, json); }

    public static Object getValue(String key, final JSONObject json) { return getOrNull(key, json); }

    /**
     * Returns long value for given key from JSONObject or 0L in case of any
     * error.
     */
    public static long getLong(final String key, final JSONObject json) {

        Object obj = getOrNull(key, json);
        long result = 0L;

        if (obj == null) {
            LOG.warn(new LogMessage("JSONGetError", new String[]{"key"}),
                    new String[]{key}, "Value for given key is null, " +
                            "returning 0L.");
        } else if (!(obj instanceof Long)) {
            LOG.warn(new LogMessage("JSONGetError", new String[]{"key", "type"}),
                    new String[]{key, obj.getClass().toString()}, "Value " +
                            "is not of type Long, returning 0L.");
        } else {
            result = (Long) obj;
        }

        return result;
    }

    /**
     * Converts {@link Record} into JSON string.
     * 
     */
    public static String toJson(final Record obj) {
        JSONObject json = new JSONObject();
        json.put(KEY, obj.getKey());
        json.put(VALUE, obj.getValue());

        return json.toJSONString();
    }

    /**
     * Fills Record object based on JSON object data.
     * 
     * @param obj
     *            object to be filled.
     * @param json
     *            data to be filled from.
     */
    public static void fromJson(final Record obj, final JSONObject json) {
        obj.setValue((String) json.get(VALUE));
    }
}
