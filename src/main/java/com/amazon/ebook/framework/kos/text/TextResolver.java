package com.amazon.ebook.framework.kos.text;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Resolves the texts that settings name. A value "bundle#key" names the key of a resource
 * bundle; any other value is the text itself.
 */
public class TextResolver {

    private static final TextResolver instance = new TextResolver();

    public static TextResolver getInstance() {
        return instance;
    }

    /** @return the text the value names, or the value when it names none */
    public String resolve(String value) {
        // A null value gives -1, so null is handled like a value without '#'.
        int i = value == null ? -1 : value.indexOf('#');
        // Index 0 means the value starts with '#' and names no bundle, so the value is the text
        // itself.
        if (i <= 0) {
            return value;
        }
        try {
            // Only the first '#' splits the value: "menu#a#b" reads key "a#b" of bundle "menu".
            return ResourceBundle.getBundle(value.substring(0, i)).getString(value.substring(i + 1));
        } catch (MissingResourceException e) {
            return value;
        }
    }
}
