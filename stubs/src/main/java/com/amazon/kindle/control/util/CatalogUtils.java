// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.util;

import com.amazon.kindle.content.catalog.CatalogEntry;

public class CatalogUtils {
    public static Object getCustomTags(CatalogEntry p0) { return null; } // TODO ?ASSIGN
}
