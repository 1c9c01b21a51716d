package com.amazon.ebook.util.text;

import java.io.File;
import java.util.Locale;

/**
 * Locale names as directory paths: "en_US" is looked up in "en_US", then "en"; the
 * path form is "en/US".
 */
public final class PathUtil {

    private PathUtil() {
    }

    /** @return the default locale's name, e.g. "en_US" */
    public static String getLocaleName() {
        return Locale.getDefault().toString();
    }

    /** @return the name without its last part ("en_US" gives "en", "en" gives "") */
    public static String getParentLocaleName(String name) {
        int i = name.lastIndexOf('_');
        // Only the last part is removed: "en_US_POSIX" gives "en_US".
        return i < 0 ? "" : name.substring(0, i);
    }

    /** @return the default locale as a path, e.g. "en/US" */
    public static String getLocalePath() {
        return getLocaleName().replace('_', '/');
    }

    /** @return the path without its last component, "" at the top */
    public static String getDirName(String path) {
        // Both '/' and the platform separator count. For example, "a/b" gives "a" and "b" gives
        // "".
        int i = Math.max(path.lastIndexOf('/'), path.lastIndexOf(File.separatorChar));
        return i < 0 ? "" : path.substring(0, i);
    }

    public static String getDefaultLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** @return the locale of a name such as "en_US" or a language tag such as "en-US" */
    public static Locale getLocaleFromLocaleString(String name) {
        // The limit of 3 keeps later underscores in the variant. "de-DE-a-b" becomes "de_DE_a_b",
        // giving variant "a_b".
        String[] parts = name.replace('-', '_').split("_", 3);
        return parts.length == 1 ? new Locale(parts[0])
                : parts.length == 2 ? new Locale(parts[0], parts[1]) : new Locale(parts[0], parts[1], parts[2]);
    }

    public static Locale toLocale(String name) {
        return getLocaleFromLocaleString(name);
    }
}
