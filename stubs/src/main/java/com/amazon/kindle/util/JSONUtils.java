// Stand-in for the device's JSON helpers.
package com.amazon.kindle.util;

public final class JSONUtils {

    private JSONUtils() {
    }

    /** @return the JSON text without the escaped slashes ("\/") the JSON writer adds */
    public static String replaceExcessiveEscape(String json) {
        return json == null ? null : json.replace("\\/", "/");
    }
}
