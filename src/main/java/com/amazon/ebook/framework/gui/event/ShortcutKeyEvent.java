package com.amazon.ebook.framework.gui.event;

import java.awt.event.KeyEvent;

/**
 * A key press the UI manager passes to its shortcut listeners; a listener that handles it
 * consumes the key event.
 */
public class ShortcutKeyEvent extends KeyEventHolder
{
    public ShortcutKeyEvent(KeyEvent keyEvent)
    {
        super(keyEvent);
    }

    public String toString()
    {
        // Text for logging: the wrapped key event's own toString, inside brackets.
        return "ShortcutKeyEvent[" + getKeyEvent() + "]";
    }
}
