package com.amazon.ebook.booklet.browser.a;

import com.amazon.ebook.util.DisplayInfo;

/** Helpers the browser's header resource bundles use. */
public class d {

    private d() {
    }

    /** True on screens wider than the base 600-pixel display: those take the wide header layout. */
    public static boolean qrC() {
        return DisplayInfo.getScreenSize2(true).width > 600;
    }

    /** The base entries followed by the overrides; in a ListResourceBundle the later entry for a key wins. */
    public static Object[][] mpC(Object[][] base, Object[][] overrides) {
        Object[][] all = new Object[base.length + overrides.length][];
        System.arraycopy(base, 0, all, 0, base.length);
        System.arraycopy(overrides, 0, all, base.length, overrides.length);
        return all;
    }
}
