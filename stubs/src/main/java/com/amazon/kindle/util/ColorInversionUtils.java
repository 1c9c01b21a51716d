// Stand-in for the device's display color-inversion settings: no flash optimizations on this host.
package com.amazon.kindle.util;

/**
 * Display color-inversion settings of the device.
 */
public class ColorInversionUtils {

    /** Whether screen-flash optimizations are on; the host has none, so the caller's default stands. */
    public static boolean isFlashOptimizationsEnabled(boolean defaultValue) {
        return defaultValue;
    }
}
