// Stand-in for the device's storage manager API: the directory reserved for an item.
package com.amazon.kindle.storage.path;

public class ItemPath {
    private final String path;

    public ItemPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
