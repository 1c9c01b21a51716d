package com.amazon.ebook.framework.gui.widgets;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Draws a text choice of an option row with a round mark in front of it, filled when the choice
 * is selected, and underlines the focused choice.
 */
public class ChoiceRenderer {

    public int getWidth(FontMetrics fm, String text) {
        // A line height is reserved for the mark and its gap, the same x offset paint uses.
        return fm.getHeight() + fm.stringWidth(text);
    }

    public void paint(Graphics g, String text, Rectangle r, boolean selected, boolean focused) {
        FontMetrics fm = g.getFontMetrics();
        // The mark's diameter is the ascent less 2; an ascent of 12 gives a 10-pixel circle.
        int d = fm.getAscent() - 2;
        // This centres the text vertically. With r.y 0, height 20, ascent 12 and descent 4, the
        // baseline is at (20 + 12 - 4) / 2 = 14.
        int base = r.y + (r.height + fm.getAscent() - fm.getDescent()) / 2;
        if (selected) {
            g.fillOval(r.x, base - d, d, d);
        } else {
            g.drawOval(r.x, base - d, d, d);
        }
        int x = r.x + fm.getHeight();
        g.drawString(text, x, base);
        if (focused) {
            // The underline sits 2 pixels below the baseline and spans only the text, not the
            // mark.
            g.drawLine(x, base + 2, x + fm.stringWidth(text), base + 2);
        }
    }
}
