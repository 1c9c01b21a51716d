package com.amazon.ebook.framework.gui.foundation;

/**
 * An entry of a menu item at one of its positions (its actions are such entries).
 */
public interface Item
{
}
