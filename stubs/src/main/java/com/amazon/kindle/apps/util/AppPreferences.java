// Stand-in for the device's application preferences store: keeps values in memory for the run.
package com.amazon.kindle.apps.util;

import java.util.Properties;

/**
 * Application-wide preferences (string values by key). Here they live in memory only.
 */
public class AppPreferences {
    private static final Properties PREFS = new Properties();

    public static String getProperty(String key, String defaultValue) {
        return PREFS.getProperty(key, defaultValue);
    }

    public static void setProperty(String key, String value) {
        if (value == null) {
            PREFS.remove(key);
        } else {
            PREFS.setProperty(key, value);
        }
    }

    public static void storeProperty(String key, String value) { setProperty(key, value); }

    public static void putString(String key, String value) { setProperty(key, value); }

    public static void setBoolean(String key, boolean value) { setProperty(key, String.valueOf(value)); }
}
