// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class AppPreferences {
    public static Object getProperty(String p0, String p1) { return null; } // TODO ?ARG applyServerFlag(AppPreferences.getProperty(SERVER_FLAG_
    public static void putString(String p0, String p1) { }
    public static void setBoolean(String p0, boolean p1) { }
    public static void setProperty(String p0, String p1) { }
    public static void storeProperty(String p0, String p1) { }
}
