// Stand-in for the device's reader commons API: a reader event handler, called in priority order within a timeout.
package com.amazon.kindle.reader.commons.events;

/**
 * Handlers override one of the names each member goes by; each default calls the next name, so
 * the reader calls the first one and reaches whichever the handler wrote.
 */
public interface EventHandler {
    default int getPriority() { return getEventPriority(); }
    default int getEventPriority() { return cf(); }
    default int cf() { return getHandlerPriority(); }
    default int getHandlerPriority() { return 0; }

    /** Event kinds the handler filters on; 0 takes every event. */
    default long getEventFilter() { return 0; }

    default long getTimeout() { return getEventTimeout(); }
    default long getEventTimeout() { return getDelay(); }
    default long getDelay() { return getDelayMillis(); }
    default long getDelayMillis() { return cg(); }
    default long cg() { return 0; }
}
