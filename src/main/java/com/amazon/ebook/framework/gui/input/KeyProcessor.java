package com.amazon.ebook.framework.gui.input;

import java.awt.event.KeyEvent;

/** The base of a chain of key handlers. */
public class KeyProcessor
{
    /** Returns true when the key may go on to the next handler; the base handles nothing. */
    public boolean processKeyEvent(KeyEvent keyEvent)
    {
        // A subclass returns false here to keep the key from reaching the next handler.
        return true;
    }
}
