package com.amazon.ebook.booklet.reader.SearchV2.commons;

/**
 * Generic callback interface for search requests
 */
public interface SearchListener<E extends SearchResult> {
    void onResults(SearchResults<E> searchResults);
    /**
     * The cell provider and identifier in completeData can be null.
     */
    void onSearchComplete(SearchCompleteData completeData);
}
