package com.amazon.ebook.booklet.reader.plugin.iterator.controller;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.ResultOccurrence;

import java.util.ArrayList;
import java.util.List;

/**
 * The search result the iterator stands on, with the search term and the positions of its
 * occurrences in the book (loaded when first asked for).
 */
public class SearchIteratorCurrentResult extends IteratorCurrentResult<SearchResult> {
    /** The result shown in the book. */
    public final SearchResult searchResult;
    /** The result the search panel highlights as the current one: the same result. */
    public final SearchResult targetResult;
    public final String query;

    SearchIteratorCurrentResult(final IteratorCurrentResult<SearchResult> current,
                                final java.util.function.Function<SearchResult, List<ResultOccurrence>> loader) {
        // The wrapped progress supplies everything: its key is the result and its title the search
        // term.
        super(current.key, current.title, current.book, null, loader);
        this.searchResult = current.key;
        this.targetResult = current.key;
        this.query = current.title;
    }

    /**
     * @return the positions of the result's occurrences, in book order
     */
    public List<Position> getPositions() {
        final List<ResultOccurrence> occurrences = getOccurrences();
        final List<Position> positions = new ArrayList<Position>();
        // Null occurrences give an empty list, never null.
        if (occurrences != null) {
            for (ResultOccurrence occurrence : occurrences) {
                // Keeps the order of the occurrences.
                positions.add(occurrence.position);
            }
        }
        return positions;
    }
}
