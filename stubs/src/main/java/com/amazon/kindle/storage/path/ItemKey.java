// Stand-in for the device's storage host API (storage.path): a plain stand-in that answers empty.
package com.amazon.kindle.storage.path;

public class ItemKey {
    public ItemKey(String key, String type) {
    }
}
