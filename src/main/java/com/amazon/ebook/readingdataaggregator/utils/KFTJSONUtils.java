package com.amazon.ebook.readingdataaggregator.utils;

import org.json.simple.JSONArray;

/**
 * JSON helpers for the reading data aggregator.
 */
public class KFTJSONUtils {

    /**
     * @return the array's entries as strings (null entries stay null), or null for a null array
     */
    public static String[] toStringArray(JSONArray array) {
        if (array == null) {
            // A null array gives null, not an empty array.
            return null;
        }
        String[] result = new String[array.size()];
        for (int i = 0; i < result.length; i++) {
            Object o = array.get(i);
            // Non-string entries become their toString text; for example, a Long 5 becomes "5".
            result[i] = (o == null) ? null : o.toString();
        }
        return result;
    }
}
