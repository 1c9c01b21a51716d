/*
 * init installs this factory as the inherited shared instance. Every cursor it then creates is a
 * WindowCursor.
 */
package com.amazon.ebook.framework.impl.cursor;

import com.amazon.ebook.framework.gui.foundation.AbstractCursorFactory;
import com.amazon.ebook.framework.gui.foundation.Cursor;
import com.amazon.ebook.framework.gui.foundation.KWindow;

public class CursorFactory
    extends AbstractCursorFactory
{
    /**
     * Passed to WindowCursor as its border thickness in pixels.
     */
    private static final int CURSOR_STYLE = 2;

    /**
     * Instantiates the factory class
     */
    public static void init()
    {
        instance = new CursorFactory();
    }

    public Cursor createCursor( KWindow window, int width, int height )
    {
        return new WindowCursor( window, width, height, CURSOR_STYLE );
    }
}
