/*
 * Forwards locale lookups to LanguageTag, so both methods give the same results LanguageTag gives.
 */
package com.amazon.ebook.util.text;

import java.util.Locale;

/**
 * Language tags and locales; see LanguageTag.
 */
public final class LocaleUtil {

    private LocaleUtil() {
    }

    public static Locale toLocale(String tag) {
        return LanguageTag.toLocale(tag);
    }

    public static String getDefaultLanguageTag() {
        return LanguageTag.getDefaultLanguageTag();
    }
}
