// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.booklet.Booklet;

public class DeviceFeatureUtils {
    public static boolean hasPageTurnButtons(Booklet p0) { return false; }
    public static boolean hasWhisperTouch(Booklet p0) { return false; }
    public static boolean isFeatureRestricted(Booklet p0) { return false; }
}
