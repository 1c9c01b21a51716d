package com.amazon.ebook.framework.gui;

/**
 * The status bar across the top of the screen (title, battery, wireless), as the UI manager
 * hands it out.
 */
public interface SystemBar
{
}
