package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * A word together with its position.
 */
public class WordEntry
{
    public String text;
    public Position position;
    /** Other name callers use for position (set with it; position is not reassigned). */
    public final Position dsz;

    public WordEntry(String text, Position position)
    {
        this.text = text;
        this.position = position;
        this.dsz = position;
    }

    public String toString( )
    {
        // Only the text is shown; the position is not part of the string.
        return this.text;
    }
}
