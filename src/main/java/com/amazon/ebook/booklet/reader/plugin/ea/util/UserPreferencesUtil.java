/*
 * Provides three preference stores, each backed by its own file in the framework's preferences
 * directory. All three are built once when the class loads and are shared by every caller through
 * static getters. Three of the getters return the same store, so keys written through any of them
 * share one file. clearAllPreferences empties all three stores at once.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.util;

import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.file.UserPreferences;

import java.io.File;

public class UserPreferencesUtil
{
    /**
     * These are key names for entries kept in the stores below; this class only defines them and
     * never reads or writes them itself.
     */
    public static final String TOGGLE_PREF_KEY = "autoshelving.toggle.preference";
    public static final String START_TUTORIAL_SHOWN_KEY = "autoshelving.startactions.tutorial.shown";
    public static final String END_TUTORIAL_SHOWN_KEY = "autoshelving.endactions.tutorial.shown";
    public static final String SENSITIVE_JIT_SHOWN_KEY = "autoshelving.sensitive.jit.shown";

    private static final UserPreferences anyActionsPreferences;
    private static final UserPreferences goodreadsShelfPreferences;
    private static final UserPreferences updateShelfErrorPreferences;

    /**
     * Each path is the preferences directory plus a separator plus a fixed file name, so all three
     * files sit side by side in the same directory.
     */
    static
    {
        String prefix = FrameworkUtil.getPreferencesDirectory() + File.separator;
        anyActionsPreferences = new UserPreferences(prefix + "AnyActions.preferences", "Any Actions");
        goodreadsShelfPreferences = new UserPreferences(prefix + "GoodreadsShelf.preferences", "Goodreads Shelf");
        updateShelfErrorPreferences = new UserPreferences(prefix + "UpdateShelfError.preferences", "Update Shelf Error");
    }

    /**
     * The private constructor means no instances can be made; all access goes through the static
     * members.
     */
    private UserPreferencesUtil()
    {
    }

    public static UserPreferences getAnyActionsPreferences()
    {
        return anyActionsPreferences;
    }

    /**
     * Returns the same store as getAnyActionsPreferences, so keys used through this getter must
     * not clash with keys used through the other two.
     */
    public static UserPreferences getUserPreferences()
    {
        return anyActionsPreferences;
    }

    /**
     * This is again the shared AnyActions store, the same object returned by the two getters
     * above.
     */
    public static UserPreferences getJitPreferences()
    {
        return anyActionsPreferences;
    }

    public static UserPreferences getGoodreadsShelfPreferences()
    {
        return goodreadsShelfPreferences;
    }

    public static UserPreferences getUpdateShelfErrorPreferences()
    {
        return updateShelfErrorPreferences;
    }

    /**
     * Clears each distinct store once; because three getters share one store, this covers every
     * store the class hands out.
     */
    public static void clearAllPreferences()
    {
        anyActionsPreferences.clearAll();
        goodreadsShelfPreferences.clearAll();
        updateShelfErrorPreferences.clearAll();
    }
}
