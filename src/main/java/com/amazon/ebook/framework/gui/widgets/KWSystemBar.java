package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.SystemBar;
import com.amazon.ebook.framework.gui.foundation.KWindow;

import java.awt.Graphics;

/**
 * Base of the status bar window: one bar per device, created by the framework and reached
 * through getInstance; the bar paints itself in paintWindow.
 */
public abstract class KWSystemBar extends KWindow implements SystemBar
{
    /** The bar the framework created, or null before it did. */
    protected static KWSystemBar thisKWSystemBar = null;

    public static KWSystemBar getInstance()
    {
        // Null until the framework has created the bar, so callers must check the result.
        return thisKWSystemBar;
    }

    /** Paints the whole bar. */
    public abstract void paintWindow(Graphics g);

    public void drawWindow2(Graphics g)
    {
        // All drawing goes to paintWindow, so a subclass paints only there.
        paintWindow(g);
    }
}
