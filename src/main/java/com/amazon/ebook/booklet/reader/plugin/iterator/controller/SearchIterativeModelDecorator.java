package com.amazon.ebook.booklet.reader.plugin.iterator.controller;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.internal.ModelIterator;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchIterativeModel;
import com.amazon.ebook.booklet.reader.plugin.search.SearchUtilities;
import com.amazon.ebook.ramp.utils.Validate;

import java.util.List;

/**
 * Decorates the model of an iterative search so that results can be removed from it.
 */
public class SearchIterativeModelDecorator {

    private SearchIterativeModel<SearchResult> model;

    /**
     * Creates an iterative model decorator for a search model.
     *
     * @param searchModel the original internal search model.
     */
    public SearchIterativeModelDecorator(SearchIterativeModel<SearchResult> searchModel) {
        // A null model is rejected here so that removeResult needs no check.
        Validate.notNull(searchModel, "Model cannot be null");
        model = searchModel;
    }

    /**
     * Removes a particular search result from the underlying decorated model.
     *
     * @param result the result to remove.
     */
    public void removeResult(final SearchResult result) {
        // Matches against the flattened entries of each composite but removes the whole top-level
        // entry that contains the match. Only the first match is removed, and nothing happens when
        // the result is absent.
        final ModelIterator it = model.forwardIterator();
        while (it.hasNext()) {
            SearchResult nextResult = (SearchResult)it.next();
            List<SearchResult> flattenedResults = SearchUtilities.expandComposite(nextResult);
            for (SearchResult resultStep : flattenedResults) {
                if (resultStep.equals(result)) {
                    it.removeCurrent();
                    // after removing, fixes the backward iterator
                    ModelIterator backwardsit = model.iterator(true);
                    if (backwardsit.hasNext()) {
                        backwardsit.next();
                        backwardsit.removeCurrent();
                    }
                    return;
                }
            }
        }
    }

}
