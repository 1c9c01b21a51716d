// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.CatalogEntry;
import java.util.List;

public class ContentUtils {
    public static Object ag(Object p0) { return null; } // TODO ?ASSIGN
    public static String bL(List p0) { return null; }
    public static Object c(CatalogEntry p0, int p1) { return null; }
    public static Object joinCredits(List p0) { return null; } // TODO ?ARG authors = StringUtil.replace(ContentUtils.joinCredits(A
    public static Object toDisplayString(LString p0) { return null; } // TODO ?ASSIGN
}
