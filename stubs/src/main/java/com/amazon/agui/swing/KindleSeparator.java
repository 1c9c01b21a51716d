// Stand-in for the device toolkit's solid separator line of a given thickness.
package com.amazon.agui.swing;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * A solid separator line of a given thickness, drawn in the foreground colour.
 */
public class KindleSeparator extends JSeparator {

    private int thickness;

    public KindleSeparator() {
        this(SwingConstants.HORIZONTAL);
    }

    public KindleSeparator(int orientation) {
        this(orientation, 1);
    }

    public KindleSeparator(int orientation, int thickness) {
        super(orientation);
        this.thickness = thickness;
        setForeground(KindleColor.BLACK);
    }

    public int getThickness() {
        return thickness;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
        revalidate();
        repaint();
    }

    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        return getOrientation() == VERTICAL ? new Dimension(thickness, 0) : new Dimension(0, thickness);
    }

    public Dimension getMaximumSize() {
        if (isMaximumSizeSet()) {
            return super.getMaximumSize();
        }
        return getOrientation() == VERTICAL ? new Dimension(thickness, Short.MAX_VALUE)
                                            : new Dimension(Short.MAX_VALUE, thickness);
    }

    protected void paintComponent(Graphics g) {
        g.setColor(getForeground());
        if (getOrientation() == VERTICAL) {
            g.fillRect((getWidth() - thickness) / 2, 0, thickness, getHeight());
        } else {
            g.fillRect(0, (getHeight() - thickness) / 2, getWidth(), thickness);
        }
    }
}
