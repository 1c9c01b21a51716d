package com.amazon.ebook.framework.gui.foundation;

/**
 * A text label: the search overlays' status widget.
 */
public class wb extends TextLabel
{
    public wb(String text)
    {
        super(text);
    }
}
