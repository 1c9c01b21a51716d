package com.amazon.ebook.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Loads resource bundles, the root bundle where the locale's language has none; see ResourceLoader.
 */
public final class BundleLoader {

    private BundleLoader() {
    }

    public static ResourceBundle getBundle(String baseName, Locale locale) {
        // Pure delegation; ResourceUtil.getBundle does exactly the same.
        return ResourceLoader.loadBundle(baseName, locale);
    }
}
