package com.amazon.ebook.framework.service.media.event;

/**
 * Adds load, position, mute and message events to the base callbacks.
 */
public interface AudioStateListener extends AudioListener {
    /**
     * Tells the listener that the audio has been loaded.
     */
    void onLoaded();

    /**
     * Tells the listener the current time.
     * @param currentTime current time
     */
    void onPositionChanged(int currentTime);

    /**
     * Tells the listener about changed mute state.
     * @param mute
     */
    void onMuteChanged(boolean mute);

    /**
     * Tells the listener about a message.
     * @param message
     */
    void onMessage(String message);
}
