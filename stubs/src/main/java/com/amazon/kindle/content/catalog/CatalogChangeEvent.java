// Stand-in for the device's content catalog: what changed in the catalog, and for which entry.
package com.amazon.kindle.content.catalog;

public class CatalogChangeEvent {

    /** Kinds of change. */
    public static final class Change {
        public static final Change ADDED = new Change("ADDED");
        public static final Change MODIFIED = new Change("MODIFIED");
        public static final Change REMOVED = new Change("REMOVED");
        public static final Change gIY = MODIFIED;
        private final String name;
        private Change(String name) { this.name = name; }
        public String toString() { return name; }
    }

    private final Change change;
    private final CatalogEntry entry;

    public CatalogChangeEvent(Change change, CatalogEntry entry) {
        this.change = change;
        this.entry = entry;
    }

    public Change getChange() { return change; }
    public Change getChangeType() { return change; }
    public Change bye() { return change; }
    public CatalogEntry getEntry() { return entry; }
}
