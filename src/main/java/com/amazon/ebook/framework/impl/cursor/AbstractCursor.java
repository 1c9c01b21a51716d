/*
 * Holds the state every cursor shares: an offset, a size, a border thickness, a visibility flag
 * and a Graphics taken from the overlay manager when the cursor is built. Subclasses supply the
 * drawing. Absolute coordinates add the owning window's origin when a window is set.
 */
package com.amazon.ebook.framework.impl.cursor;

import com.amazon.ebook.framework.gui.GraphicsException;
import com.amazon.ebook.framework.gui.foundation.Cursor;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.util.log.Logger;

import java.awt.Graphics;

public abstract class AbstractCursor
    implements Cursor
{
    protected int offsetX = 0;
    protected int offsetY = 0;
    protected int width;
    protected int height;
    protected int thickness;
    protected boolean visible = false;
    protected Graphics graphics = null;
    protected KWindow window;

    AbstractCursor()
    {
        try
        {
            graphics = OverlayManager.getInstance().createGraphics();
        }
        catch ( GraphicsException e )
        {
            // A failure is only logged, so graphics stays null and construction still succeeds.
            Logger.getInstance( "CursorImpl" ).error( "GraphicsException", e );
        }
    }

    AbstractCursor( KWindow window )
    {
        this();
        this.window = window;
    }

    Graphics getGraphics()
    {
        return graphics;
    }

    public abstract void drawOn();

    public abstract void drawOff();

    public abstract void moveTo( int x, int y );

    public void setSize( int width, int height )
    {
        this.width = width;
        this.height = height;
    }

    public void setPosition( int x, int y )
    {
        offsetX = x;
        offsetY = y;
    }

    /**
     * Returns the x position, relative to the window if there is one.
     */
    public int getAbsoluteX()
    {
        // With a window at x=10 and offsetX=5 this returns 15; with no window it returns 5.
        return window == null ? offsetX : window.getX() + offsetX;
    }

    /**
     * Returns the y position, relative to the window if there is one.
     */
    public int getAbsoluteY()
    {
        return window == null ? offsetY : window.getY() + offsetY;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public int getThickness()
    {
        return thickness;
    }

    public void setThickness( int thickness )
    {
        this.thickness = thickness;
    }
}
