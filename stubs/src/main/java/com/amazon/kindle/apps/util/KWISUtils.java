// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class KWISUtils {
    public static boolean isFeatureOnInKWIS(String p0, String p1, String p2, String p3, int p4) { return false; }
    public static void registerFeature(String p0, String p1) { }
}
