package com.amazon.ebook.framework.gui.input;

import com.amazon.ebook.framework.gui.foundation.GuiItem;

/** Moves the focus between a page's items. */
public interface Navigable
{
    /**
     * The listener is told through onFocusReturned when the focus comes back to the page.
     */
    void setListener(NavigationListener listener);

    /** Moves the focus by the offsets; returns true when the key was used. */
    boolean moveFocus(int xOffset, int yOffset, int keyCode);

    void onMouseWheel(int amount);

    GuiItem getSelectedItem();
}
