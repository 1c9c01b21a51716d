/*
 * Iterative model for search results that adds completion reporting, emptiness, a title, memento
 * save and restore, and copying. onSearchComplete forwards to dataReceived.
 */
package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;

public interface SearchIterativeModel<E> extends IterativeModel<E> {

    void dataReceived(final SearchCompleteData completeData);

    default void onSearchComplete(final SearchCompleteData completeData) { dataReceived(completeData); }

    boolean isEmpty();

    String getTitle();

    SearchMemento createMemento();

    void restoreMemento(final SearchMemento memento);

    SearchIterativeModel<E> copy();
}
