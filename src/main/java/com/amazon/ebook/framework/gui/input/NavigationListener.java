package com.amazon.ebook.framework.gui.input;

import java.awt.Graphics;

/** Told when the focus comes back to the page. */
public interface NavigationListener
{
    /**
     * The Graphics is passed so the page can redraw itself at once on return.
     */
    void onFocusReturned(Graphics g);
}
