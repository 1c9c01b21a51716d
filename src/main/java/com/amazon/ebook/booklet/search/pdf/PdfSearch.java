/*
 * Splits PDF page text into whitespace-separated words, each returned as a SearchHit with its
 * start offset. The document is opened through BookletApp on first need, kept in a field for later
 * calls and released by closeResources. searchBooklet reads one page from a given offset up to a
 * word cap, while createWordIterator walks every page in order and collects all words into one
 * list before returning its iterator.
 */
package com.amazon.ebook.booklet.search.pdf;

import com.amazon.ebook.booklet.pdfreader.impl.PDFDocument;
import com.amazon.ebook.booklet.pdfreader.impl.PDFPage;
import com.amazon.ebook.booklet.pdfreader.impl.PDFPosition;
import com.amazon.ebook.booklet.reader.sdk.Location;
import com.amazon.ebook.booklet.search.BookletApp;
import com.amazon.ebook.booklet.search.sdk.Logger;
import com.amazon.ebook.booklet.search.sdk.SearchHit;
import com.amazon.ebook.booklet.search.sdk.Searcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the words of a PDF title from its pages' text. Words of one page
 * carry their character offset in the page's text; words of the whole
 * document carry page * PDFPosition.MAX_INDEX + offset.
 */
class PdfSearch extends Searcher
{
    /**
     * Null until the first successful open and again after closeResources, so a later search
     * reopens it.
     */
    private PDFDocument document;

    PdfSearch(PdfSearch2 title)
    {
        super(title.getFilePath());
    }

    private PDFDocument getDocument()
    {
        if (document == null)
        {
            // A null result is not kept, so each later call tries to open again.
            document = BookletApp.getInstance().openDocument(path);
        }
        return document;
    }

    /**
     * Returns the words (SearchHit) of the location's page from a character
     * offset, at most maxWords of them.
     */
    Iterator searchBooklet(Location location, int startOffset, int maxWords)
    {
        PDFDocument doc = getDocument();
        if (doc == null || !(location instanceof PDFPosition))
        {
            // A non-PDF location or an unopened document yields an empty iterator, never null.
            return Collections.EMPTY_LIST.iterator();
        }
        List hits = new ArrayList();
        readPage(doc.getPage(((PDFPosition) location).getPageIndex()), 0, startOffset, maxWords, hits);
        return hits.iterator();
    }

    public Iterator createWordIterator(int level)
    {
        PDFDocument doc = getDocument();
        List hits = new ArrayList();
        // Abort is checked only between pages, so a page being read is finished and the words
        // collected so far are returned.
        for (int i = 0; doc != null && i < doc.getPageCount() && !isAborted(); i++)
        {
            readPage(doc.getPage(i), i * PDFPosition.MAX_INDEX, 0, Integer.MAX_VALUE, hits);
        }
        return hits.iterator();
    }

    private static void readPage(PDFPage page, int base, int startOffset, int maxWords, List hits)
    {
        String text = page == null ? null : page.getPageText();
        if (text == null)
        {
            return;
        }
        int i = Math.max(0, startOffset);
        while (i < text.length() && hits.size() < maxWords)
        {
            while (i < text.length() && Character.isWhitespace(text.charAt(i)))
                i++;
            int start = i;
            while (i < text.length() && !Character.isWhitespace(text.charAt(i)))
                i++;
            // Skips the empty run left by trailing whitespace; for text "  ab c " the hits are (2,
            // "ab") and (5, "c").
            if (i > start)
                hits.add(new SearchHit(base + start, text.substring(start, i)));
        }
    }

    /**
     * Releases the document this search opened.
     */
    public void closeResources()
    {
        if (document != null)
        {
            try
            {
                document.release();
            }
            catch (RuntimeException e)
            {
                Logger.logError("Error releasing PDF document", e);
            }
            document = null;
        }
    }
}
