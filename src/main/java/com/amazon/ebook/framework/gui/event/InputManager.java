package com.amazon.ebook.framework.gui.event;

import com.amazon.ebook.framework.Booklet;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Routes key input to a booklet: its key listener, as a key event listener.
 */
public class InputManager
{
    /**
     * May be null; then every key is dropped.
     */
    private final Booklet booklet;

    public InputManager(Booklet booklet)
    {
        this.booklet = booklet;
    }

    /** The booklet's key listener; keys are dropped when the booklet has none. */
    public KeyEventListener getKeyListener()
    {
        // The listener is read once, at this call. A key listener the booklet sets later is not
        // seen by the returned object.
        final KeyListener listener = booklet == null ? null : booklet.getKeyListener();
        // A new wrapper on each call. Each method drops the event when no listener was found.
        return new KeyEventListener()
        {
            public void keyPressed(KeyEvent e)
            {
                if (listener != null)
                    listener.keyPressed(e);
            }

            public void keyReleased(KeyEvent e)
            {
                if (listener != null)
                    listener.keyReleased(e);
            }

            public void keyTyped(KeyEvent e)
            {
                if (listener != null)
                    listener.keyTyped(e);
            }
        };
    }
}
