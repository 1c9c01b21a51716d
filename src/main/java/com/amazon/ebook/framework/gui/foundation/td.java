package com.amazon.ebook.framework.gui.foundation;

/**
 * A spoken text action (Actionable.Action with the TEXT intent).
 */
public class td extends Actionable.Action
{
    public td(String text)
    {
        super(text);
    }
}
