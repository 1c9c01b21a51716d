package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.WebCoreListener;

/**
 * Events from the device's web rendering core.
 */
public interface WebCore {

    /**
     * A listener stays registered until it is removed, and is told of drawn pages and of the
     * engine process being ready.
     */
    void addWebCoreListener(WebCoreListener listener);
    void removeWebCoreListener(WebCoreListener listener);

    /** Starts the engine process; the host runs it, so by default there is nothing to start. */
    default void start() { }

    /** Stops the engine process; by default there is nothing to stop. */
    default void stop() { }
}
