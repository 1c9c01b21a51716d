package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.awt.Graphics;

/**
 * Draws one menu item: paint shows it as the current item, update redraws it once the cursor
 * has left it.
 */
public interface Painter extends Focusable
{
    /**
     * Both methods get the item itself, so one painter can draw several items.
     */
    void paint(Graphics g, Widget2 item);

    void update(Graphics g, Widget2 item);
}
