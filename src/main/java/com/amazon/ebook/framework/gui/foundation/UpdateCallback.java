package com.amazon.ebook.framework.gui.foundation;

/**
 * Hook the window manager hands to the frame buffer for its panel updates.
 */
public interface UpdateCallback
{
}
