// Stand-in for the device's content catalog: the order query results come in.
package com.amazon.kindle.content.catalog;

import java.util.Comparator;
import java.util.Date;

public class CollationCriteria implements Comparator {
    public static final CollationCriteria DEFAULT = new CollationCriteria(null);
    public static final CollationCriteria DEFAULT_ORDER = DEFAULT;
    public static final CollationCriteria MOST_RECENT_FIRST = new CollationCriteria("lastAccess");
    public static final CollationCriteria NEWEST_FIRST = new CollationCriteria("publicationDate");
    public static final CollationCriteria gLV = MOST_RECENT_FIRST;
    public static final CollationCriteria gLW = MOST_RECENT_FIRST;
    public static final CollationCriteria gYp = DEFAULT;
    public static final CollationCriteria gYt = NEWEST_FIRST;

    private final String dateProperty;

    private CollationCriteria(String dateProperty) {
        this.dateProperty = dateProperty;
    }

    /** Newest date first; entries without the date last; DEFAULT keeps the catalog order. */
    public int compare(Object a, Object b) {
        if (dateProperty == null) return 0;
        Date da = (Date) ((CatalogEntry) a).getProperty(dateProperty);
        Date db = (Date) ((CatalogEntry) b).getProperty(dateProperty);
        if (da == null) return db == null ? 0 : 1;
        if (db == null) return -1;
        return db.compareTo(da);
    }
}
