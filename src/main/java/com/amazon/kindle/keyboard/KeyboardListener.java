package com.amazon.kindle.keyboard;

/**
 * Told of the on-screen keyboard's events (shown, hidden, mode changed ...).
 */
public interface KeyboardListener {

    /**
     * Called for each keyboard event; the event says which change occurred.
     */
    void onKeyboardEvent(KeyboardEvent event);
}
