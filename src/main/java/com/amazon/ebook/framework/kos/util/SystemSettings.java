package com.amazon.ebook.framework.kos.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Values the framework shares at run time by key: the file of the item open in the reader
 * (KEYS[0]), whether old items are purged (KEYS[4]). Unset values are null.
 */
public final class SystemSettings {

    public static final String[] KEYS = {
        "open.item.path", "open.item.uri", "open.booklet", "storage.state", "purging.enabled"
    };

    /**
     * Shared across threads, so every access goes through the synchronized methods. Any key is
     * accepted, not just those in KEYS.
     */
    private static final Map values = new HashMap();

    private SystemSettings() {
    }

    public static synchronized Object getValue(String key) {
        return values.get(key);
    }

    /**
     * Setting null makes the key read as unset again.
     */
    public static synchronized void setValue(String key, Object value) {
        values.put(key, value);
    }
}
