package com.amazon.ebook.framework.gui.foundation;

/**
 * A text label, under the short name the search overlays use for their status widget.
 */
public class wb extends TextLabel
{
    public wb(String text)
    {
        super(text);
    }
}
