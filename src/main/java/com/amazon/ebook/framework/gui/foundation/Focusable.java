package com.amazon.ebook.framework.gui.foundation;

/**
 * Focusable interface.
 */
public interface Focusable
{
    /**
     * Whether or not it has focus.
     */
    boolean hasFocus();

    /**
     * Counterpart of hasFocus; sets whether the component holds focus.
     */
    void setFocused(boolean focused);
}
