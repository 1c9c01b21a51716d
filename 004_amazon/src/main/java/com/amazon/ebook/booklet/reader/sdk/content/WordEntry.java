package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.kindle.reader.commons.content.IWordEntry;

/**
 * A word together with its position: where it starts and, when the iterator knows it, where it
 * ends.
 */
public class WordEntry implements IWordEntry
{
    public String text;
    public Position position;

    /** The start position, under the names callers use (set once, with position). */
    public final Position dsz;
    public final Position startPosition;
    public final Position start;
    public final Position begin;

    /** The end position; the start position when the iterator gave none. */
    public final Position endPosition;
    public final Position end;
    public final Position dsA;

    /**
     * Whether a space separates this word from the one before it in the text (words of scripts
     * without spaces say false); true unless the iterator that made the entry says otherwise.
     */
    public final boolean leadingSpace;
    public final boolean ayd;

    public WordEntry(String text, Position position)
    {
        this(true, text, position, position);
    }

    public WordEntry(boolean leadingSpace, String text, Position position)
    {
        this(leadingSpace, text, position, position);
    }

    public WordEntry(boolean leadingSpace, String text, Position startPosition, Position endPosition)
    {
        this.text = text;
        this.position = startPosition;
        this.dsz = startPosition;
        this.startPosition = startPosition;
        this.start = startPosition;
        this.begin = startPosition;
        this.endPosition = endPosition == null ? startPosition : endPosition;
        this.end = this.endPosition;
        this.dsA = this.endPosition;
        this.leadingSpace = leadingSpace;
        this.ayd = leadingSpace;
    }

    public boolean hasLeadingSpace()
    {
        return leadingSpace;
    }

    public Position getStartPosition()
    {
        return startPosition;
    }

    public Position getEndPosition()
    {
        return endPosition;
    }

    public String getText()
    {
        return text;
    }

    public boolean isSectionStart()
    {
        return false;
    }

    public String toString( )
    {
        // Only the text is shown; the position is not part of the string.
        return this.text;
    }
}
