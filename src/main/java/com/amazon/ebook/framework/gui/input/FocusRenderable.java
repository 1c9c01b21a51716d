package com.amazon.ebook.framework.gui.input;

import com.amazon.ebook.framework.gui.foundation.GuiItem;

import java.awt.Graphics;

/** Draws or removes an item's focus mark. */
public interface FocusRenderable
{
    void paintFocused(Graphics g, GuiItem item);

    /**
     * Takes the same item as paintFocused and draws it without the focus mark.
     */
    void paintUnfocused(Graphics g, GuiItem item);
}
