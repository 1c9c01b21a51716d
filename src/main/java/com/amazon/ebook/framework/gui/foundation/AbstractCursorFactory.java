package com.amazon.ebook.framework.gui.foundation;

/**
 * Makes the focus cursors of windows; the device installs its factory as the instance.
 */
public abstract class AbstractCursorFactory
{
    /**
     * Set by the device's factory. It stays null until one is installed.
     */
    protected static AbstractCursorFactory instance;

    public abstract Cursor createCursor(KWindow window, int width, int height);
}
