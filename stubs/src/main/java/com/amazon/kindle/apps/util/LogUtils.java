// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class LogUtils {
    public static void bup() { }
    public static void logNullBooklet() { }
    public static void logNullContext() { }
}
