package com.amazon.ebook.booklet.search.sdk;

/**
 * A result that names a numbered location of a title (a table of contents
 * label at a position).
 */
public class LocationResult extends SearchResult
{
    public LocationResult(int position, String label)
    {
        // The position and label are kept by the base result.
        super(position, label);
    }
}
