/*
 * Carries a search request: a search term and a book path, both required and fixed at
 * construction, plus optional string extras such as the ASIN and language keys defined here.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import java.util.HashMap;
import java.util.Map;

/**
 * Used with `SearchProvider`.
 */
public class SearchQuery {
    private final String searchTerm;
    private Map<String, String> extras;

    private final String bookPath;

    public static final String ASIN_KEY = "asin";
    public static final String LANGUAGE_KEY = "language";


    public SearchQuery(String searchTerm, String bookPath, Map<String, String> extras) {
        if (searchTerm == null || bookPath == null)
            throw new IllegalArgumentException("bookPath or searchTerm cannot be null");
        this.searchTerm = searchTerm;
        this.bookPath = bookPath;
        // The given map is stored as is, without a copy, so putExtra writes into the caller's map;
        // null is allowed.
        this.extras = extras;
    }

    private Map<String, String> ensureExtras() {
        // Created on the first putExtra or getExtra, so getExtra never meets a null map and
        // returns null for an absent key.
        if (extras == null)
            extras = new HashMap<>();

        return extras;
    }

    public String getSearchTerm() {
        return this.searchTerm;
    }

    public String getBookPath() {
        return this.bookPath;
    }

    public void putExtra(String key, String value) {
        this.ensureExtras().put(key, value);
    }

    public String getExtra(String key) {
        return this.ensureExtras().get(key);
    }
}
