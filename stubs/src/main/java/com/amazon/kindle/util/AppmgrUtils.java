// Stand-in for the device's application manager daemon: keeps no launch history, so there is none to clear.
package com.amazon.kindle.util;

public final class AppmgrUtils {

    private AppmgrUtils() {
    }

    public static void clearAppmgrdHistory() {
    }
}
