package com.amazon.ebook.framework.booklet.event;

/**
 * Start ids besides those of {@link StartEvent.StartId}: RESUME restarts a booklet that an
 * interrupting alert had stopped.
 */
public class StartReason extends StartEvent.StartId {

    public static final EventId RESUME = new StartReason("resume");

    protected StartReason(final String name) {
        super(name);
    }
}
