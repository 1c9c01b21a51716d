/*
 * Reports zero insets through both getBorderInsets forms and says it is not opaque, leaving
 * AbstractBorder's paintBorder, which draws nothing.
 */
package com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A border that takes no space and paints nothing.
 */
public class EmptyBorder extends AbstractBorder {

    private static final long serialVersionUID = 1L;

    public Insets getBorderInsets(Component c) {
        return new Insets(0, 0, 0, 0);
    }

    public Insets getBorderInsets(Component c, Insets insets) {
        // Zeroes and returns the caller's object, so no new Insets is allocated; a null argument
        // throws NullPointerException.
        insets.top = insets.left = insets.bottom = insets.right = 0;
        return insets;
    }

    public boolean isBorderOpaque() {
        return false;
    }
}
