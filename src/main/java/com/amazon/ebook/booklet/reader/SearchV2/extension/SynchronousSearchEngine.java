/*
 * Engine that searches a book for a SearchParams and reports to a publisher.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

public interface SynchronousSearchEngine {
    abstract void search(final IndexedBookSearchEngine.SearchParams searchParams, final SearchTaskResultsPublisher publisher);
}
