package com.amazon.ebook.framework.booklet.event;

/**
 * A plain stop event with the given id.
 */
public class BookletStopEvent extends StopEvent {

    /**
     * This adds nothing to StopEvent; the id alone tells why the booklet stops.
     */
    public BookletStopEvent(final EventId id) {
        super(id);
    }
}
