// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class KPPUtils {
    public static boolean isAaMenuMoved() { return false; }
    public static boolean isKppEnabled() { return false; }
    public static boolean isRestricted() { return false; }
}
