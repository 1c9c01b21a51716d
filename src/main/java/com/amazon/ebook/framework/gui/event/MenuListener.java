package com.amazon.ebook.framework.gui.event;

/**
 * Told when a menu is shown or hidden; see MenuVisibilityListener.
 */
public interface MenuListener extends MenuVisibilityListener
{
}
