package com.amazon.ebook.framework.service.media.event;

/**
 * Adds a readiness callback to the base audio events.
 */
public interface ExtendedAudioListener extends AudioListener {
    /**
     * Tells the listener that the audio is ready.
     */
    void onReady();
}
