package com.amazon.ebook.framework.device.event;

/**
 * Told when a software update over the air becomes available or goes away.
 */
public interface OTAUpdateListener {

    /**
     * The event's booleanValue tells whether an update is now available.
     */
    void onOTAUpdate(OTAUpdateEvent event);
}
