package com.amazon.ebook.framework.gui.foundation;

import java.awt.event.KeyEvent;

/**
 * Defines the behavior of objects that can handle keystrokes.
 */
public interface KeyHandler
{
    /**
     * Called once per key press; release arrives separately through onKeyReleased.
     */
    public void onKeyPressed(KeyEvent event);
    public void onKeyReleased(KeyEvent event);
}
