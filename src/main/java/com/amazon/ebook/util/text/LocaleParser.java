package com.amazon.ebook.util.text;

import java.util.Locale;

/**
 * Parses a language tag or locale name; see LanguageTag.toLocale.
 */
public final class LocaleParser {

    private LocaleParser() {
    }

    /**
     * Gives the same result as LocaleUtil.toLocale, since both delegate to LanguageTag.toLocale.
     */
    public static Locale parseLocale(String tag) {
        return LanguageTag.toLocale(tag);
    }
}
