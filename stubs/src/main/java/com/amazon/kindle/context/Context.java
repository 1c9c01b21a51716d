// Stand-in for the device's host context API: the context a booklet or service runs in (the booklet host's BookletContext is one).
package com.amazon.kindle.context;

/**
 * The context code runs in: where it finds the host's services.
 */
public interface Context {

    /** The host service of the given type, or null where the host has none. */
    <T> T getService(Class<T> type);
}
