package com.amazon.ebook.booklet.reader.plugin.corrections.ui;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/**
 * Provides a place for general helper methods.
 */
public class UiHelper
{

    /**
     * Set the EmptyBorder insets for the component.
     */
    static void setEmptyBorderFromInsets(JComponent component, Insets insets)
    {
        // Turns insets into padding by an empty border, with the order mapped to BorderFactory's
        // top, left, bottom, right.
        component.setBorder(BorderFactory.createEmptyBorder(insets.top, insets.left, insets.bottom, insets.right));
    }
}
