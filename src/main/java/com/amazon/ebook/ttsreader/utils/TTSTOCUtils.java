package com.amazon.ebook.ttsreader.utils;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.utils.TOCUtils;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContents;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContentsEntry;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.IOException;

/**
 * TOC related helper functions
 */
public class TTSTOCUtils {

    /**
     * Find the TOC entry which represents the start position of currently displayed page
     *
     * @return The entry of current TOC
     */
    public static ITableOfContentsEntry findDisplayedEntry(ITableOfContents<ITableOfContentsEntry> tableOfContents, ITableOfContentsEntry endEntry) throws Exception {
        // Tries c() on the end entry, then e(); if both are null, steps back with b() and retries
        // e() until one is found or b() runs out, which gives null.
        if (tableOfContents == null || endEntry == null) {
            return null;
        }
        ITableOfContentsEntry resultEntry;
        ITableOfContentsEntry tempEntry = endEntry;
        resultEntry = tableOfContents.c(tempEntry);
        if (resultEntry == null) {
            resultEntry = tableOfContents.e(tempEntry);
            if (resultEntry == null) {
                do {
                    tempEntry = tableOfContents.b(tempEntry);
                    if (tempEntry == null) {
                        return null;
                    }
                    resultEntry = tableOfContents.e(tempEntry);
                } while(resultEntry == null);
            }
        }
        return resultEntry;
    }

    /**
     * Find the entry reached from target, following a(...) down to the last one found.
     *
     * @param tableOfContents represent the TOC
     * @param target the TOC entry to start from
     * @return the resulting entry, or null if there is none
     */
    public static ITableOfContentsEntry findTopLevelEntry(ITableOfContents<ITableOfContentsEntry> tableOfContents, ITableOfContentsEntry target) throws Exception {
        if (tableOfContents == null || target == null) {
            return null;
        }
        // With no d() result, returns b() of the target; otherwise follows a() from d() and
        // returns the last non-null entry reached.
        ITableOfContentsEntry endEntry = tableOfContents.d(target);
        if (endEntry == null) {
            return tableOfContents.b(target);
        } else {
            ITableOfContentsEntry lastEntry = endEntry;
            do {
                lastEntry = endEntry;
                endEntry = tableOfContents.a(endEntry);
            } while (endEntry != null);
            endEntry = lastEntry;
        }
        return endEntry;
    }

    public static ITableOfContentsEntry a(final int index, final IBook book) throws IOException, TOCException { return findEntryById(index, book); }

    /** The entry shown after the given one (the next chapter). */
    public static ITableOfContentsEntry a(ITableOfContents tableOfContents, ITableOfContentsEntry entry) throws Exception { return findDisplayedEntry(tableOfContents, entry); }

    /**
     * Find the TOC entry for a position
     *
     * @param index the position in the book
     * @param book the book to look up
     * @return top level entry bases on param index
     *
     * @throws IOException
     * @throws TOCException
     */
    public static ITableOfContentsEntry findEntryById(final int index, final IBook book) throws IOException, TOCException {
        if (book == null) {
            return null;
        } else {
            // Turns the index into a position string, resolves it in the book and looks up the
            // entry in the book's table of contents.
            return TOCUtils.a(Framework.getService(ReaderSDK.class).getContentSDK().getPositionFactory()
                            .a(Integer.toString(index), (Book)book),
                    (TableOfContents) book.getTableOfContents());
        }
    }
}
