package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content;

import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;

import java.util.Collections;
import java.util.Iterator;

/**
 * The iterator is a flattened view for all values in the TOC.
 */
public class TocIteratorFactory {

    /**
     * Each component of a TOC ID is zero-padded to four digits, as in "0001.0003".
     */
    private static final int ID_WIDTH = 4;
    /** The top-level ReaderSDK object. */
    private final ReaderSDK sdk;

    /**
     * Create a TOC source.
     * @param dataSource the reader SDK providing the open book
     */
    public TocIteratorFactory(final com.amazon.ebook.booklet.reader.sdk.ReaderSDK dataSource) {
        this.sdk = dataSource;
    }

    /**
     * Get all TOCs.
     * 
     * @param tocPosition
     *            a string representing the position to start this iterator. The caller must make
     *            sure to advance this iteration if only iteration from at the next location is
     *            desired.
     * @param maxLevel
     *            the maximum number of top-level entries to return; negative for no limit.
     * @param depth
     *            the depth whose entries are not descended into.
     * @throws TOCException if the start position cannot be located in the TOC.
     * @throws IllegalStateException if no book is open.
     * @return A list of all the TOC entries as appropriate for the request arguments.
     */
    @SuppressWarnings("unchecked")
    public Iterator createIterator(String tocPosition, int maxLevel, int depth) throws TOCException {

        Book book = sdk.getCurrentBook();
        if (book == null) {
            throw new IllegalStateException("No active book open");
        }

        TableOfContents toc = book.getTableOfContents();
        Iterator itr = null;

        // A book without a TOC gives an empty iteration rather than an error.
        if (toc == null) {
            return Collections.EMPTY_LIST.iterator();
        }

        DepthFirstTocIterator tocItr = new DepthFirstTocIterator(toc, tocPosition, depth, ID_WIDTH);
        if (maxLevel < 0) {
            /* When there is no maximum depth the no need to filter the iteration. */
            itr = tocItr;
        }
        else {
            // A maxLevel of zero still makes the limit iterator read one entry ahead before it
            // reports that there is nothing to return.
            itr = new LevelLimitIterator(tocItr, maxLevel);
        }

        return itr;
    }

}
