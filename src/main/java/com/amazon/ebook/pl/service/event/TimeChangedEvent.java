package com.amazon.ebook.pl.service.event;

/**
 * The system time was changed; carries the change in seconds.
 */
public class TimeChangedEvent {

    private final int delta;

    /**
     * Only the delta is kept; getUnixSeconds reads the clock when it is called, not when the event
     * was made.
     */
    public TimeChangedEvent(int delta) {
        this.delta = delta;
    }

    public int getDelta() {
        return delta;
    }

    public int getDeltaSeconds() { return getDelta(); }

    /** The system time after the change, in seconds since the epoch. */
    public long getUnixSeconds() { return System.currentTimeMillis() / 1000L; }
}
