package com.amazon.ebook.framework.gui.foundation;

/**
 * A component that can hold the focus; setFocus is setFocused under the name its callers use.
 */
public interface FocusableComponent extends Focusable
{
    default void setFocus(boolean focus)
    {
        setFocused(focus);
    }
}
