package com.amazon.ebook.util.text;

/**
 * The shared FontCache.
 */
public class k {

    public static FontCache QV() {
        return FontCache.getInstance();
    }

    public static FontCache fX() {
        return FontCache.getInstance();
    }
}
