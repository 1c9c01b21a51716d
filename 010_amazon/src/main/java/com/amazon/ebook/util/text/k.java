package com.amazon.ebook.util.text;

/**
 * The shared FontCache under the one-letter name some resource bundles import.
 */
public class k {

    public static FontCache QV() {
        return FontCache.getInstance();
    }

    public static FontCache fX() {
        return FontCache.getInstance();
    }
}
