package com.amazon.ebook.util.text;

/**
 * The shared font factory under the name some resource bundles use; see FontCache.
 */
public final class FontManager {

    private FontManager() {
    }

    public static FontCache getInstance() {
        return FontCache.getInstance();
    }
}
