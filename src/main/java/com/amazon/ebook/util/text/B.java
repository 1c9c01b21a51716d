package com.amazon.ebook.util.text;

/**
 * String splitting; see StringUtil.
 */
public final class B {

    private B() {
    }

    public static String[] jIB(String s, char delim) {
        return StringUtil.split(s, delim);
    }
}
