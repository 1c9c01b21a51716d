package com.amazon.ebook.framework.gui.foundation;

import java.awt.Rectangle;

/**
 * A rectangular area of the screen, in screen coordinates.
 */
public class Region
{
    private final Rectangle bounds;

    private final RegionContainer parent;

    public Region(int x, int y, int width, int height, RegionContainer parent)
    {
        // The rectangle is copied in and out, so no caller can change a region's bounds once it is
        // made.
        this.bounds = new Rectangle(x, y, width, height);
        this.parent = parent;
    }

    /** A copy of the region's bounds. */
    public Rectangle getBounds()
    {
        return new Rectangle(bounds);
    }

    /** The container, or null. */
    public RegionContainer getParent()
    {
        return parent;
    }
}
