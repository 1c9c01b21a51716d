/*
 * Draws the cursor as four filled strips around its area through the shared Graphics, black to
 * show it and white to erase it. A move or resize first erases the old border only if it is
 * visible, then stores the new geometry and redraws.
 */
package com.amazon.ebook.framework.impl.cursor;

import com.amazon.ebook.framework.gui.foundation.KWindow;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Cursor drawn as a rectangular border on a window.
 */
public class WindowCursor
    extends AbstractCursor
{
    private final static int DEFAULT_BORDER_WIDTH = 1;
    private final static boolean DEFAULT_VISIBLE = false;

    private final static long BLINK_INTERVAL_MS = 200;

    public WindowCursor( KWindow window, int width, int height, int thickness )
    {
        super( window );
        setSize( width, height );
        setThickness( thickness );
    }

    public void drawOn()
    {
        drawBorder(
                getAbsoluteX(),
                getAbsoluteY(),
                getWidth(),
                getHeight(),
                getThickness(),
                Color.black );
        visible = true;
    }

    public void drawOff()
    {
        drawBorder(
                getAbsoluteX(),
                getAbsoluteY(),
                getWidth(),
                getHeight(),
                getThickness(),
                Color.white );
        visible = false;
    }

    public void moveTo( int x, int y )
    {
        // Skipping the erase when nothing is drawn avoids painting white over other content.
        if ( visible )
        {
            drawOff();
        }
        setPosition( x, y );
        drawOn();
    }

    public void moveAndResize( int x, int y, int width, int height )
    {
        if ( visible )
        {
            drawOff();
        }
        setPosition( x, y );
        setSize( width, height );
        drawOn();
    }

    /**
     * With x=0, y=0, width=10, height=5 and thickness=2, the top strip covers y 0-1 and the bottom
     * strip y 5-6. The left strip covers x 0-1 at y 2-4, and the right strip covers x 10-11 at y
     * 0-6, so the bottom and right strips lie just outside width and height.
     */
    private void drawBorder(
            int x,
            int y,
            int width,
            int height,
            int thickness,
            Color color )
    {
        // top
        fillRect( x, y, width, thickness, color );

        // bottom
        fillRect( x, y + height, width, thickness, color );

        // left
        fillRect( x, y + thickness, thickness, height - thickness, color );

        // right
        fillRect( x + width, y, thickness, height + thickness, color );
    }

    private void fillRect( int x, int y, int width, int height, Color color )
    {
        Graphics g = getGraphics();
        g.setColor( color );
        g.fillRect( x, y, width, height );
    }
}
