package com.amazon.ebook.framework.gui.overlays;

/**
 * Told when a dialog overlay closes or one of its two buttons is pressed; each does nothing
 * unless the listener overrides it.
 */
public interface OverlayListener
{
    default void onClose()
    {
    }

    /** @param leftButtonPressed true for the left button, false for the right one */
    default void onButtonPressed(boolean leftButtonPressed)
    {
    }
}
