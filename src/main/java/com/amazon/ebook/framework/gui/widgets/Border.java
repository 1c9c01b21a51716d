/*
 * Paints a frame width pixels thick and reserves that width on all four sides through getInsets.
 */
package com.amazon.ebook.framework.gui.widgets;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

/**
 * A plain line of the given width drawn around a menu entry.
 */
public class Border implements com.amazon.ebook.framework.gui.foundation.Border
{
    private final int width;

    public Border(int width)
    {
        this.width = width;
    }

    public Insets getInsets()
    {
        return new Insets(width, width, width, width);
    }

    public void paintBorder(Graphics g, Rectangle b)
    {
        for (int i = 0; i < width; i++)
        {
            // Ring i shrinks by 2i; width 2 on a 10x10 box draws rects sized 9 and 7.
            g.drawRect(b.x + i, b.y + i, b.width - 1 - 2 * i, b.height - 1 - 2 * i);
        }
    }
}
