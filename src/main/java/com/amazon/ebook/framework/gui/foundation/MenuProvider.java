package com.amazon.ebook.framework.gui.foundation;

import java.awt.Rectangle;

/**
 * Builds a booklet's menu when it is asked for, so the menu always reflects the current state.
 */
public abstract class MenuProvider
{
    /** Where the menu shows on screen. */
    public abstract Rectangle getBounds();

    /** Prepares what the menu is built from. */
    public abstract void setup();

    /** The menu to show, or null when there is nothing to show. */
    public abstract Menu getMenu();
}
