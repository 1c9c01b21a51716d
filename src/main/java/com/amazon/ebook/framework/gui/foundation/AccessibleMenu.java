package com.amazon.ebook.framework.gui.foundation;

/**
 * A menu whose titles the screen reader speaks.
 */
public interface AccessibleMenu
{
    /**
     * The titles the screen reader speaks for this menu.
     */
    AccessibleTitle[] getMenuTitles();
}
