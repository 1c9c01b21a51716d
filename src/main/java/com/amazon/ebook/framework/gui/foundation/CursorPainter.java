package com.amazon.ebook.framework.gui.foundation;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Draws a text cursor: a rounded bar, filled, or outlined over the background.
 */
public final class CursorPainter {

    private CursorPainter() {
    }

    /**
     * @param x the left edge of the bar
     * @param arc the corner diameter
     * @param gap space between the text and the bar (the bar starts gap pixels left of x)
     * @param pad half the bar width
     */
    public static void paintCursor(Graphics g, Color cursor, boolean outlined, Color background, int x, int top,
            int bottom, int arc, int gap, int pad) {
        // For example, x=100, gap=2 and pad=3 give a bar at left 98 that is 6 pixels wide.
        int left = x - gap;
        int width = 2 * pad;
        int height = bottom - top;
        // The caller's colour is restored at the end, in both modes.
        Color old = g.getColor();
        if (outlined) {
            // Outlined mode fills with the background first, so the outline is drawn over it.
            g.setColor(background);
            g.fillRoundRect(left, top, width, height, arc, arc);
            g.setColor(cursor);
            g.drawRoundRect(left, top, width, height, arc, arc);
        } else {
            g.setColor(cursor);
            g.fillRoundRect(left, top, width, height, arc, arc);
        }
        g.setColor(old);
    }
}
