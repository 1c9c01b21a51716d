/*
 * Wraps one KeyEvent, set once in the constructor and returned as is by its getter.
 */
package com.amazon.ebook.framework.gui.event;

import java.awt.event.KeyEvent;

/**
 * Holds a KeyEvent.
 */
public class KeyEventHolder {

    private final KeyEvent keyEvent;

    public KeyEventHolder(KeyEvent keyEvent) {
        this.keyEvent = keyEvent;
    }

    public KeyEvent getKeyEvent() {
        return keyEvent;
    }
}
