package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.Location;

/**
 * A place in a Topaz book that positions are taken relative to.
 */
public class TopazLocation implements Location
{
    private final TopazBook book;

    public TopazLocation( TopazBook book )
    {
        // Positions are taken relative to this book; the location holds no offset of its own.
        this.book = book;
    }

    public TopazBook getBook()
    {
        return book;
    }
}
