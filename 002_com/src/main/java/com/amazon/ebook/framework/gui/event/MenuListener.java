package com.amazon.ebook.framework.gui.event;

/**
 * The name the UI manager uses for a MenuVisibilityListener.
 */
public interface MenuListener extends MenuVisibilityListener
{
}
