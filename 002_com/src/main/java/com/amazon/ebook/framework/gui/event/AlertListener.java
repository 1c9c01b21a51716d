package com.amazon.ebook.framework.gui.event;

/**
 * The name the UI manager uses for an AlertVisibilityListener.
 */
public interface AlertListener extends AlertVisibilityListener
{
}
