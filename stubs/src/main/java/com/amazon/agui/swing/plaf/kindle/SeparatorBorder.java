// Stand-in for the device toolkit's separator border: a horizontal line along the bottom edge.
package com.amazon.agui.swing.plaf.kindle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A separator line of the given colour and thickness drawn along the bottom
 * of a component, inset from the left and right edges by the separator insets.
 */
public class SeparatorBorder extends AbstractBorder {

    private final Color color;
    private int thickness;
    private int leftInset;
    private int rightInset;

    public SeparatorBorder(Color color, int thickness) {
        this.color = color;
        this.thickness = thickness;
    }

    /**
     * Set how far the line stays from the left and right edges.
     */
    public void setSeparatorInsets(int left, int right) {
        leftInset = left;
        rightInset = right;
    }

    public int getThickness() {
        return thickness;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public int getLeftInset() {
        return leftInset;
    }

    public int getRightInset() {
        return rightInset;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Color old = g.getColor();
        g.setColor(color != null ? color : c.getForeground());
        g.fillRect(x + leftInset, y + height - thickness, width - leftInset - rightInset, thickness);
        g.setColor(old);
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(0, 0, thickness, 0);
    }

    public Insets getBorderInsets(Component c, Insets insets) {
        insets.top = 0;
        insets.left = 0;
        insets.right = 0;
        insets.bottom = thickness;
        return insets;
    }
}
