/*
 * Wraps a primary result together with a list of child results. Position, sort key and cell
 * provider all come from the primary, so the composite sorts and renders in the primary's place.
 * Equality and hashing cover both the primary and the children.
 */
package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResultCellProvider;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResults;
import com.amazon.ebook.util.log.Log;

import java.util.List;
import java.util.Objects;

/**
 * A composite wrapper over a set of SearchResults where a primary result itself is a SearchResult and dictates the position and cellCreator associated
 * with the object
 */
public class SearchResultComposite<E extends SearchResult> implements SearchResult {

    private static final Log LOG = Log.getLogger(SearchResultComposite.class.getSimpleName());

    private final SearchResult primaryResult;
    private final SearchResults<? extends SearchResult> results;

    public SearchResultComposite(final SearchResult primaryResult, final SearchResults<? extends SearchResult> results) {
        this.primaryResult = primaryResult;
        // A null list becomes an empty SearchResults, so getResults never returns null.
        this.results = results == null ? new SearchResults<>() : results;
    }

    public SearchResult getPrimaryResult() {
        return primaryResult;
    }

    /** The result the composite is drawn as; its children are nested below it. */
    public SearchResult getRootResult() {
        return getPrimaryResult();
    }

    public SearchResults<? extends SearchResult> getChildResults() {
        return getResults();
    }

    /**
     * Delegates to the primary; the child results do not affect position.
     */
    @Override
    public List<Integer> getPositions() {
        return primaryResult.getPositions();
    }

    @Override
    public SearchResultCellProvider getCellProvider() {
        return primaryResult.getCellProvider();
    }

    @Override
    public List<Integer> getSortKey() {
        return primaryResult.getSortKey();
    }

    public SearchResults<? extends SearchResult> getResults() {
        return results;
    }

    /**
     * Logs the primary and each child at debug level, then returns Object's default string.
     */
    @Override
    public String toString() {
        if (Log.isDebugEnabled()) {
            LOG.debug("Primary Result = " + primaryResult);
            if (results != null) {
                results.getItems().forEach(item -> {
                    LOG.debug("Composite Result = " + item);
                });
            }
        }
        return super.toString();
    }

    /**
     * Two composites are equal when both primaries and both child lists are equal. Objects.equals
     * tolerates a null primary.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj instanceof SearchResultComposite) {
            final SearchResultComposite other = (SearchResultComposite) obj;
            return Objects.equals(this.primaryResult, other.primaryResult) && Objects.equals(this.results, other.results);
        } else {
            return false;
        }
    }

    /**
     * Hashes the same two fields equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(primaryResult, results);
    }

}
