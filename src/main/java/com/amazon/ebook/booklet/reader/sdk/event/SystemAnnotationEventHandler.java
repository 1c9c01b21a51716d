package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Handles the event that indicates we should render system annotations
 */
public interface SystemAnnotationEventHandler extends EventHandler {

    /**
     * Called to notify when we should add annotations.
     *
     * @param book The book
     */
    void onSystemAnnotation(Book book);

    /** Annotations were imported into the book. */
    default void onAnnotationsImported(Book book) { onSystemAnnotation(book); }
}
