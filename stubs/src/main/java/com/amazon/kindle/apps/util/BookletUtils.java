// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.control.DCBooklet;

public class BookletUtils {
    public static void launchHomeWithPath(DCBooklet p0, String p1) { }
}
