package com.amazon.ebook.framework.gui.foundation;

import java.awt.Dimension;
import java.awt.Graphics;

public interface Widget
{
    /**
     * Size the widget asks for when measured with the given graphics context.
     */
    public Dimension getPreferredSize(Graphics g);
}
