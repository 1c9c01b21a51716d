// Stand-in for the device toolkit's focus painter interface: draws or removes an item's focus mark.
package com.amazon.ebook.framework.gui.input;

import com.amazon.ebook.framework.gui.foundation.GuiItem;

import java.awt.Graphics;

public interface FocusRenderable
{
    void paintFocused(Graphics g, GuiItem item);

    void paintUnfocused(Graphics g, GuiItem item);
}
