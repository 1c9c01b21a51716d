package com.amazon.ebook.framework.gui.foundation;

/**
 * Told each time the window manager has finished a refresh of the screen.
 */
public interface ScreenRefreshListener
{
    /**
     * Called after the refresh has finished, not before it.
     */
    void screenRefreshDone();
}
