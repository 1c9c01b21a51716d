// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class ScreenReaderUtils {
    public static void c(Object p0, Object p1) { }
    public static boolean isAccessibilityDisabledFor(String p0) { return false; }
    public static boolean isVoiceSupported(String p0) { return false; }
}
