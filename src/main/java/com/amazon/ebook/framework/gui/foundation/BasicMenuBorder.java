/*
 * Draws a single horizontal line near the bottom of a rectangle, indented by the left and right
 * margins from the BasicMenuResources bundle. The constructor chooses a variant: the no-argument
 * form and the boxed form draw the line and report a one-pixel bottom inset, while the flat form
 * draws nothing and reports no insets.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.LineRenderer;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ResourceBundle;

public class BasicMenuBorder implements Border
{
    private static final ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.BasicMenuResources");
    private static final int ZERO_VALUE = 0;
    private static final int ONE_VALUE = 1;
    private static final int ZERO_OFFSET = 0;
    private static final int ZERO_PADDING = 0;

    protected static final int DEFAULT_VARIANT = 0;
    protected static final int FLAT_VARIANT = 1;
    protected static final int BOXED_VARIANT = 2;
    /**
     * Read once, when the class loads, from the same bundle that BasicMenu uses.
     */
    protected static final int MARGIN_LEFT = ((Integer) resources.getObject("menu.margin.left"));
    protected static final int MARGIN_RIGHT = ((Integer) resources.getObject("menu.margin.right"));
    /**
     * The line sits this many pixels above the bottom edge.
     */
    protected static final int BOTTOM_GAP = 7;
    private Insets insets;
    protected int variant = DEFAULT_VARIANT;

    public BasicMenuBorder()
    {
        // This is the default constructor.
        insets = new Insets(ZERO_VALUE, ZERO_VALUE, ONE_VALUE, ZERO_VALUE);
    }

    public BasicMenuBorder(boolean isFlat)
    {
        if (isFlat)
        {
            variant = FLAT_VARIANT;
            insets = new Insets(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, ZERO_VALUE);
        }
        else
        {
            variant = BOXED_VARIANT;
            insets = new Insets(ZERO_VALUE, ZERO_VALUE, ONE_VALUE, ZERO_VALUE);
        }
    }

    public void paintBorder(Graphics g, Rectangle c)
    {
        if (variant != DEFAULT_VARIANT && variant == FLAT_VARIANT)
        {
        }

        // For both the default and boxed variant they will behave the same way.
        if (variant == DEFAULT_VARIANT || variant == BOXED_VARIANT)
        {
            // E.g. a rectangle at x 0, y 100, width 600, height 50 with margins of 20 draws from x
            // 20 to x 580 at y 143.
            LineRenderer.drawHorizontalLine(g, ((c.x + MARGIN_LEFT)), ((c.x + c.width - MARGIN_RIGHT)), (c.y + (c.height) - BOTTOM_GAP));
        }
    }

    /**
     * Returns the same Insets object on every call, so changes made to it by a caller affect later
     * calls.
     */
    public Insets getInsets()
    {
        return insets;
    }
}
