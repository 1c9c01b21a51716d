// Stand-in for the device's content catalog query API: the outcome of a catalog query.
package com.amazon.kindle.restricted.content.catalog;

import com.amazon.kindle.content.catalog.CatalogEntry;

import java.util.Map;

public class Query {

    /** What a catalog query answered. */
    public static class Results {
        public final boolean succeeded;
        public final int totalResults;
        public final int offset;
        public final CatalogEntry[] entries;
        /** Extra information about the query, by kind of search. */
        public final Map queryInfo;

        public Results(boolean succeeded, int totalResults, int offset, CatalogEntry[] entries, Map queryInfo) {
            this.succeeded = succeeded;
            this.totalResults = totalResults;
            this.offset = offset;
            this.entries = entries;
            this.queryInfo = queryInfo;
        }
    }
}
