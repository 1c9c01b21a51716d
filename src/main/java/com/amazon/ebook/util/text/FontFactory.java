package com.amazon.ebook.util.text;

/**
 * Reaches the shared FontCache.
 */
public class FontFactory {

    /**
     * Returns the same shared cache as FontManager.getInstance.
     */
    public static FontCache getInstance() {
        return FontCache.getInstance();
    }
}
