package com.amazon.ebook.booklet.reader.sdk.content;

import java.util.Optional;

public class ResultOccurrence
{
    /**
     * Without an index, getOccurrenceIndex returns an empty Optional.
     */
    public ResultOccurrence(Position posIn)
    {
        position = posIn;
        startPosition = posIn;
        occurrence = null;
    }

    public ResultOccurrence(Position posIn, int index)
    {
        position = posIn;
        startPosition = posIn;
        occurrence = index;
    }

    // Null when constructed without an index.
    private final Integer occurrence;

    public Optional<Integer> getOccurrenceIndex()
    {
        return Optional.ofNullable(occurrence);
    }

    public final Position position;

    public final Position startPosition;

    /** The match's length past the start, when the occurrence was made with one. */
    public Optional<Integer> getEndOffset()
    {
        return getOccurrenceIndex();
    }
}
