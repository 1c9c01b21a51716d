package com.amazon.ebook.framework.booklet.event;

/**
 * An event the framework sends to a booklet; its id says what happened.
 */
public class BookletEvent {

    private final EventId id;

    public BookletEvent(final EventId id) {
        this.id = id;
    }

    public EventId getEvent() {
        return this.id;
    }

    public String toString() {
        return getClass().getName() + "[" + id + "]";
    }
}
