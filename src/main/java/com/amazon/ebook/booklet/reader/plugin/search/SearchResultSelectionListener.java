/*
 * Callback for a chosen search result or a saved search state (memento). An implementer provides
 * the two abstract methods. saveSearchState and onSearchResultSelected both pass their arguments
 * straight to onMementoSelected.
 */
package com.amazon.ebook.booklet.reader.plugin.search;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchMemento;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

public interface SearchResultSelectionListener {
    /**
     * Gets both the position to go to and the result it came from.
     */
    void onResultSelected(Book book, String query, Position position, SearchResult searchResult);
    void onMementoSelected(Book book, String query, SearchMemento memento);

    /** The panel's state is saved (in the reading history) before the user leaves it. */
    default void saveSearchState(Book book, String query, SearchMemento memento) {
        onMementoSelected(book, query, memento);
    }

    /**
     * Same forwarding as saveSearchState, so both defaults behave the same unless an implementer
     * overrides one.
     */
    default void onSearchResultSelected(Book book, String query, SearchMemento memento) {
        onMementoSelected(book, query, memento);
    }
}
