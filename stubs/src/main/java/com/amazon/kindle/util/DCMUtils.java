// Stand-in for the device content manager's helpers: looks entries up in the content catalog service.
package com.amazon.kindle.util;

import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DCMUtils {

    private DCMUtils() {
    }

    /** @return the items whose property has the value, or null if the catalog is not available */
    public static CatalogItem[] getCatalogItemsOfType(String property, String value) {
        CatalogEntry[] entries = query(PredicateFactory.equalTo(property, value));
        if (entries == null) {
            return null;
        }
        List items = new ArrayList();
        for (int i = 0; i < entries.length; i++) {
            if (entries[i] instanceof CatalogItem) {
                items.add(entries[i]);
            }
        }
        return (CatalogItem[]) items.toArray(new CatalogItem[items.size()]);
    }

    /** @return the item of the content key and type, or null */
    public static CatalogItem getCatalogItem(String key, String type) {
        CatalogEntry[] entries = query(PredicateFactory.and(new Predicate[] {
                PredicateFactory.equalTo("cdeKey", key), PredicateFactory.equalTo("cdeType", type) }));
        for (int i = 0; entries != null && i < entries.length; i++) {
            if (entries[i] instanceof CatalogItem) {
                return (CatalogItem) entries[i];
            }
        }
        return null;
    }

    /** @return the path of the item's content if the file exists, else null */
    public static String getContentPathIfExists(String key, String type) {
        CatalogItem item = getCatalogItem(key, type);
        String path = item == null ? null : item.getLocation();
        return path != null && new File(path).exists() ? path : null;
    }

    /** @return the profiles the item is shared with; this device has one profile, so none */
    public static List getAssociatedProfiles(String key, String type) {
        return new ArrayList();
    }

    private static CatalogEntry[] query(Predicate predicate) {
        CatalogService cs = Framework.getService(CatalogService.class);
        return cs == null ? null : cs.query(predicate, null, -1, 0);
    }
}
