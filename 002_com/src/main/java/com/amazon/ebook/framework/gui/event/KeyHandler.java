package com.amazon.ebook.framework.gui.event;

/**
 * Handles a key event and reports the key name it serves.
 */
public interface KeyHandler {

    void handleKey(KeyEventHolder keyEventHolder);

    String getKeyName();
}
