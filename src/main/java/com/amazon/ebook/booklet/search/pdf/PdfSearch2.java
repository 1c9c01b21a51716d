/*
 * Supplies PDF title search on top of TitleSearch. It creates one PdfSearch word searcher for this
 * title on first use, and both readWords and wordIterator go through that same searcher. Indexing
 * is limited to files whose path contains ".indexable.". positionAt turns a page location plus a
 * character offset into a PDFPosition, using a PositionMapper over a document it opens once and
 * keeps. readWords joins search hits with single spaces and closes the searcher's resources when
 * it finishes.
 */
package com.amazon.ebook.booklet.search.pdf;

import com.amazon.ebook.booklet.pdfreader.impl.PDFPosition;
import com.amazon.ebook.booklet.reader.sdk.Location;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.search.BookletApp;
import com.amazon.ebook.booklet.search.TitleSearch;
import com.amazon.ebook.booklet.search.sdk.Logger;
import com.amazon.ebook.booklet.search.sdk.Searcher;
import com.amazon.ebook.booklet.search.sdk.SearchHit;

import java.io.StringWriter;
import java.util.Iterator;

public class PdfSearch2 extends TitleSearch
{
    public static String[] FILE_EXTENSIONS = new String[]{ "pdf" };
    
    private PositionMapper pdfDocument = null;

    public Searcher getWordSearch()
    {
        // wordSearch is an inherited field, so it is built only when still null and reused on
        // later calls.
        if (wordSearch == null)
        {
            wordSearch = new PdfSearch(this);
        }

        return wordSearch;
    }

    public boolean isIndexable(int searchType)
    {
        // Both checks must pass: a path like "guide.indexable.pdf" qualifies, while "guide.pdf"
        // returns false even when the superclass allows the search type.
        if (super.isIndexable(searchType))
        {
            // restrict indexing to files tagged as
            // indexable in the filename
            if (getFilePath().indexOf(".indexable.") != -1)
            {
                return true;
            }
        }
        return false;
    }

    public boolean isSupported()
    {
        return true;
    }

    public Position positionAt(final Location location, final int characterOffset)
    {
        try
        {
            // The mapper is built on the first call and reused for every later call on this
            // instance.
            if (pdfDocument == null)
            {
                pdfDocument = new PositionMapper(BookletApp.getInstance()
                        .openDocument(getFilePath()));
                // the document is not closed here
            }
            // The location must be a PDFPosition; any other type throws here and ends up returning
            // null.
            final PDFPosition pdfPagePosition = (PDFPosition) location;

            // Page index and book come from the given location, and the text position comes from
            // the mapped character offset.
            final Position pdfPositionAt = new PDFPosition(pdfPagePosition.getPageIndex(),
                    pdfDocument.getTextAt(characterOffset), null, pdfPagePosition.getBook());

            return pdfPositionAt;
        }
        catch (final Exception e)
        {
            Logger.logError("Error creating PDFPosition", e);
            return null;
        }
    }

    protected String readWords(Location current, int startOffset, int wordStartIndex,
            int numWordsToRead)
    {
        StringWriter sw = new StringWriter();
        // The cast relies on getWordSearch having created a PdfSearch.
        Iterator iter = ((PdfSearch) getWordSearch()).searchBooklet(current,
                startOffset, numWordsToRead);
        try
        {
            int i = 0;
            // The loop stops after numWordsToRead hits or when hits run out, so fewer words can
            // come back; zero words gives "".
            while (i < numWordsToRead && iter.hasNext())
            {
                // A space goes only between words, so hits "a", "b", "c" give "a b c" with no
                // trailing space.
                if (i > 0)
                {
                    sw.write(" ");
                }
                sw.write(((SearchHit) iter.next()).getText());
                i++;
            }
        }
        finally
        {
            // This runs in finally so the searcher's resources are closed even if iterating or
            // reading a hit throws.
            getWordSearch().closeResources();
        }

        return sw.toString();
    }

    public Iterator wordIterator(int increment)
    {
        return getWordSearch().wordIterator(increment);
    }
}
