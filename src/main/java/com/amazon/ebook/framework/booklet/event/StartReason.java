package com.amazon.ebook.framework.booklet.event;

/**
 * Start ids besides those of {@link StartEvent.StartId}: RESUME restarts a booklet that an
 * interrupting alert had stopped.
 */
public class StartReason extends StartEvent.StartId {

    /**
     * Ids compare by identity, so a new StartReason with the same name is a different id.
     */
    public static final EventId RESUME = new StartReason("resume");

    /** A start the store policy lets through (an ad or a store page the policy exempts). */
    public static final EventId STORE_EXEMPT = new StartReason("store-exempt");

    protected StartReason(final String name) {
        super(name);
    }
}
