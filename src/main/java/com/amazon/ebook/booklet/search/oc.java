/*
 * Each instance lazily opens one Mobi title for its file, and the searcher, readWords and
 * wordIterator all read through that shared title. Word entries from the title are wrapped as
 * search hits of position and text. Word reading is closed through the title's closeWordIterator,
 * which readWords and the searcher's releaseIterator call.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem;
import com.amazon.ebook.booklet.reader.sdk.Location;
import com.amazon.ebook.booklet.search.sdk.IntList;
import com.amazon.ebook.booklet.search.sdk.MobiTitle;
import com.amazon.ebook.booklet.search.sdk.PositionSet;
import com.amazon.ebook.booklet.search.sdk.SearchHit;
import com.amazon.ebook.booklet.search.sdk.SearchIndexer.WordEntry;
import com.amazon.ebook.booklet.search.sdk.Searcher;

import java.util.Iterator;

/**
 * Search of Mobi titles, of each extension the Mobi file system reads (plain
 * text among them): words are read through the search SDK's Mobi title.
 * TitleSearch swaps it for the HTML provider when the open reader shows the
 * title in an HTML view.
 */
public class oc extends TitleSearch
{
    public static String[] FILE_EXTENSIONS = MobiFileSystem.SUPPORTED_EXTENSIONS;

    private MobiTitle mobiTitle;

    /**
     * Synchronized so that concurrent first calls create one MobiTitle, which is then reused for
     * the life of this object.
     */
    private synchronized MobiTitle getMobiTitle()
    {
        if (mobiTitle == null)
        {
            mobiTitle = new MobiTitle(getFilePath());
        }
        return mobiTitle;
    }

    public boolean hasPositions()
    {
        return true;
    }

    public Searcher getWordSearch()
    {
        // The searcher is built on first request and kept in the inherited field, so later calls
        // return the same one.
        if (wordSearch == null)
        {
            wordSearch = new Searcher(getFilePath()) {
                public Iterator createWordIterator(int level) {
                    return wordIterator(level);
                }

                public void releaseIterator() {
                    getMobiTitle().closeWordIterator();
                }

                protected String getBookLanguage() {
                    return getMobiTitle().getLocale();
                }

                // Copies the title's boundary list into a PositionSet; a null list gives an empty
                // set.
                public PositionSet getBoundaryPositions() {
                    IntList found = getMobiTitle().getBoundaryPositions();
                    PositionSet boundaries = new PositionSet(0);
                    for (int i = 0; found != null && i < found.size(); i++) {
                        boundaries.add(found.get(i));
                    }
                    return boundaries;
                }
            };
        }
        return wordSearch;
    }

    protected String readWords(Location loc, int wordStartIndex, int wordEndIndex, int maxWordsToRead)
    {
        StringBuffer text = new StringBuffer();
        Iterator words = wordIterator(wordStartIndex);
        try
        {
            for (int n = 0; n < maxWordsToRead && words.hasNext(); n++)
            {
                SearchHit hit = (SearchHit) words.next();
                // The first word is always taken, even past wordEndIndex; later words stop once
                // their position passes it. With wordEndIndex 10 and words at 8 and 12, only the
                // word at 8 is read.
                if (hit.position > wordEndIndex && n > 0)
                    break;
                if (n > 0)
                    text.append(' ');
                text.append(hit.getText());
            }
        }
        finally
        {
            // Runs even if reading fails, so the title's word iterator is not left open.
            getMobiTitle().closeWordIterator();
        }
        return text.toString();
    }

    public Iterator wordIterator(int position)
    {
        final Iterator entries = getMobiTitle().iterateWords(position);
        return new Iterator() {
            public boolean hasNext() {
                return entries.hasNext();
            }

            public Object next() {
                WordEntry e = (WordEntry) entries.next();
                return new SearchHit(e.position, e.word);
            }

            // Removal is not supported, so the iterator is read-only.
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }
}
