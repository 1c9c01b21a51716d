package com.amazon.ebook.pl.service.event;

/**
 * The system time was changed; carries the change in seconds.
 */
public class TimeChangedEvent {

    private final int delta;

    public TimeChangedEvent(int delta) {
        this.delta = delta;
    }

    public int getDelta() {
        return delta;
    }
}
