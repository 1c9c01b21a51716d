// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;

public class QueryUtils {
    public static boolean a(BookletContext p0, CatalogItem p1) { return false; }
    public static boolean a(BookletContext p0, CatalogItem p1, boolean p2) { return false; }
    public static CatalogEntry b(BookletContext p0, CatalogItem p1, boolean p2) { return null; }
    public static CatalogEntry[] findEntriesByCategories(int p0, int p1, String[] p2) { return null; }
    public static boolean isOnDevice(BookletContext p0, CatalogItem p1) { return false; }
    /** Whether the catalog lists an item at the location; this stand-in has no catalog, so never. */
    public static boolean isInCatalog(BookletContext context, Object location) { return false; }
    public static Object p(CatalogItem p0) { return null; } // TODO ?ASSIGN
}
