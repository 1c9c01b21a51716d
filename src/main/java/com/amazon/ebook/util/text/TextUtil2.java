package com.amazon.ebook.util.text;

/**
 * String checks; see StringUtil.
 */
public class TextUtil2 extends StringUtils {

    /** @return true if the string has other characters than white space */
    public static boolean isValid(String s) {
        // Null, empty and all-space strings are invalid. trim also counts control characters as
        // space.
        return s != null && s.trim().length() > 0;
    }
}
