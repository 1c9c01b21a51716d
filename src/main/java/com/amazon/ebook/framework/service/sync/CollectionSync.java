package com.amazon.ebook.framework.service.sync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the changes of the collections that the next sync with the account sends: one entry of
 * records per collection, plus the collections created, renamed and deleted.
 */
public class CollectionSync {

    /**
     * Maps a collection name to its entry. Like changes, it is guarded by the class lock.
     */
    private static final Map entries = new HashMap();

    /**
     * Each change is a String array: the action (CREATE, MODIFY, DELETE or DELETE_ALL) first, then
     * the names involved.
     */
    private static final List changes = new ArrayList();

    /** @return the pending records of a collection */
    public static synchronized CollectionSyncEntry openCollection(Object environment, String name) {
        CollectionSyncEntry e = (CollectionSyncEntry) entries.get(name);
        if (e == null) {
            e = new CollectionSyncEntry(name);
            entries.put(name, e);
        }
        return e;
    }

    /** @return a record: kind, action, item id and item type */
    public static String[] createRecord(Object environment, Model kind, TextInput action, String id, String type) {
        // kind and action must not be null. id and type are stored as given, null included.
        return new String[] { kind.toString(), action.toString(), id, type };
    }

    public static void addRecord(Object environment, CollectionSyncEntry entry, String[] record) {
        entry.add(record);
    }

    public static synchronized void createCollection(Object environment, String name) {
        // Creating a name that already has an entry keeps that entry's pending records.
        openCollection(environment, name);
        changes.add(new String[] { TextInput.CREATE.toString(), name });
    }

    public static synchronized void renameCollection(Object environment, String oldName, String newName) {
        // The old records are appended after any the new name already had. An unknown old name
        // still records the rename.
        CollectionSyncEntry e = (CollectionSyncEntry) entries.remove(oldName);
        if (e != null) {
            CollectionSyncEntry renamed = openCollection(environment, newName);
            List records = e.getRecords();
            for (int i = 0; i < records.size(); i++) {
                renamed.add((String[]) records.get(i));
            }
        }
        changes.add(new String[] { TextInput.MODIFY.toString(), oldName, newName });
    }

    public static synchronized void deleteCollection(Object environment, String name) {
        // The pending records go away together with the entry.
        entries.remove(name);
        changes.add(new String[] { TextInput.DELETE.toString(), name });
    }

    public static synchronized void deleteAllCollections(Object environment) {
        entries.clear();
        changes.add(new String[] { TextInput.DELETE_ALL.toString() });
    }

    /** @return the collections created, renamed and deleted since the last sync */
    public static synchronized List getChanges() {
        // Returns a copy, so later changes do not show in it and the caller cannot alter the
        // pending list. The arrays inside are shared.
        return new ArrayList(changes);
    }
}
