package com.amazon.ebook.framework.gui.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * A custom progress or gauge indicator that renders a series of dots to
 * show a progress state.
 *
 */
public class DotGauge extends IndicatorBase {

    /** The min width of the gauge */
    private static final int MIN_WIDTH = 50;

    /** The width of the whole gauge */
    private static final int FULL_WIDTH = 400;

    /** The y offset for the gauge from the top of the bound rect */
    private static final int BASE_Y = 5;

    /** The x offset for the gauge from the left of the bound rect */
    private static final int BASE_X = 3;

    /** The size of the dot as a square */
    private static final int DOT_SIZE = 2;

    /** The step between two dots */
    private static final int DOT_STEP = 6;

    /** The size of the gauge fill indicator */
    private static final int FILL_SIZE = 3;

    /**
     * Draw a border. This draws nothing.
     *
     * @param g Graphics
     */
    protected void drawBorder(final Graphics g) {}

    /**
     * Override of the painting method to paint the contents. This
     * paints the dots and the gauge indicator.
     */
    protected void paintContent(final Graphics g) {
        final Rectangle r = getBounds();

        // get the width of the gauge.
        int gw = FULL_WIDTH;

        // The gauge shrinks with value / limit but never below MIN_WIDTH: value 30 and limit 120
        // give 100, value 5 gives 50. A value above limit or a limit of 0 or less keeps the full
        // 400.
        if (value <= limit && limit > 0) {
            // adjust the gauge width for the given max value
            gw = value * FULL_WIDTH / limit;
            if (gw < MIN_WIDTH) {
                gw = MIN_WIDTH;
            }
        }

        // the position of the gauge fill
        int pos = gw * value / 100;

        // Dots are drawn every DOT_STEP pixels over the gauge width, then larger fill squares over
        // the first percentage of it: a width of 100 at 40 percent fills the squares at 0 to 36.
        g.setColor(Color.black);
        // draw the dots
        for (int i = 0; i < gw; i += DOT_STEP) {
            g.fillRect(r.x + BASE_X + i, r.y + BASE_Y - DOT_SIZE,
                       DOT_SIZE, DOT_SIZE);
        }

        for (int i = 0; i < pos; i += DOT_STEP) {
            g.fillRect(r.x + BASE_X + i, r.y + BASE_Y - FILL_SIZE,
                FILL_SIZE, FILL_SIZE);
        }
    }

    /**
     * The DotGauge computes no preferred size.
     *
     * @param g Graphics
     * @return always null
     */
    public Dimension getPreferredSize(final Graphics g) {
        return null;
    }
} // end class
