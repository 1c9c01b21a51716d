package com.amazon.ebook.util.text;

/**
 * Language code normalization; see LanguageTag.
 */
public final class LanguageCodes {

    private LanguageCodes() {
    }

    /**
     * Delegates to LanguageTag.canonicalize, so null and malformed tags behave as they do there.
     */
    public static String normalize(String tag) {
        return LanguageTag.canonicalize(tag);
    }
}
