package com.amazon.ebook.booklet.htmlreader.impl;

/**
 * A word of an HTML book at its offset.
 */
public class HtmlWord
{
    private final int offset;
    private final String text;

    public HtmlWord(int offset, String text)
    {
        // The offset places the word in the book; the text is kept as given.
        this.offset = offset;
        this.text = text;
    }

    public int getOffset()
    {
        return offset;
    }

    public String getText()
    {
        return text;
    }
}
