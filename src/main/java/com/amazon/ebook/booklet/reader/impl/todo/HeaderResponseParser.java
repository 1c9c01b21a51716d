/*
 * Looks up a header value by the exact key, then by the key lower-cased under Locale.US, and
 * either returns the string or reads it as a flag.
 */
package com.amazon.ebook.booklet.reader.impl.todo;

import java.util.Locale;
import java.util.Map;

public class HeaderResponseParser {
    public static String getHeader(Map headers, String key) {
        String value = null;
        if (headers == null || key == null) {
            return null;
        }
        value = (String)headers.get(key);
        if (value == null) {
            value = (String)headers.get(key.toLowerCase(Locale.US));
        }
        return value;
    }
    
    /**
     * Only "true" in any letter case or exactly "1" gives true, so "TRUE" yields true but "yes" or
     * " 1" yield false; a missing key also gives false.
     */
    public static boolean getBooleanHeader(final Map headers, final String key) {
        if (headers == null || key == null) {
            return false;
        }
        String strValue = (String)headers.get(key);
        if (strValue == null) {
            strValue = (String)headers.get(key.toLowerCase(Locale.US));
        }
        if (strValue == null) {
            return false;
        }
        // check for a boolean or "1" string
        return (Boolean.valueOf(strValue) || strValue.equals("1"));
    }
}
