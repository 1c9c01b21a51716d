package com.amazon.ebook.framework.gui.widgets;

/**
 * A list of texts to choose from, one menu item per entry (TextListMenuItem).
 */
public interface TextList
{
    /**
     * Told when an entry is visited (onItemVisited) and when it is chosen (onSelect).
     */
    public interface TextListSelectHandler extends ExclusiveListMenuItem.TextListSelectHandler
    {
    }
}
