package com.amazon.ebook.framework.gui.event;

/**
 * Told when the menu is shown or hidden.
 */
public interface MenuVisibilityListener
{
    /**
     * visible is true when the menu is shown and false when it is hidden.
     */
    void menuVisibilityChanged(boolean visible);
}
