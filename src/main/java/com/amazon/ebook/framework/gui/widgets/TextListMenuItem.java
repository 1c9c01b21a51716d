package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.MenuItem;

/**
 * One entry of a text list: selecting it goes to its handler (onSelect), and moving the focus
 * onto it tells the handler which entry is visited.
 */
public class TextListMenuItem extends MenuItem
{
    private final int index;
    private final TextList.TextListSelectHandler handler;

    /**
     * @param idx the index of the entry in its list
     * @param handler the handler told of visits and selection
     */
    public TextListMenuItem(int idx, TextList.TextListSelectHandler handler)
    {
        // Empty label; the handler doubles as the owner, so selecting the entry reaches
        // handler.onSelect.
        super("", handler);
        this.index = idx;
        this.handler = handler;
    }

    public int getIndex()
    {
        return index;
    }

    public void setFocused(boolean value)
    {
        // Read before the focus changes, so only a move from unfocused to focused counts as a
        // visit; the handler is told after the focus is set.
        boolean visited = value && !hasFocus();
        super.setFocused(value);
        if (visited && handler != null)
        {
            handler.onItemVisited(index);
        }
    }
}
