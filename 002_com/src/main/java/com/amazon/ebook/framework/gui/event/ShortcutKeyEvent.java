package com.amazon.ebook.framework.gui.event;

import java.awt.event.KeyEvent;

/**
 * A key press the UI manager passes to its shortcut listeners; a listener that handles it
 * consumes the key event.
 */
public class ShortcutKeyEvent
{
    private final KeyEvent keyEvent;

    public ShortcutKeyEvent(KeyEvent keyEvent)
    {
        this.keyEvent = keyEvent;
    }

    public KeyEvent getKeyEvent()
    {
        return keyEvent;
    }

    public String toString()
    {
        return "ShortcutKeyEvent[" + keyEvent + "]";
    }
}
