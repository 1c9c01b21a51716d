package com.amazon.ebook.framework.gui.foundation;

import java.awt.Dimension;
import java.awt.Graphics;

public interface Widget
{
    /**
     * Size the widget asks for when measured with the given graphics context.
     */
    public Dimension getPreferredSize(Graphics g);

    public java.awt.Rectangle getBounds();

    public void setBounds(int x, int y, int width, int height);

    /** Draws the widget; widgets that paint themselves (AbstractWidget) override it. */
    default void draw(Graphics g) { }

    /** Sets who is told when the widget is selected; widgets that cannot be selected ignore it. */
    default void setSelectionListener(SelectionListener listener) { }
}
