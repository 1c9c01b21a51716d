package com.amazon.ebook.xyml.model;

import com.amazon.ebook.framework.gui.foundation.GuiItem;

import java.awt.Graphics;

/**
 * A focusable item of a page; it draws or hides its focus mark, other being the item the focus
 * moves from or to.
 */
public interface XymlElement extends GuiItem
{
    /**
     * focused true draws the mark, false hides it.
     */
    void paintFocus(Graphics g, boolean focused, XymlElement other);
}
