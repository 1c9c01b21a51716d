package com.amazon.ebook.framework.booklet.event;

/**
 * Stop ids besides those of {@link StopEvent.StopId}: the booklet is suspended with the device,
 * left for good, or interrupted by an alert.
 */
public class StopReason extends StopEvent.StopId {

    /**
     * These are distinct ids; a booklet stopped by INTERRUPT may come back with RESUME.
     */
    public static final EventId SUSPEND = new StopReason("suspend");
    public static final EventId EXIT = new StopReason("exit");
    public static final EventId INTERRUPT = new StopReason("interrupt");

    protected StopReason(final String name) {
        super(name);
    }
}
