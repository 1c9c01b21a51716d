/*
 * Adds per-key change notification to the inherited preferences store, plus static shortcuts that
 * open files through FileStreams. Listeners sit in one ListenerRegistry keyed by property name.
 * ConfigChangeListener registrations are wrapped as UpdateListener so both kinds share that
 * registry. setProperty(String, String) compares the old and new value and notifies only on a real
 * change. The many getter and setter aliases forward to inherited accessors.
 */
package com.amazon.ebook.util.file;

import com.amazon.ebook.util.event.ConfigChangeListener;
import com.amazon.ebook.util.event.ListenerRegistry;
import com.amazon.ebook.util.event.UpdateListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Enumeration;

/**
 * A settings file (see UserPreferences, PropertiesFile, ConfigStore, DynamicConfig) whose listeners are told when the value of their key is
 * set; and the opening of files through FileStreams.
 */
public class FileAccess extends DynamicConfig {

    private final ListenerRegistry changeListeners = new ListenerRegistry();

    public FileAccess(String prefFileName, String defaultsFileName, String ownerName) {
        super(prefFileName, defaultsFileName, ownerName);
    }

    public FileAccess(String prefFileName, String ownerName) {
        super(prefFileName, ownerName);
    }

    public void addChangeListener(String key, UpdateListener listener) {
        changeListeners.addListener(key, listener);
    }

    /**
     * Each call registers a new wrapper that forwards the changed key to onUrlChanged; the wrapper
     * is not returned to the caller.
     */
    public void addListener(String key, final ConfigChangeListener listener) {
        changeListeners.addListener(key, new UpdateListener() {
            public void onUpdate(Object changedKey) {
                listener.onUrlChanged(changedKey);
            }
        });
    }

    public void removeChangeListener(String key, UpdateListener listener) {
        changeListeners.removeListener(key, listener);
    }

    /** Sets and saves the value; the key's listeners are told if it changed. */
    public void setProperty(String key, String value) {
        // Read before writing so the comparison sees the previous value; null means no value was
        // found.
        String old = getProperty(key, null);
        super.setProperty(key, value);
        // Null-safe inequality: null to "a" notifies, "a" to "b" notifies, "a" to "a" and null to
        // null do not.
        if (old == null ? value != null : !old.equals(value)) {
            changeListeners.notifyListeners(key);
        }
    }

    public String getString(String key, String defaultVal) {
        return getProperty(key, defaultVal);
    }

    /**
     * Aliases for callers using other accessor names; each forwards to an inherited typed accessor
     * with the same default.
     */
    public String getStringProperty(String key, String defaultVal) { return getProperty(key, defaultVal); }
    public int getInt(String key, int defaultVal) { return getProperty(key, defaultVal); }
    public int getIntProperty(String key, int defaultVal) { return getProperty(key, defaultVal); }
    public boolean getBooleanProperty(String key, boolean defaultVal) { return getBoolean(key, defaultVal); }
    public void setBoolean(String key, boolean value) { setProperty(key, value); }
    public void setBooleanProperty(String key, boolean value) { setProperty(key, value); }
    public void putBoolean(String key, boolean value) { setProperty(key, value); }
    public int getIntValue(String key, int defaultVal) { return getProperty(key, defaultVal); }

    /**
     * Present means getProperty returns non-null when given a null default.
     */
    public boolean hasProperty(String key) {
        return getProperty(key, null) != null;
    }

    /** @return the keys of the values set in the file */
    public Enumeration propertyNames() {
        // Wraps the key set of getAllKeyValuePairs in an Enumeration for callers of the older API.
        return Collections.enumeration(getAllKeyValuePairs().keySet());
    }

    /**
     * The path becomes a File and goes through FileStreams, so the access check and open count
     * apply; closing the stream releases the count.
     */
    public static FileInputStream openInputStream(String path) throws IOException {
        return FileStreams.openInputStream(new File(path));
    }

    public static FileOutputStream openOutputStream(String path) throws IOException {
        return FileStreams.openOutputStream(new File(path));
    }

    public static RandomAccessFile openRandomAccessFile(String path, String mode) throws IOException {
        return FileStreams.openRandomAccess(new File(path), mode);
    }

    public String getSetting(String key, String defaultVal) { return getProperty(key, defaultVal); }
}
