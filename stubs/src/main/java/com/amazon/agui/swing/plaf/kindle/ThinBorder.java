// Stand-in for the device toolkit's thin rounded border: a one pixel black rounded outline.
package com.amazon.agui.swing.plaf.kindle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.AbstractBorder;

/**
 * A thin black outline with rounded corners of the given arc width and height.
 */
public class ThinBorder extends AbstractBorder {

    private final int arcWidth;
    private final int arcHeight;

    public ThinBorder(int arcWidth, int arcHeight) {
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setColor(Color.BLACK);
        g2.drawRoundRect(x, y, width - 1, height - 1, arcWidth * 2, arcHeight * 2);
        g2.dispose();
    }

    public Insets getBorderInsets(Component c) {
        return getBorderInsets(c, new Insets(0, 0, 0, 0));
    }

    public Insets getBorderInsets(Component c, Insets insets) {
        int h = Math.max(1, arcWidth / 2);
        int v = Math.max(1, arcHeight / 2);
        insets.top = v;
        insets.bottom = v;
        insets.left = h;
        insets.right = h;
        return insets;
    }
}
