/*
 * Holds what SearchListener.onSearchComplete receives: whether the search finished and how many
 * results it found, plus an optional cell provider and identifier.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

/**
 * Provide additional information on the complete phase of the search task
 */
public class SearchCompleteData {
    private final boolean complete;
    private final int resultCount;
    private SearchResultCellProvider cellProvider;
    private SearchIdentifier identifier;

    public SearchCompleteData(boolean complete, int resultCount, SearchResultCellProvider cellProvider, SearchIdentifier identifier) {
        this(complete, resultCount);
        this.cellProvider = cellProvider;
        this.identifier = identifier;
    }

    /**
     * This form leaves cellProvider and identifier null.
     */
    public SearchCompleteData(boolean isComplete, int resultCount) {
        this.complete = isComplete;
        this.resultCount = resultCount;
    }

    public boolean isComplete() {
        return complete;
    }

    public int getResultCount() {
        return resultCount;
    }

    public SearchResultCellProvider getCellProvider() {
        return this.cellProvider;
    }

    public SearchIdentifier getIdentifier() {
        return this.identifier;
    }

    /**
     * Returns the same value as getIdentifier.
     */
    public SearchIdentifier getSearchIdentifier() {
        return getIdentifier();
    }
}
