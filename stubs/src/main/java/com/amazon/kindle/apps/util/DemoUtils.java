// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class DemoUtils {
    /** Whether the device runs in store-demo mode; same as isDemoMode. */
    public boolean bqV() { return false; }
    /** Whether the device runs in store-demo mode; this host is an ordinary device, so no. */
    public static boolean isDemoMode() { return false; }
}
