package com.amazon.ebook.util.text;

/**
 * String helpers: StringUtil with the blank checks.
 */
public class StringUtils extends StringUtil {

    /** True if str is null or holds only whitespace. */
    public static boolean isBlank(final String str) {
        return str == null || str.trim().length() == 0;
    }

    /** True if str holds a character other than whitespace. */
    public static boolean isNotBlank(final String str) {
        return !isBlank(str);
    }
}
