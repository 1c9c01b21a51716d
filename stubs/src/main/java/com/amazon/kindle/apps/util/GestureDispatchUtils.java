// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class GestureDispatchUtils {
    public static boolean isReady() { return false; }
}
