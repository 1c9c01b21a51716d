package com.amazon.ebook.framework.gui.foundation;

/**
 * A title the screen reader speaks for a menu.
 */
public class AccessibleTitle
{
    /**
     * Fixed at construction. It is null if null was given.
     */
    private final String text;

    public AccessibleTitle(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }
}
