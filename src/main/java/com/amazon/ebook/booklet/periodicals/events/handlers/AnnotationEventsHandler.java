/*
 * Keeps a periodical issue when reading events arrive: the system-annotation callback and the
 * annotation-added callback both pass a book to KeepIssue.keepBook. The first gets the book as its
 * argument, and the second asks the booklet's reader for its current book. Updated and removed
 * annotations trigger nothing.
 */
package com.amazon.ebook.booklet.periodicals.events.handlers;

import com.amazon.ebook.booklet.periodicals.KeepIssue;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.AnnotationEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.SystemAnnotationEventHandler;

/**
 * Handles book finished and annotation added events to keep the book.
 */
public class AnnotationEventsHandler implements AnnotationEventHandler, SystemAnnotationEventHandler {
    PeriodicalBooklet booklet;
    
    public AnnotationEventsHandler(PeriodicalBooklet booklet) {
        this.booklet = booklet;
    }

    @Override
    public void onSystemAnnotation(Book book) {
        // book has finished. keep it.
        KeepIssue.keepBook(book);

    }
    /**
     * The annotation is ignored; the book kept is whichever one the reader has open at this
     * moment.
     */
    @Override
    public void onAnnotationAdded(Annotation annotation) {
        // Check if book is to be kept.
        KeepIssue.keepBook(booklet.getReader().getCurrentBook());
    }

    @Override
    public void onAnnotationUpdated(Annotation annotation) {
    }

    @Override
    public void onAnnotationRemoved(Annotation annotation) {
    }
}
