package com.amazon.ebook.booklet.reader.plugin.ea.util;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.file.UserPreferences;

import java.io.File;

/**
 * Key/value storage of one plug-in for the book open in the reader. Values are kept as strings in
 * the plug-in's preferences file, under keys scoped by the book's ASIN.
 */
public class LocalStorageHelper {
    private final UserPreferences preferences;
    private final String prefix;

    public LocalStorageHelper(String name, ReaderSDK readerSdk) {
        // Each plug-in name gets its own file. For example, "EndActions" gives
        // EndActions.localstorage.preferences in the preferences directory.
        preferences = new UserPreferences(FrameworkUtil.getPreferencesDirectory() + File.separator + name
                + ".localstorage.preferences", name);
        Book book = readerSdk == null ? null : readerSdk.getBook();
        String asin = book == null || book.getMetadata() == null ? null : book.getMetadata().getASIN();
        // The prefix is fixed at construction. With no book or ASIN, keys share the bare "."
        // prefix.
        prefix = (asin == null ? "" : asin) + ".";
    }

    public boolean contains(String key) {
        return get(key) != null;
    }

    public String get(String key) {
        return preferences.getProperty(prefix + key, null);
    }

    public void put(String key, String value) {
        preferences.setProperty(prefix + key, value);
        // Every write saves the file immediately.
        preferences.save();
    }

    public void remove(String key) {
        preferences.remove(prefix + key);
        preferences.save();
    }

    /** @return the value as a Long, or null when absent or not a number */
    public Long getLong(String key) {
        String value = get(key);
        try {
            // Surrounding whitespace is ignored, so " 42 " reads as 42.
            return value == null ? null : Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** @return the value as an Integer, or null when absent or not a number */
    public Integer getInteger(String key) {
        String value = get(key);
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, reads as true; absent or other values give false.
        return Boolean.valueOf(get(key)).booleanValue();
    }
}
