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
        occurrence = null;
    }

    public ResultOccurrence(Position posIn, int index)
    {
        position = posIn;
        occurrence = index;
    }

    // Null when constructed without an index.
    private final Integer occurrence;

    public Optional<Integer> getOccurrenceIndex()
    {
        return Optional.ofNullable(occurrence);
    }

    public final Position position;
}
