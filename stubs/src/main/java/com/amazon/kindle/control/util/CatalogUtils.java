// Stand-in for the device's booklet display-control toolkit: catalog queries through the booklet's catalog service.
package com.amazon.kindle.control.util;

import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.Predicate;

public class CatalogUtils {
    /** The entry's custom tags (the JSON object a catalog transaction stored), or null. */
    public static org.json.simple.JSONObject getCustomTags(CatalogEntry entry) {
        Object tags = entry == null ? null : entry.getProperty("customTags");
        return tags instanceof org.json.simple.JSONObject ? (org.json.simple.JSONObject) tags : null;
    }

    /** The entries matching the predicate, in the order given, at most limit of them; none without a catalog. */
    public static CatalogEntry[] queryEntries(AbstractBooklet booklet, Predicate predicate, CollationCriteria order,
            int limit) {
        BookletContext context = booklet == null ? null : booklet.getBookletContext();
        CatalogService catalog = context == null ? null : context.getService(CatalogService.class);
        CatalogEntry[] entries = catalog == null ? null : catalog.query(predicate, order, limit, 0);
        return entries == null ? new CatalogEntry[0] : entries;
    }

    public static CatalogEntry[] a(AbstractBooklet booklet, Predicate predicate, CollationCriteria order, int limit) {
        return queryEntries(booklet, predicate, order, limit);
    }

    /** How many entries match the predicate. */
    public static int countEntries(AbstractBooklet booklet, Predicate predicate) {
        return queryEntries(booklet, predicate, null, Integer.MAX_VALUE).length;
    }

    public static int a(AbstractBooklet booklet, Predicate predicate) {
        return countEntries(booklet, predicate);
    }
}
