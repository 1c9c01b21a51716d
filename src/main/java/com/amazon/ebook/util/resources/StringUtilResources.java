package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * This class is used by StringUtil to internationalize its output. It holds
 * the localized ellipsis string.
 */
public class StringUtilResources extends ListResourceBundle {


    /**
     * Returns the key-value pairs in the static array below to the caller.
     */
    @Override
    public Object[][] getContents() {
        // The static array is handed back directly rather than copied, so it must not be modified
        // at runtime.
        return ellipsisEntries;
    }


    // bundles of ellipsis strings, written as a unicode escape.
    static final Object[][] ellipsisEntries = {
        {"ellipses", "\u2026"}
    };
}
