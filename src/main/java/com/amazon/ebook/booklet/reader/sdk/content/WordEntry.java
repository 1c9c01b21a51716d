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

    /** The start position (set once, with position). */
    public final Position dsz;
    public final Position startPosition;
    public final Position start;
    public final Position begin;

    /** The end position; the start position when the iterator gave none. */
    public Position endPosition;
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

    /** Builds a word entry step by step: text and start, then end and the spaces around the word. */
    public static class WordEntryBuilder
    {
        private final String text;
        private final Position start;
        private Position end;
        private boolean leadingSpace = true;
        private boolean trailingSpace;

        public WordEntryBuilder(String text, Position start)
        {
            this.text = text;
            this.start = start;
        }

        public WordEntryBuilder setEnd(Position end)
        {
            this.end = end;
            return this;
        }

        public WordEntryBuilder setLeadingSpace(boolean leadingSpace)
        {
            this.leadingSpace = leadingSpace;
            return this;
        }

        /** Kept for the caller's builder chain; an entry carries only the space before its word. */
        public WordEntryBuilder setTrailingSpace(boolean trailingSpace)
        {
            this.trailingSpace = trailingSpace;
            return this;
        }

        public WordEntry build()
        {
            return new WordEntry(leadingSpace, text, start, end);
        }
    }
}
