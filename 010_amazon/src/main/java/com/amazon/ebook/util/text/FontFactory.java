package com.amazon.ebook.util.text;

/**
 * The name some callers use to reach the shared FontCache.
 */
public class FontFactory {

    public static FontCache getInstance() {
        return FontCache.getInstance();
    }
}
