// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.booklet.Booklet;

public class DisplayUtils {
    public static void E(Booklet p0) { }
}
