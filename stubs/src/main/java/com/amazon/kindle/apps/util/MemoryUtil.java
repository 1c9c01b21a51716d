// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class MemoryUtil {
    /** True when less than a tenth of the heap is left (as ReaderUtils.isLowMemory). */
    public static boolean isLowMemory(com.amazon.kindle.booklet.BookletContext context) {
        return ReaderUtils.isLowMemory(context);
    }
}
