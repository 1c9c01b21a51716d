// Stand-in for the device toolkit's rounded border: a rounded outline whose cut-off corners take a background colour.
package com.amazon.agui.swing.plaf.kindle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;

import javax.swing.border.AbstractBorder;

/**
 * A rounded border: the corners are cut with the arc width and height, the
 * outline is drawn with the given thickness and line colour, and the area
 * outside the rounded outline is painted with the background colour.
 */
public class RoundBorder extends AbstractBorder {

    protected final int arcWidth;
    protected final int arcHeight;
    protected final int thickness;
    protected final Color background;
    protected final Color lineColor;

    public RoundBorder(int arcWidth, int arcHeight, int thickness, Color background, Color lineColor) {
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
        this.thickness = thickness;
        this.background = background;
        this.lineColor = lineColor;
    }

    public int getThickness() {
        return thickness;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        paintRound(c, g, x, y, width, height);
    }

    /**
     * Paint the corners and the rounded outline into the given rectangle.
     */
    protected void paintRound(Component c, Graphics g, int x, int y, int width, int height) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int aw = arcWidth * 2;
        int ah = arcHeight * 2;
        if (background != null) {
            // the corners outside the rounded outline take the background colour
            Area outside = new Area(new Rectangle(x, y, width, height));
            outside.subtract(new Area(new RoundRectangle2D.Float(x, y, width, height, aw, ah)));
            g2.setColor(background);
            g2.fill(outside);
        }
        g2.setColor(lineColor != null ? lineColor : c.getForeground());
        for (int i = 0; i < thickness; i++) {
            g2.drawRoundRect(x + i, y + i, width - 1 - 2 * i, height - 1 - 2 * i, aw, ah);
        }
        g2.dispose();
    }

    public Insets getBorderInsets(Component c) {
        return getBorderInsets(c, new Insets(0, 0, 0, 0));
    }

    public Insets getBorderInsets(Component c, Insets insets) {
        int h = Math.max(thickness, arcWidth / 2);
        int v = Math.max(thickness, arcHeight / 2);
        insets.top = v;
        insets.bottom = v;
        insets.left = h;
        insets.right = h;
        return insets;
    }
}
