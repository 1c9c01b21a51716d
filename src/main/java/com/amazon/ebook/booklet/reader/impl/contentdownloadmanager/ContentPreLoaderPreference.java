/*
 * Keeps the preloader's key-value preferences in content_preload.preferences under the user
 * profile directory, through a single static UserProfilePreferences instance built lazily. Every
 * accessor first calls ensurePreferencesLoaded, which builds the instance only while the field is
 * null, so after reset the next access starts from a new store.
 */
package com.amazon.ebook.booklet.reader.impl.contentdownloadmanager;

import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.util.UserProfilePreferences;

import java.io.File;
import java.util.Map;

/**
 * 
 * Preference store for preloader
 *
 */
public class ContentPreLoaderPreference {
    private static Log LOG = Log.getLogger(ContentPreLoaderPreference.class.getSimpleName());
    public static String PRELOAD_IN_PROGRESS_KEY = "preloadinprogress";
    private static UserPreferences preferences;
    private static final String PREFERENCES_FILE_NAME = "content_preload.preferences";

    private ContentPreLoaderPreference() {
        // Static access only
    }

    public static synchronized void setProperty(String key, String value) {
        ensurePreferencesLoaded();
        preferences.setProperty(key, value);
    }

    public static synchronized String getProperty(String key, String defaultValue) {
        ensurePreferencesLoaded();
        return preferences.getProperty(key, defaultValue);
    }

    public static synchronized void removeProperty(String key) {
        ensurePreferencesLoaded();
        preferences.remove(key);
    }

    public static Map getAllKeyValuePairs() {
        ensurePreferencesLoaded();
        return preferences.getAllKeyValuePairs();
    }

    /**
     * Empties the entries through the loaded instance and keeps the file, unlike reset.
     */
    public static void clearAll() {
        ensurePreferencesLoaded();
        preferences.clearAll();
    }

    private static synchronized void ensurePreferencesLoaded() {

        if (preferences != null) {
            return;
        }
        StringBuffer preferenceFileName = new StringBuffer(Const.getInstance().getUserProfileDirectory());
        preferenceFileName
                .append(File.separatorChar).append(PREFERENCES_FILE_NAME);
        preferences = new UserProfilePreferences(preferenceFileName.toString(),
                "ContentPreLoad Preferences");
    }

    public static synchronized void reset() {
        // Nulling the cached instance before deleting the file makes the next accessor rebuild
        // from the same path instead of writing through the old instance.
        preferences = null;
        StringBuffer preferenceFileName = new StringBuffer(Const.getInstance().getUserProfileDirectory());
        preferenceFileName
                .append(File.separatorChar).append(PREFERENCES_FILE_NAME);
        (new File(preferenceFileName.toString())).delete();
    }
}
