// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.booklet.BookletContext;

public class ChromeUtils {
    public static void ei(String p0, String p1) { }
    public static Object showProgressIndicator(BookletContext p0, String p1) { return null; } // TODO ?ARG ChromeUtils.showProgressIndicator(context,
}
