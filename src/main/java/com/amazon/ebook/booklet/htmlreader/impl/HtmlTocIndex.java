package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.NotApplicableException;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The table of contents of an HTML book as a flat list of entries
 * (HtmlTocEntry), in reading order.
 */
public class HtmlTocIndex
{
    private final List entries = new ArrayList();

    /**
     * Reads the book's table of contents.
     *
     * @throws NotApplicableException if the book has none
     */
    public HtmlTocIndex(HTMLBook book) throws NotApplicableException
    {
        TableOfContents toc = book.getTableOfContents();
        if (toc == null)
        {
            // HtmlBoundaryFinder takes this as no boundaries, not as an error.
            throw new NotApplicableException("No table of contents: " + book.getPath());
        }
        try
        {
            // A TOCException ends the walk early, so a damaged table yields only the entries
            // before it.
            for (TableOfContentsEntry e = toc.getFirstEntry(); e != null; e = toc.getNextEntry(e))
            {
                Position p = e.getPosition();
                // Entries whose position is not an HTMLPosition have no offset here and are
                // skipped.
                if (p instanceof HTMLPosition)
                {
                    entries.add(new HtmlTocEntry(e.getLabel(), ((HTMLPosition) p).getOffset()));
                }
            }
        }
        catch (TOCException e)
        {
            // The entries read so far are kept.
        }
    }

    public Collection getEntries()
    {
        // The list itself is returned, not a copy.
        return entries;
    }
}
