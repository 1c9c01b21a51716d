package com.amazon.ebook.booklet.reader.SearchV2.commons;

/**
 * Base interface of Search v2
 *
 * Provides a common set of methods to search and get back results.
 */
public interface SearchProvider {

    /**
     * Prepares the provider to be used
     */
    void load();

    /**
     * Clean up resources used by provider
     */
    void dispose();

    /**
     * Reset all variables used in a search execution
     */
    void reset();

    /**
     * Async search
     *
     * @param query Data used to search
     * @param listener SearchListener<E extends SearchResult> provide updates on search results so they can be displayed
     */
    SearchTask search(SearchQuery query, SearchListener listener);

    default SearchTask createTask(SearchQuery query, SearchListener listener) {
        return search(query, listener);
    }

    /**
     * Names the kind of results this provider returns; SearchIdentifier.getTitle turns it into tab
     * text.
     */
    SearchIdentifier getIdentifier();
}
