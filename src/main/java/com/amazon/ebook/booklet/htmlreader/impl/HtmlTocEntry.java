package com.amazon.ebook.booklet.htmlreader.impl;

/**
 * One entry of an HTML book's table of contents: its title and the offset
 * its section starts at.
 */
public class HtmlTocEntry
{
    private final String title;
    /**
     * Offset where the section begins; HtmlBoundaryFinder turns it into an HTMLPosition.
     */
    private final int startOffset;

    public HtmlTocEntry(String title, int startOffset)
    {
        this.title = title;
        this.startOffset = startOffset;
    }

    public String getTitle()
    {
        return title;
    }

    public int getStartOffset()
    {
        return startOffset;
    }
}
