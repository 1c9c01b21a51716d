// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class DemoUtils {
    public static Object ZT() { return null; } // TODO ?ARG if ((DemoUtils.ZT()) && (!isRegistered())) {
    public boolean bqV() { return false; }
    public static boolean isDemoMode() { return false; }
}
