package com.amazon.ebook.framework.gui.foundation;

/**
 * A bar of navigation controls a booklet adds to the screen (the UI manager keeps the bars).
 */
public interface NavigationBar
{
}
