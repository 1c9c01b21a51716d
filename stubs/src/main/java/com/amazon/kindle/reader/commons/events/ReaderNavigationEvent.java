// Stand-in for the device's reader commons API: the reader moved within a book (page turn, jump, panning).
package com.amazon.kindle.reader.commons.events;

public class ReaderNavigationEvent<T> {
    public enum NavigationType {
        JUMP_PAGE, NEXT_PAGE, PREVIOUS_PAGE, TABLE_PANNING
    }

    private final T source;
    private final NavigationType type;

    public ReaderNavigationEvent(T source, NavigationType type) {
        this.source = source;
        this.type = type;
    }

    public T getSource() { return source; }
    public NavigationType getNavigationType() { return type; }
    public NavigationType cyE() { return type; }
    public NavigationType clX() { return type; }
}
