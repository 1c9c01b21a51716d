// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.content.catalog.CatalogItem;
import java.util.List;
import javax.swing.Action;

public class ContentStateUtils {
    public static void a(List p0, Action p1, CatalogItem p2) { }
    public static void addReadStateAction(List p0, Action p1, CatalogItem p2) { }
    public static boolean btU() { return false; }
    public static boolean r(CatalogItem p0) { return false; }
}
