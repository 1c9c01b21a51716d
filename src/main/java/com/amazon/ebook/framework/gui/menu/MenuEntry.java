package com.amazon.ebook.framework.gui.menu;

/**
 * A menu item that may hold a nested menu controller, which then takes the cursor moves and the
 * selection of the item.
 */
public interface MenuEntry
{
    /** The nested controller, or null. */
    MenuController getController();
}
