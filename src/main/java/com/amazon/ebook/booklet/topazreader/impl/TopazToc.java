package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.NotApplicableException;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The table of contents of a Topaz title, as a flat list of entries in
 * reading order.
 */
public class TopazToc
{
    private final List entries = new ArrayList();

    private TopazToc()
    {
    }

    /**
     * Reads the table of contents of the title at the path.
     *
     * @throws NotApplicableException if the title cannot be opened or has no
     *         table of contents
     */
    public static TopazToc load( Object owner, String path, boolean useCache ) throws NotApplicableException
    {
        TableOfContents contents;
        try
        {
            // Every failure to open becomes a NotApplicableException that carries only the
            // message.
            contents = TopazManager.getInstance().openBook( useCache, path, TopazManager.DEFAULT_DPI ).getContents();
        }
        catch ( TopazException e )
        {
            throw new NotApplicableException( e.getMessage() );
        }
        if ( contents == null )
        {
            throw new NotApplicableException( "No table of contents: " + path );
        }
        TopazToc toc = new TopazToc();
        try
        {
            // Walks entries in order until getNextEntry returns null.
            for ( TableOfContentsEntry e = contents.getFirstEntry(); e != null; e = contents.getNextEntry( e ) )
            {
                // An entry whose position is of another type is recorded at position 0.
                int position = e.getPosition() instanceof TopazPosition ? ( (TopazPosition) e.getPosition() ).getPosition() : 0;
                toc.entries.add( new TopazTocEntry( e.getLabel(), position ) );
            }
        }
        catch ( TOCException e )
        {
            // A read error discards the entries read so far; no partial table is returned.
            throw new NotApplicableException( e.getMessage() );
        }
        return toc;
    }

    /**
     * @return the entries (TopazTocEntry), in reading order.
     */
    public List getEntries()
    {
        // The live list is returned, so a caller's changes alter this table.
        return entries;
    }
}
