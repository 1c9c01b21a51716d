package com.amazon.ebook.util.text;

/**
 * The shared FontCache.
 */
public class z {

    public static FontCache oFA() {
        return FontCache.getInstance();
    }

    public static FontCache lCA() {
        return FontCache.getInstance();
    }

    public static FontCache QKA() {
        return FontCache.getInstance();
    }

    public static FontCache udA() {
        return FontCache.getInstance();
    }
}
