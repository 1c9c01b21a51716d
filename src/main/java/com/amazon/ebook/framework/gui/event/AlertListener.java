package com.amazon.ebook.framework.gui.event;

/**
 * Told when an alert is shown or hidden; see AlertVisibilityListener.
 */
public interface AlertListener extends AlertVisibilityListener
{
}
