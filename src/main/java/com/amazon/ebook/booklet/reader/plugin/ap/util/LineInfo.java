package com.amazon.ebook.booklet.reader.plugin.ap.util;

/**
 * Represents a line of text. The text and the start and end offsets of the line
 * with respect to the original text.
 */
public class LineInfo
{
    private String  text;

    /**
     * Offsets index the original text, not the line text.
     */
    private int     startOffset;

    /**
     * Can run past the text to cover a consumed separator, such as a newline or a br tag.
     */
    private int     endOffset;

    /**
     * Stays true unless set through the four-argument constructor or setLtr.
     */
    private boolean ltr = true;

    public LineInfo(String text, int startOffset, int endOffset)
    {
        this.text = text;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    public LineInfo(String text, int startOffset, int endOffset, boolean ltr)
    {
        this(text, startOffset, endOffset);
        this.ltr = ltr;
    }

    public String getText()
    {
        return text;
    }

    public int getStartOffset()
    {
        return startOffset;
    }

    public int getEndOffset()
    {
        return endOffset;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setEndOffset(int endOffset)
    {
        this.endOffset = endOffset;
    }

    public boolean isLtr()
    {
        return ltr;
    }

    public void setLtr(boolean ltr)
    {
        this.ltr = ltr;
    }

}
