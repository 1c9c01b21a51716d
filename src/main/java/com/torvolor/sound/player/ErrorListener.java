package com.torvolor.sound.player;

/**
 * Told when playback fails, with the error message.
 */
public interface ErrorListener {

    /**
     * Only the message text arrives; no exception object is passed along.
     */
    void onError(String message);
}
