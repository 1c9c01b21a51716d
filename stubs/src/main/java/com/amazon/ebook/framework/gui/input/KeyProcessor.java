// Stand-in for the device toolkit's key processor: the base of a chain of key handlers.
package com.amazon.ebook.framework.gui.input;

import java.awt.event.KeyEvent;

public class KeyProcessor
{
    /** Returns true when the key may go on to the next handler; the base handles nothing. */
    public boolean processKeyEvent(KeyEvent keyEvent)
    {
        return true;
    }
}
