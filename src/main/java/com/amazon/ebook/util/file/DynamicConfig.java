package com.amazon.ebook.util.file;

import com.amazon.ebook.util.event.ConfigChangeListener;

/**
 * Configuration that can change while the device runs (server URLs); listeners of a key are
 * told when its value changes. See FileAccess.
 */
public abstract class DynamicConfig extends ConfigStore {

    public DynamicConfig(String prefFileName, String defaultsFileName, String ownerName) {
        super(prefFileName, defaultsFileName, ownerName);
    }

    public DynamicConfig(String prefFileName, String ownerName) {
        super(prefFileName, ownerName);
    }

    /**
     * A plain read with no listener involved; the default is returned where the key has no value.
     */
    public String getValue(String key, String defaultVal) {
        return getProperty(key, defaultVal);
    }

    /** The listener is told the key when the key's value changes. */
    public abstract void addListener(String key, ConfigChangeListener listener);
}
