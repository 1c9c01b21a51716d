// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.content.catalog.CatalogItem;
import java.util.ResourceBundle;

public class PronunciationUtils {
    public static String a(ResourceBundle p0, String p1, CatalogItem p2) { return null; }
    public Object az(CatalogItem p0) { return null; } // TODO ?
}
