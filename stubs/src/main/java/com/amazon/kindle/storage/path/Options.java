// Stand-in for the device's storage manager API: what a storage path is asked for (an item and its kind).
package com.amazon.kindle.storage.path;

public class Options {

    /** The kind of item a path is asked for. */
    public enum ItemType {
        /** An item about to be downloaded. */
        NEW,
        /** An item already on the device. */
        EXISTING,
        /** An item restored from the archive. */
        ARCHIVED
    }

    private final ItemKey key;
    private final ItemType type;

    public Options(ItemKey key, ItemType type) {
        this.key = key;
        this.type = type;
    }

    public ItemKey getItemKey() {
        return key;
    }

    public ItemType getItemType() {
        return type;
    }
}
