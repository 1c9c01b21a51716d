package com.amazon.ebook.framework.gui.foundation;

/**
 * Any component of the user interface that can be the source of an event (every Widget2).
 */
public interface UIComponent
{
}
