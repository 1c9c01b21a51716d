package com.amazon.ebook.framework.gui.foundation;

import java.awt.Rectangle;

/**
 * An item on screen that focus navigation can move between: where it is, whether it can be
 * selected, and what handles the wheel while it has the focus.
 */
public interface GuiItem
{
    Rectangle getBounds();

    /**
     * Focus navigation uses this to decide whether the item can be selected.
     */
    boolean isSelectable();

    WheelHandler getWheelHandler();

    /** Turns wheel movement over an item into its own action (scrolling, changing a value). */
    interface WheelHandler
    {
        void handleWheel(GuiItem item, int amount);
    }
}
