package com.amazon.ebook.framework.gui.event;

/**
 * Told when the alert window is shown or hidden.
 */
public interface AlertVisibilityListener
{
    /**
     * visible is true when the alert window is shown and false when it is hidden.
     */
    void visibilityChanged(boolean visible);
}
