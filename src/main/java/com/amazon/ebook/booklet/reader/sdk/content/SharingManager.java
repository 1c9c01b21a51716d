package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;

/**
 * Interface for a sharing manager. A sharing manager extends a reader
 * implementation with capabilities to send book related events to other
 * registered services.
 * 
 */

public interface SharingManager {
    // event types for shareBookEvent
    public static final String START = "start";
    /**
     * These three strings are the only event types documented for shareBookEvent.
     */
    public static final String READ = "read";
    public static final String DONE = "done";

    /**
     * @return true if sharing is possible.
     * 
     * @param book
     *            the book
     */
    public boolean isSharingEnabled(Book book);

    
    /**
     * Shares a chunk of text with the sharing world.
     * 
     * @param book
     *            the book the position is from
     * @param interval
     *            the interval to share over
     * @param includeBookmarks
     *            whether to include bookmarks
     * @param includeNotes
     *            whether to include notes
     * @param notes
     *            the annotation manager
     */
    public default void shareBookText(Book book, Interval interval, boolean includeBookmarks, boolean includeNotes,
            AnnotationManager notes) {
        shareInterval(book, interval, false, false, includeNotes ? notes : null);
    }

    /** Shares the interval (selection flag, shrink-highlight flag). */
    public void shareInterval(Book book, Interval interval, boolean isSelection, boolean shouldShrinkHighlight,
            AnnotationManager annotationManager);
    
    /**
     * Shares notable book events to the sharing world.
     * 
     * @param book
     *            the book for which the event is sent
     * @param eventType
     *            any one of START, READ or DONE.
     * @param position
     *            possibly relevant position in that book
     * @param eventData
     *            Additional information
     * 
     */
    public void shareBookEvent(Book book, String eventType, Position position, String eventData);

    /**
     * Shares a user generated message about a book to the sharing world.
     * @param book
     *            the book for which the event is sent
     * @param message
     *            the message the user entered
     */
    public void shareMessageAboutBook(Book book, String message);
}
