// Stand-in for the device's content catalog service: keeps the entries in memory for the run, applies
// transactions at commit and tells the change listeners.
package com.amazon.kindle.content.catalog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MemoryCatalogService implements CatalogService {
    /** Entries by uuid, in the order they were added. */
    private final Map<String, MutableItem> entries = new LinkedHashMap<String, MutableItem>();
    private final List<CatalogChangeListener> listeners = new ArrayList<CatalogChangeListener>();
    private int transactions;

    public CatalogEntry[] query(Predicate predicate, CollationCriteria order, int limit, int offset) {
        List<CatalogEntry> found = new ArrayList<CatalogEntry>();
        synchronized (this) {
            for (MutableItem item : entries.values()) {
                if (predicate == null || predicate.matches(item)) {
                    found.add(item);
                }
            }
        }
        if (order != null) {
            Collections.sort(found, order);
        }
        int from = Math.max(0, Math.min(offset, found.size()));
        int to = limit < 0 ? found.size() : (int) Math.min((long) from + limit, found.size());
        return found.subList(from, to).toArray(new CatalogEntry[to - from]);
    }

    public CatalogEntry[] a(Predicate predicate, CollationCriteria order, int limit, int offset) {
        return query(predicate, order, limit, offset);
    }

    /** Entries carry all their properties, so the property list and depth do not narrow them. */
    public CatalogEntry[] query(Predicate predicate, CollationCriteria order, String[] properties, int limit, int offset,
            QueryResultDepth depth) {
        return query(predicate, order, limit, offset);
    }

    /** A new entry; it joins the catalog when a transaction adding it commits. */
    public MutableItem createItem(String uuid) {
        return new MutableItem(uuid);
    }

    public synchronized MutableItem getMutableItem(com.amazon.ebook.util.lang.UUID uuid) {
        return uuid == null ? null : entries.get(uuid.toString());
    }

    public CatalogTransaction createTransaction() {
        return createTransaction(null);
    }

    public CatalogTransaction createTransaction(CatalogTransaction.TransactionResultsHandler handler) {
        return new Transaction(handler);
    }

    public CatalogTransaction a(CatalogTransaction.TransactionResultsHandler handler) {
        return createTransaction(handler);
    }

    public CatalogTransaction bAY() {
        return createTransaction();
    }

    public synchronized void addCatalogChangeListener(CatalogChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeCatalogChangeListener(CatalogChangeListener listener) {
        listeners.remove(listener);
    }

    public void a(CatalogChangeListener listener) {
        addCatalogChangeListener(listener);
    }

    public void b(CatalogChangeListener listener) {
        removeCatalogChangeListener(listener);
    }

    /** Stores the items and tells the listeners of each change. */
    private void apply(List<MutableItem> added, List<MutableItem> updated, org.json.simple.JSONObject tags) {
        List<CatalogChangeEvent> events = new ArrayList<CatalogChangeEvent>();
        CatalogChangeListener[] current;
        synchronized (this) {
            for (MutableItem item : added) {
                entries.put(String.valueOf(item.getProperty("uuid")), item);
                events.add(new CatalogChangeEvent(CatalogChangeEvent.Change.ADDED, item));
            }
            for (MutableItem item : updated) {
                String uuid = String.valueOf(item.getProperty("uuid"));
                MutableItem held = entries.get(uuid);
                if (held == null) {
                    entries.put(uuid, item);
                } else if (held != item) {
                    held.properties.putAll(item.properties);
                    item = held;
                }
                if (tags != null) {
                    item.setProperty("customTags", tags);
                }
                events.add(new CatalogChangeEvent(CatalogChangeEvent.Change.MODIFIED, item));
            }
            current = listeners.toArray(new CatalogChangeListener[listeners.size()]);
        }
        for (CatalogChangeEvent event : events) {
            for (int i = 0; i < current.length; i++) {
                current[i].catalogChanged(event);
            }
        }
    }

    /** The changes of one transaction, applied together at commit. */
    private final class Transaction implements CatalogTransaction {
        private final TransactionResultsHandler handler;
        private final List<MutableItem> added = new ArrayList<MutableItem>();
        private final List<MutableItem> updated = new ArrayList<MutableItem>();
        private org.json.simple.JSONObject tags;
        private boolean committed;

        Transaction(TransactionResultsHandler handler) {
            this.handler = handler;
        }

        public void addItem(MutableItem item) { added.add(item); }
        public void a(MutableItem item) { addItem(item); }
        public void updateItem(MutableItem item) { updated.add(item); }
        public void update(MutableItem item) { updateItem(item); }
        public void updateCustomTags(org.json.simple.JSONObject tags) { this.tags = tags; }

        public TransactionResult commit() {
            int id;
            synchronized (MemoryCatalogService.this) {
                id = ++transactions;
            }
            TransactionResult result;
            if (committed) {
                result = new TransactionResult(false, "transaction already committed");
            } else {
                committed = true;
                apply(added, updated, tags);
                result = new TransactionResult(true, null);
            }
            if (handler != null) {
                handler.onTransactionResult(result.isSuccess(), id, result.getMessage());
            }
            return result;
        }

        public TransactionResult bBm() { return commit(); }
    }
}
