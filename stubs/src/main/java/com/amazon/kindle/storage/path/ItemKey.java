// Stand-in for the device's storage manager API: an item's content type and key.
package com.amazon.kindle.storage.path;

public class ItemKey {
    private final String type;
    private final String key;

    public ItemKey(String type, String key) {
        this.type = type;
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String toString() {
        return type + ":" + key;
    }
}
