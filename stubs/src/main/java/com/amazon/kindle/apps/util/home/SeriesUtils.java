// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.home;

public class SeriesUtils {
    public static boolean bwc() { return false; }
}
