package com.amazon.ebook.booklet.reader.sdk.todo;

import com.amazon.kindle.reader.commons.exception.EventInvalidException;

/**
 * Told when a download's state changes. Returning true unregisters the handler after the event.
 * Handlers override one of the three names; the state manager calls onStateChange.
 */
public interface DownloadStateChangeHandler extends com.amazon.kindle.reader.commons.events.EventHandler {

    /**
     * The state manager enters here, so overriding this name bypasses the other two.
     */
    default boolean onStateChange(DownloadStateEnum oldState, DownloadStateEnum newState, String key)
            throws EventInvalidException {
        return onDownloadStateChanged(oldState, newState, key);
    }

    default boolean onDownloadStateChanged(DownloadStateEnum oldState, DownloadStateEnum newState, String key)
            throws EventInvalidException {
        return onDownloadStateChange(oldState, newState, key);
    }

    default boolean onDownloadStateChange(DownloadStateEnum oldState, DownloadStateEnum newState, String key)
            throws EventInvalidException {
        // This ends the chain. A handler that overrides none of the three returns false, stays
        // registered and sees every later change.
        return false;
    }
}
