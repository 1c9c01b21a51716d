package com.amazon.ebook.util.text;

/**
 * Matches language tags against a list of supported ones, with a default; see LookupMatcher.
 */
public class LanguageTagMatcher extends LookupMatcher {

    /**
     * Like LanguageMatcher, plus a value for when nothing matches.
     */
    public LanguageTagMatcher(String tokens, String defaultValue) {
        super(tokens, defaultValue);
    }
}
