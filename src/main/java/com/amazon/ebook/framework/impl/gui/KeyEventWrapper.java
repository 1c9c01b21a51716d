package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.gui.event.ShortcutKeyEvent;
import com.amazon.ebook.framework.gui.foundation.Container2;

import java.awt.event.KeyEvent;

/**
 * An object which holds a pair of <code>KeyEvent</code> and <code>Container</code>.
 */
public class KeyEventWrapper extends ShortcutKeyEvent {

    private KeyEvent keyEvent;
    private Container2 container;

    /**
     * Both values are stored as given; null is not checked.
     */
    public KeyEventWrapper(KeyEvent keyEvent, Container2 container) {
        super(keyEvent);
        this.keyEvent = keyEvent;
        this.container = container;
    }

    /** A key event that belongs to no container (shortcut keys). */
    public KeyEventWrapper(KeyEvent keyEvent) {
        this(keyEvent, null);
    }

    public Container2 getContainer() {
        return container;
    }

    public KeyEvent getKeyEvent() {
        return keyEvent;
    }

}
