// Stand-in for the device's catalog helpers: the downloaded entry of a content key and type.
package com.amazon.kindle.util;

import com.amazon.kindle.content.catalog.CatalogItem;

public final class CatalogUtils {

    private CatalogUtils() {
    }

    /** @return the item if its content is on the device, else null */
    public static CatalogItem getDownloadedEntry(String key, String type) {
        return DCMUtils.getContentPathIfExists(key, type) == null ? null : DCMUtils.getCatalogItem(key, type);
    }
}
