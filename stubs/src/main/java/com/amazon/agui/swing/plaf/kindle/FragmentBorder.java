// Stand-in for the device toolkit's fragment border: draws lines on chosen sides of a component.
package com.amazon.agui.swing.plaf.kindle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A border that draws a solid line of a given colour and thickness on some of
 * the four sides of a component (a bitwise or of TOP, LEFT, BOTTOM, RIGHT).
 */
public class FragmentBorder extends AbstractBorder {

    public static final int TOP = 1;
    public static final int LEFT = 2;
    public static final int BOTTOM = 4;
    public static final int RIGHT = 8;
    public static final int ALL = TOP | LEFT | BOTTOM | RIGHT;

    private final Color color;
    private final int sides;
    private final int thickness;
    private Color innerColor;

    /**
     * Create a one pixel border on the given sides.
     */
    public FragmentBorder(Color color, int sides) {
        this(color, sides, 1);
    }

    /**
     * Create a border of the given thickness on the given sides.
     */
    public FragmentBorder(Color color, int sides, int thickness) {
        this.color = color;
        this.sides = sides;
        this.thickness = thickness;
    }

    /**
     * Create a two pixel etched border on the given sides: a line of the first colour on the
     * outer edge and one of the second colour just inside it.
     */
    public FragmentBorder(Color color, Color innerColor, int sides) {
        this(color, sides, 2);
        this.innerColor = innerColor;
    }

    public Color getColor() {
        return color;
    }

    public int getSides() {
        return sides;
    }

    public int getThickness() {
        return thickness;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Color old = g.getColor();
        g.setColor(color != null ? color : c.getForeground());
        if ((sides & TOP) != 0) {
            g.fillRect(x, y, width, thickness);
        }
        if ((sides & BOTTOM) != 0) {
            g.fillRect(x, y + height - thickness, width, thickness);
        }
        if ((sides & LEFT) != 0) {
            g.fillRect(x, y, thickness, height);
        }
        if ((sides & RIGHT) != 0) {
            g.fillRect(x + width - thickness, y, thickness, height);
        }
        if (innerColor != null) {
            g.setColor(innerColor);
            int t = thickness / 2;
            if ((sides & TOP) != 0) {
                g.fillRect(x, y + t, width, thickness - t);
            }
            if ((sides & BOTTOM) != 0) {
                g.fillRect(x, y + height - thickness, width, thickness - t);
            }
            if ((sides & LEFT) != 0) {
                g.fillRect(x + t, y, thickness - t, height);
            }
            if ((sides & RIGHT) != 0) {
                g.fillRect(x + width - thickness, y, thickness - t, height);
            }
        }
        g.setColor(old);
    }

    public Insets getBorderInsets(Component c) {
        return getBorderInsets(c, new Insets(0, 0, 0, 0));
    }

    public Insets getBorderInsets(Component c, Insets insets) {
        insets.top = (sides & TOP) != 0 ? thickness : 0;
        insets.left = (sides & LEFT) != 0 ? thickness : 0;
        insets.bottom = (sides & BOTTOM) != 0 ? thickness : 0;
        insets.right = (sides & RIGHT) != 0 ? thickness : 0;
        return insets;
    }

    public boolean isBorderOpaque() {
        return true;
    }
}
