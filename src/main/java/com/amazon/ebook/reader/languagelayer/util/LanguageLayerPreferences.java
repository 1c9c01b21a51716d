/*
 * Keeps one shared UserPreferences store for the language layer, backed by
 * language_layer.preferences in the user profile directory, and offers typed getters and setters
 * over it. Each synchronized accessor first calls ensureLoaded, which builds the store on first
 * use, so callers need no setup step. Doubles are stored as strings and parsed on read. reset
 * drops the cached store and builds it again from the file; deletePreferencesFile drops it and
 * removes the file, so the next access starts from a new store.
 */
package com.amazon.ebook.reader.languagelayer.util;

import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.util.UserProfilePreferences;

import java.io.File;

/**
 * Interface to the language layer preferences.
 */
public class LanguageLayerPreferences
{
    private static Log LOG = Log.getLog("KLL:LanguageLayerPreferences");

    private static final String PREFERENCES_FILE_NAME = "language_layer.preferences";

    /**
     * Null until the first access; ensureLoaded fills it, and reset or deletePreferencesFile clear
     * it.
     */
    private static UserPreferences preferences;

    private LanguageLayerPreferences()
    {}

    public synchronized static void setIntProperty(String key, int value)
    {
        ensureLoaded();
        preferences.setProperty(key, value);
    }

    public synchronized static int getProperty(String key, int defaultValue)
    {
        ensureLoaded();
        return preferences.getProperty(key, defaultValue);
    }
    
    public synchronized static void setBooleanProperty(String key, boolean value)
    {
        ensureLoaded();
        preferences.setProperty(key, value);
    }

    public synchronized static boolean getBooleanProperty(String key, boolean defaultValue)
    {
        ensureLoaded();
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * The unsynchronized aliases here delegate to synchronized methods, so access still happens
     * under the class lock.
     */
    public static boolean getBoolean(String key, boolean defaultValue)
    {
        return getBooleanProperty(key, defaultValue);
    }

    public static void setProperty(String key, String value)
    {
        setStringProperty(key, value);
    }

    public static void setBoolean(String key, boolean value)
    {
        setBooleanProperty(key, value);
    }

    public synchronized static String getProperty(String key, String defaultValue)
    {
        ensureLoaded();
        return preferences.getProperty(key, defaultValue);
    }
    
    public synchronized static void setStringProperty(String key, String value)
    {
        ensureLoaded();
        preferences.setProperty(key, value);
    }
    
    public synchronized static long getProperty(String key, long defaultValue)
    {
        ensureLoaded();
        return preferences.getProperty(key, defaultValue);
    }

    public synchronized static void setLongProperty(String key, long value)
    {
        ensureLoaded();
        preferences.setProperty(key, value);
    }

    public synchronized static double getDoubleProperty(String key, double defaultValue)
    {
        ensureLoaded();
        double value = defaultValue;
        // A missing key returns the default's string form, which parses back to the same value;
        // for example, a default of 1.5 gives "1.5" and then 1.5.
        String doubleString = preferences.getProperty(key, defaultValue + "");
        try
        {
            value = Double.parseDouble(doubleString);
        }
        catch (NumberFormatException e)
        {
            // A stored value that is not a number, such as "abc", is logged, and defaultValue is
            // returned.
            LOG.error("Property has wrong double format of value " + doubleString, e);
        }
        return value;
    }

    public synchronized static void setDoubleProperty(String key, double value)
    {
        ensureLoaded();
        // Written with String.valueOf so that getDoubleProperty can read it back with
        // Double.parseDouble.
        preferences.setProperty(key, String.valueOf(value));
    }

    /**
     * The synchronized accessors call this while holding the class lock.
     */
    private static void ensureLoaded()
    {
        if (preferences != null)
        {
            return;
        }
        final StringBuffer prefFilePath = new StringBuffer(Const.getInstance().getUserProfileDirectory());
        prefFilePath.append(File.separatorChar).append(PREFERENCES_FILE_NAME);

        preferences = new UserProfilePreferences(prefFilePath.toString(), "LanguageLayer Preferences");
    }

    public static void reset()
    {
        // Clearing first forces ensureLoaded to build a new store from the file instead of
        // returning the cached one.
        preferences = null;
        ensureLoaded();
    }

    public static void deletePreferencesFile()
    {
        // Dropping the cached store means the next access builds a new one rather than keeping
        // values from the deleted file.
        preferences = null;
        final StringBuffer prefFilePath = new StringBuffer(Const.getInstance().getUserProfileDirectory());
        prefFilePath.append(File.separatorChar).append(PREFERENCES_FILE_NAME);
        File file = new File(prefFilePath.toString());
        file.delete();
    }
}
