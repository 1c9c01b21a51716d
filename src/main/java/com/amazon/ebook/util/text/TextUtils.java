package com.amazon.ebook.util.text;

import com.amazon.ebook.util.unicode.UnicodeGraphics;

/**
 * String helpers of the framework's widgets, over StringUtil, with the default text language.
 */
public class TextUtils extends StringUtils {

    /** @return the language tag of the default locale */
    public static String getDefault() {
        return LanguageTag.getDefaultLanguageTag();
    }

    public static String getDefaultLanguage() {
        return getDefault();
    }

    public static boolean isValidLanguage(String tag) {
        return tag != null && LanguageTag.isWellFormed(tag);
    }

    /** @return the language whose word break rules apply by default (the default language tag) */
    public static String getDefaultBreakRules() {
        return getDefault();
    }

    /** Shortens the string with an ellipsis to fit the width, keeping keepCount characters at the end. */
    public static String truncate(String s, UnicodeGraphics metrics, int width, int keepCount) {
        return ellipsizeToWidth(s, metrics.getFontMetrics(), width, keepCount);
    }
}
