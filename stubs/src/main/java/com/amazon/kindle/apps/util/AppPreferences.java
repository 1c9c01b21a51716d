// Stand-in for the device's application preferences store: a preferences file in the writable preferences folder.
package com.amazon.kindle.apps.util;

import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.kindle.restricted.runtime.Const;

/**
 * Application-wide preferences (string values by key), kept in "app.preferences" of the writable
 * preferences folder (Const.getPrefsPath) and saved on each change.
 */
public class AppPreferences {
    private static UserPreferences prefs;

    private static synchronized UserPreferences prefs() {
        if (prefs == null) {
            prefs = new UserPreferences(Const.getInstance().getPrefsPath() + "/app.preferences", "AppPreferences");
        }
        return prefs;
    }

    public static String getProperty(String key, String defaultValue) {
        return prefs().getProperty(key, defaultValue);
    }

    public static void setProperty(String key, String value) {
        if (value == null) {
            prefs().remove(key);
        } else {
            prefs().setProperty(key, value);
        }
    }

    public static void storeProperty(String key, String value) { setProperty(key, value); }

    public static void putString(String key, String value) { setProperty(key, value); }

    public static void setBoolean(String key, boolean value) { setProperty(key, String.valueOf(value)); }
}
