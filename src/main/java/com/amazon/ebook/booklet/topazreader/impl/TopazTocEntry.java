package com.amazon.ebook.booklet.topazreader.impl;

/**
 * One entry of a Topaz table of contents: its label and position.
 */
public class TopazTocEntry
{
    private final String label;
    private final int position;

    /**
     * Neither value is checked, so the label may be null and the position may be any int.
     */
    public TopazTocEntry( String label, int position )
    {
        this.label = label;
        this.position = position;
    }

    public String getLabel()
    {
        return label;
    }

    public int getPosition()
    {
        return position;
    }
}
