package com.amazon.ebook.framework.gui.foundation;

/**
 * What a screen shows, as the UI manager is asked to show it.
 */
public interface ScreenModel
{
}
