package com.amazon.ebook.util.text;

/**
 * The shared font factory; see FontCache.
 */
public final class FontManager {

    private FontManager() {
    }

    /**
     * The same object that FontFactory.getInstance returns.
     */
    public static FontCache getInstance() {
        return FontCache.getInstance();
    }
}
