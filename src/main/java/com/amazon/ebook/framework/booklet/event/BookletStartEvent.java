package com.amazon.ebook.framework.booklet.event;

/**
 * A plain start event with the given id.
 */
public class BookletStartEvent extends StartEvent {

    /**
     * This adds nothing to StartEvent; the id alone tells why the booklet starts.
     */
    public BookletStartEvent(final EventId id) {
        super(id);
    }
}
