package com.amazon.ebook.booklet.search.sdk;

/**
 * An ordered set of positions of a title (section boundaries).
 */
public class PositionSet extends IntList
{
    public PositionSet()
    {
    }

    public PositionSet(int initialCapacity)
    {
        super(initialCapacity);
    }

    /**
     * Adds a position, keeping the set sorted and without duplicates.
     */
    public void add(int position)
    {
        // The list must already be sorted for binarySearch; a negative result means the position
        // is absent.
        int i = binarySearch(position);
        if (i < 0)
        {
            append(position);
            // Each new position costs a full sort; duplicates are never appended.
            sort();
        }
    }
}
