package com.amazon.ebook.framework.gui.foundation;

/**
 * A component that can hold the focus; setFocus sets it as setFocused does.
 */
public interface FocusableComponent extends Focusable
{
    default void setFocus(boolean focus)
    {
        // Alias of setFocused, so overriding setFocused changes both.
        setFocused(focus);
    }
}
