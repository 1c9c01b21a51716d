package com.amazon.ebook.util.text;

/**
 * Matches language tags against a list of supported ones; see LookupMatcher.
 */
public class LanguageMatcher extends LookupMatcher {

    /**
     * All matching comes from LookupMatcher; the tokens are passed on unchanged.
     */
    public LanguageMatcher(String tokens) {
        super(tokens);
    }
}
