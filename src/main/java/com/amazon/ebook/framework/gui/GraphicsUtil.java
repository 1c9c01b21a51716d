package com.amazon.ebook.framework.gui;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Drawing helpers of the text fields.
 */
public class GraphicsUtil extends LineRenderer
{
    /** Underlines a field from x1 to x2 (inclusive) at y. */
    public static void drawUnderline(Graphics g, int x1, int x2, int y, Color color)
    {
        // The graphics color is restored afterwards, since drawLine keeps it.
        drawLine(g, x1, x2, y, color);
    }
}
