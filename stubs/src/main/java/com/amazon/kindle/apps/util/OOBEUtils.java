// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class OOBEUtils {
    public static String getOobeUpsellType() { return null; }
}
