package com.amazon.ebook.framework.kos.event;

/**
 * Receives notice that a software update is available.
 */
public interface UpdateListener {

    /**
     * Fired when an update is available.
     */
    public void onUpdateAvailable(UpdateEvent updateEvent);

    /** The catalog's name for onUpdateAvailable. */
    default void onUpdate(UpdateEvent updateEvent) { onUpdateAvailable(updateEvent); }
}
