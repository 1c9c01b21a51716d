// Stand-in for the device's grok host API (grok): a plain stand-in that answers empty.
package com.amazon.kindle.grok;

public class GrokResourceUtils {
    public static Object fl(String a0, String a1) { return null; }
    public static String getBookUriForAsin(String a0, boolean a1) { return null; }
    public static String getIdFromUri(String a0) { return null; }
    public static String getLibraryBookUri(String a0, String a1, boolean a2) { return null; }
    public static Object toBookUri(String a0) { return null; }
}
