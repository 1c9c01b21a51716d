package com.amazon.ebook.framework.gui.foundation;

/**
 * Marks an item action that belongs on the outer edge of a menu column: slot 0 in the left
 * column, slot 2 in the right one.
 */
public interface EdgeAction
{
}
