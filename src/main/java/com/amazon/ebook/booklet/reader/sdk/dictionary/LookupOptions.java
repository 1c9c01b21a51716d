/*
 * Holds the options for one dictionary lookup. Each setter returns this, so calls can be chained,
 * e.g. new LookupOptions().setFuzzy(true).setOffline(true).
 */
package com.amazon.ebook.booklet.reader.sdk.dictionary;

import com.amazon.ebook.util.text.LanguageTag;

/**
 * Settings that can be set on a LookupOptions
 *
 */
public class LookupOptions {

    /**
     * Starts as LanguageTag's default language, read when the object is built; setLanguage may
     * replace it with any value, null included.
     */
    private String language = LanguageTag.getDefaultLanguage();
    /**
     * All four flags start false, and nothing here stops fuzzy, exact match and wildcard from
     * being set together.
     */
    private boolean fuzzy = false;
    private boolean exactMatch = false;
    private boolean wildcard = false;
    private boolean offline = false;

    public LookupOptions setLanguage(String language) {
        this.language = language;
        return this;
    }
    
    public String getLanguage() {
        return language;
    }

    public LookupOptions setFuzzy(boolean fuzzy) {
        this.fuzzy = fuzzy;
        return this;
    }

    public boolean isFuzzy() {
        return fuzzy;
    }

    public LookupOptions setExactMatch(boolean exactMatch) {
        this.exactMatch = exactMatch;
        return this;
    }

    public boolean isExactMatch() {
        return exactMatch;
    }

    public LookupOptions setWildcard(boolean wildcard) {
        this.wildcard = wildcard;
        return this;
    }

    public boolean isWildcard() {
        return wildcard;
    }
    
    public LookupOptions setOffline(boolean offline) {
        this.offline = offline;
        return this;
    }

    public boolean isOffline() {
        return offline;
    }
}
