/*
 * Border that paints nothing and only reserves space: no insets, or one pixel on the left and/or
 * right edge.
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

public class InsetBorder
    implements Border
{

    public InsetBorder()
    {
        insets = new Insets(0, 0, 0, 0);
    }

    public InsetBorder(boolean leftEdge, boolean rightEdge)
    {
        // Each flag adds one pixel of inset on its side; top and bottom stay zero.
        insets = new Insets(0, leftEdge ? 1 : 0, 0, rightEdge ? 1 : 0);
    }

    public void paintBorder(Graphics graphics, Rectangle rectangle)
    {
    }

    public Insets getInsets()
    {
        return insets;
    }

    private static final int PADDING_TOP = 0;
    private static final int PADDING_LEFT = 0;
    private static final int PADDING_BOTTOM = 0;
    private static final int PADDING_RIGHT = 0;
    private Insets insets;
}
