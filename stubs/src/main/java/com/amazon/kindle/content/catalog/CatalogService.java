// Stand-in for the device's content catalog service: queries and changes the entries the device holds.
package com.amazon.kindle.content.catalog;

import java.util.Map;

public interface CatalogService {

    /** How much of each entry a query fills in. */
    public static final class QueryResultDepth {
        public static final QueryResultDepth SHALLOW = new QueryResultDepth();
        public static final QueryResultDepth DEFAULT = new QueryResultDepth();
        public static final QueryResultDepth FULL = new QueryResultDepth();
        public static final QueryResultDepth gXx = DEFAULT;
        public static final QueryResultDepth gXC = FULL;
        private QueryResultDepth() { }
    }

    /** Receives the results of an asynchronous query. */
    public interface QueryResults {
        void onResults(boolean success, int total, int offset, CatalogEntry[] entries, Map extra);
    }

    CatalogEntry[] query(Predicate predicate, CollationCriteria order, int limit, int offset);
    CatalogEntry[] a(Predicate predicate, CollationCriteria order, int limit, int offset);
    CatalogEntry[] query(Predicate predicate, CollationCriteria order, String[] properties, int limit, int offset,
            QueryResultDepth depth);
    /** The query with extra options (a JSON object the stand-in does not read). */
    default CatalogEntry[] b(Predicate predicate, CollationCriteria order, org.json.simple.JSONObject options, int limit,
            int offset, QueryResultDepth depth) {
        return query(predicate, order, null, limit, offset, depth);
    }
    /** The query answered through a callback (here at once, on the caller's thread). */
    default void query(Predicate predicate, CollationCriteria order, int limit, int offset, QueryResults callback,
            QueryResultDepth depth) {
        CatalogEntry[] entries = query(predicate, order, null, limit, offset, depth);
        callback.onResults(entries != null, entries == null ? 0 : entries.length, offset, entries, null);
    }
    default CatalogEntry[] queryEntries(Predicate predicate, CollationCriteria order, int limit, int offset) {
        return query(predicate, order, limit, offset);
    }
    default CatalogEntry[] find(Predicate predicate, CollationCriteria order, int limit, int offset) {
        return query(predicate, order, limit, offset);
    }
    /** How many entries the query finds (at most limit). */
    default int countEntries(Predicate predicate, CollationCriteria order, String[] properties, int limit, int offset,
            QueryResultDepth depth) {
        CatalogEntry[] entries = query(predicate, order, properties, limit, offset, depth);
        return entries == null ? 0 : entries.length;
    }

    MutableItem createItem(String uuid);
    /** The entry of the id, to change; null when the catalog has none. */
    MutableItem getMutableItem(com.amazon.ebook.util.lang.UUID uuid);
    CatalogTransaction createTransaction();
    CatalogTransaction createTransaction(CatalogTransaction.TransactionResultsHandler handler);
    CatalogTransaction a(CatalogTransaction.TransactionResultsHandler handler);
    CatalogTransaction bAY();

    void addCatalogChangeListener(CatalogChangeListener listener);
    void removeCatalogChangeListener(CatalogChangeListener listener);
    void a(CatalogChangeListener listener);
    void b(CatalogChangeListener listener);
}
