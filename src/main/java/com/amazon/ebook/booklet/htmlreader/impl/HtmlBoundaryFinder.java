/*
 * Reads an HTML book's section starts once, in open, and then hands them out one at a time. open
 * builds an HtmlTocIndex and wraps each entry's start offset as an HTMLPosition in its own
 * BoundaryEntry. nextBoundary walks that list, and close empties it.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BoundaryEntry;
import com.amazon.ebook.booklet.reader.sdk.BoundaryFinder;
import com.amazon.ebook.booklet.reader.sdk.NotApplicableException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Finds the section boundaries of an HTML book: the starts of its table of
 * contents entries.
 */
public class HtmlBoundaryFinder implements BoundaryFinder
{
    private final List entries = new ArrayList();

    public void open(Book book, boolean useCache) throws BookException
    {
        // Cleared first, so a failed or repeated open keeps no boundaries of an earlier book.
        entries.clear();
        if (!(book instanceof HTMLBook))
        {
            throw new HTMLBookException("Not an HTML book: " + (book == null ? null : book.getPath()));
        }
        try
        {
            for (Iterator i = new HtmlTocIndex((HTMLBook) book).getEntries().iterator(); i.hasNext();)
            {
                final Position p = new HTMLPosition(book, ((HtmlTocEntry) i.next()).getStartOffset());
                entries.add(new BoundaryEntry() {
                    public Position getPosition() {
                        return p;
                    }
                });
            }
        }
        catch (NotApplicableException e)
        {
            // No table of contents: no boundaries.
        }
    }

    public boolean hasBoundaries()
    {
        return !entries.isEmpty();
    }

    public BoundaryEntry nextBoundary(BoundaryEntry previous)
    {
        int next = previous == null ? 0 : entries.indexOf(previous) + 1;
        // A null previous gives the first entry. An entry not from this list gives indexOf -1, so
        // next is 0 and the result is null. The last entry gives next == size, which also yields
        // null.
        return next > 0 || previous == null ? (next < entries.size() ? (BoundaryEntry) entries.get(next) : null) : null;
    }

    public void close()
    {
        entries.clear();
    }
}
