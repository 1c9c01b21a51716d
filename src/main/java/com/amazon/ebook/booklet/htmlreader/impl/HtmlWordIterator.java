package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;

import java.util.Iterator;

/**
 * Iterates the words (HtmlWord) of an HTML book from its start, through the
 * book's word iterator.
 */
public class HtmlWordIterator implements Iterator
{
    private WordIterator words;
    private final boolean skipBlank;

    /**
     * @param book the book to read
     * @param timeoutMillis how long the book's iterator waits for each word
     * @param skipBlank whether words of only white space are left out
     */
    public HtmlWordIterator(HTMLBook book, int timeoutMillis, boolean skipBlank)
    {
        this.words = book.getWordIterator(new HTMLPosition(book, 0));
        this.skipBlank = skipBlank;
        if (words instanceof HTMLWordIterator)
        {
            ((HTMLWordIterator) words).setTimeout(timeoutMillis);
        }
    }

    public boolean hasNext()
    {
        return words != null && words.hasNext();
    }

    public Object next()
    {
        WordEntry e = words.next();
        while (skipBlank && e != null && (e.text == null || e.text.trim().length() == 0) && words.hasNext())
        {
            e = words.next();
        }
        int offset = e != null && e.position instanceof HTMLPosition ? ((HTMLPosition) e.position).getOffset() : -1;
        return new HtmlWord(offset, e == null ? null : e.text);
    }

    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    public void close()
    {
        if (words != null)
        {
            words.close();
            words = null;
        }
    }
}
