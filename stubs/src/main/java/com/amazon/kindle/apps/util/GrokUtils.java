// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.booklet.Booklet;

public class GrokUtils {
    public static String F(Booklet p0) { return null; }
    public static boolean bmU() { return false; }
    public static boolean bmV() { return false; }
    public static boolean bmW() { return false; }
    public static void bqZ() { }
    public static boolean buc() { return false; }
}
