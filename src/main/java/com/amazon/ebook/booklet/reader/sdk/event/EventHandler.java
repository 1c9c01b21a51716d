package com.amazon.ebook.booklet.reader.sdk.event;

/**
 * Marker interface for SDK event handlers
 */
/** The SDK's handlers are reader event handlers (what the event manager registers). */
public interface EventHandler extends com.amazon.kindle.reader.commons.events.EventHandler
{
    /** How long after the event the handler wants to run, in milliseconds (0: at once). */
    default long getDelay() { return cf(); }

    default int cf() { return 0; }
}
