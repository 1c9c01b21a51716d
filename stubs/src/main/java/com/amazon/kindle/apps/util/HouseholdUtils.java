// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class HouseholdUtils {
    public static boolean isChildProfile() { return false; }
}
