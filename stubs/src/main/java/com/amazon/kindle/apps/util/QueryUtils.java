// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;

public class QueryUtils {
    /** Whether the item's content file is on the device. */
    public static boolean a(BookletContext context, CatalogItem item) { return isOnDevice(context, item); }
    /** Whether the account holds the item, so it can be downloaded again (not side-loaded). */
    public static boolean a(BookletContext context, CatalogItem item, boolean full) {
        return item != null && !MetadataUtils.isSideloadedContent(item);
    }
    /** The user's own copy of the item: the catalog's book (EBOK) of the same content key, or null. */
    public static CatalogEntry b(BookletContext context, CatalogItem item, boolean full) {
        com.amazon.kindle.content.catalog.CatalogService catalog =
                com.amazon.kindle.restricted.runtime.Framework.getService(com.amazon.kindle.content.catalog.CatalogService.class);
        if (catalog == null || item == null || item.getCdeKey() == null) {
            return null;
        }
        CatalogEntry[] found = catalog.query(com.amazon.kindle.content.catalog.PredicateFactory.and(new com.amazon.kindle.content.catalog.Predicate[] {
                com.amazon.kindle.content.catalog.PredicateFactory.equalTo("cdeKey", item.getCdeKey()),
                com.amazon.kindle.content.catalog.PredicateFactory.equalTo("cdeType", "EBOK") }), null, 1, 0);
        return found != null && found.length > 0 ? found[0] : null;
    }
    /** The catalog's entries of the content types, at most limit, most recently read first (whatever the order code); null without a catalog. */
    public static CatalogEntry[] findEntriesByCategories(int order, int limit, String[] cdeTypes) {
        com.amazon.kindle.content.catalog.CatalogService catalog =
                com.amazon.kindle.restricted.runtime.Framework.getService(com.amazon.kindle.content.catalog.CatalogService.class);
        if (catalog == null) {
            return null;
        }
        return catalog.query(com.amazon.kindle.content.catalog.PredicateFactory.in("cdeType", cdeTypes),
                com.amazon.kindle.content.catalog.CollationCriteria.MOST_RECENT_FIRST, limit, 0);
    }
    /** Whether the item's content file is on the device. */
    public static boolean isOnDevice(BookletContext context, CatalogItem item) {
        return item != null && item.getLocation() != null && new java.io.File(item.getLocation()).exists();
    }
    /** Whether the catalog lists an item at the location. */
    public static boolean isInCatalog(BookletContext context, Object location) {
        com.amazon.kindle.content.catalog.CatalogService catalog =
                com.amazon.kindle.restricted.runtime.Framework.getService(com.amazon.kindle.content.catalog.CatalogService.class);
        if (catalog == null || location == null) {
            return false;
        }
        CatalogEntry[] found = catalog.query(com.amazon.kindle.content.catalog.PredicateFactory.equalTo("location", location), null, 1, 0);
        return found != null && found.length > 0;
    }
    /** The item with its full details resolved; the items here already carry all their properties, so the item itself. */
    public static CatalogItem p(CatalogItem item) { return item; }
    /** The catalog item of the content key and type, or null (the flag, full details, changes nothing here). */
    public static CatalogItem getCatalogItem(String cdeKey, String cdeType, boolean full) {
        return com.amazon.kindle.util.DCMUtils.getCatalogItem(cdeKey, cdeType);
    }
}
