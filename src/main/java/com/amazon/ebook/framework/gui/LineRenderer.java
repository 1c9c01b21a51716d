package com.amazon.ebook.framework.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Draws the one-pixel horizontal rules of menus and lists.
 */
public class LineRenderer
{
    /** Draws a line from x1 to x2 (inclusive) at y in the current color. */
    public static void drawHorizontalLine(Graphics g, int x1, int x2, int y)
    {
        // Both ends are drawn, so x1 == x2 draws one pixel.
        g.drawLine(x1, y, x2, y);
    }

    /** Draws a line from x1 to x2 (inclusive) at y in the given color; the graphics color is kept. */
    public static void drawLine(Graphics g, int x1, int x2, int y, Color color)
    {
        Color old = g.getColor();
        g.setColor(color);
        drawHorizontalLine(g, x1, x2, y);
        // Restores the caller's color so later drawing is unaffected.
        g.setColor(old);
    }

    /** Draws a dotted rule from startX to endX (inclusive) at y with the menus' dot pattern. */
    public static void drawDottedLine(Graphics g, int startX, int endX, int y)
    {
        String pattern = "2-wide_dot_pattern.gif";
        // The width adds one for the inclusive end: startX 10 and endX 19 give 10 pixels.
        TextureDrawer.drawTexture(g, new Rectangle(startX, y, endX - startX + 1, 1), pattern,
                UIImageFactory.getInstance().getImageSize(pattern));
    }
}
