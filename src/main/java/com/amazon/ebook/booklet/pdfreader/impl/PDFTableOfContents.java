/*
 * Table of contents over a flat list of entries, read through one shared cursor (currentIndex)
 * rather than from the entry passed in. nextEntry and previousEntry move that cursor and record
 * currentEntry. The find methods check that the entry is in the list and then move the cursor the
 * same way. Hierarchy, position lookup and expand/collapse are not modelled: they return null,
 * give zero children or do nothing.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContentsEntry;

import java.util.List;

public class PDFTableOfContents implements TableOfContents {

    private boolean isOpen;
    private List entries;

    private TableOfContentsEntry currentEntry;
    private static final Log LOG = Log.getLogger("PDFTableOfContent");
    private static final int NO_INDEX = -1;
    /**
     * -1 means before the first entry; nextEntry sets it back to -1 after running past the end.
     */
    private int currentIndex = NO_INDEX;

    public PDFTableOfContents(List entries) {
        this.isOpen = false;
        this.entries = entries;
    }

    public void close() {
        isOpen = false;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * Only a null entry resets the cursor; any other argument is ignored. With three entries,
     * calls after a reset return entries 0, 1 and 2, then null, then 0 again. An empty list
     * returns null at once.
     */
    public TableOfContentsEntry nextEntry(TableOfContentsEntry entry) throws TOCException {
        if (entry == null) {
            currentIndex = NO_INDEX;
        }
        if (currentIndex < entries.size() - 1) {
            int newIndex = ++currentIndex;
            currentEntry = (TableOfContentsEntry) entries.get(newIndex);
            return currentEntry;
        } else {
            currentIndex = NO_INDEX; // reset to make it go from the start
            return null;

        }
    }

    /**
     * Clamps at index 0, so repeated calls keep returning the first entry, and a fresh cursor at
     * -1 also yields entry 0. The list must not be empty, since get(0) would throw
     * IndexOutOfBoundsException.
     */
    public TableOfContentsEntry previousEntry(TableOfContentsEntry entry) throws TOCException {
        if (currentIndex <= 0) {
            currentIndex = 0;
        } else {
            --currentIndex;
        }
        currentEntry = (TableOfContentsEntry) entries.get(currentIndex);
        return currentEntry;
    }

    /**
     * Unlike previousEntry, this throws TOCException when the cursor is at 0 or -1 instead of
     * clamping, and it leaves currentEntry unchanged.
     */
    public TableOfContentsEntry getPreviousEntryStrict(TableOfContentsEntry entry)
            throws TOCException {
        if (currentIndex <= 0) {
            throw new TOCException("out of range");
        } else {
            --currentIndex;
        }
        return (TableOfContentsEntry) entries.get(currentIndex);
    }

    public TableOfContentsEntry getParentEntry(TableOfContentsEntry entry) throws TOCException {

        return null;
    }

    public TableOfContentsEntry[] getChildEntries(TableOfContentsEntry entry) throws TOCException {
        return null;
    }

    public TableOfContentsEntry getNextSibling(TableOfContentsEntry entry) throws TOCException {
        return null;
    }

    public TableOfContentsEntry getEntryAt(Position position) {

        return null;
    }

    public void expandEntry(int position, boolean forceExpand) {

    }

    public void collapseEntry(int position, boolean forceCollapse) {

    }

    public TableOfContentsEntry getCurrentEntry() {
        return currentEntry;
    }


    /**
     * lastIndexOf uses equals. For a listed entry the cursor moves one step forward from wherever
     * it was, not from that entry's index; text and b do not affect the result.
     */
    public TableOfContentsEntry findNextEntry(TableOfContentsEntry e, String text, boolean b) {
        int lastindex = entries.lastIndexOf(e);
        if (lastindex != -1) {
            try {
                return nextEntry(e);
            } catch (TOCException e1) {
                LOG.warning("Failed to get next TOC entry", e1);
                return null;
            }
        } else {
            return null;
        }
    }

    public TableOfContentsEntry findPreviousEntry(TableOfContentsEntry e, String text, boolean b) {
        int lastindex = entries.lastIndexOf(e);
        if (lastindex != -1) {
            try {
                return previousEntry(e);
            } catch (TOCException e1) {
                LOG.warning("Failed to get previous TOC entry", e1);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * getChildEntries returns null here, so the count is 0.
     */
    public int getChildCount(TableOfContentsEntry e) {
        TableOfContentsEntry[] children = null;
        try {
            children = getChildEntries(e);
        } catch (BookException ex) {
            LOG.error("Book exception when getting children", ex);
        }
        if (children != null) {
            return children.length;
        } else {
            return 0;
        }
    }

    /**
     * These adapters cast the interface entry to TableOfContentsEntry, so an entry of another type
     * causes a ClassCastException.
     */
    public ITableOfContentsEntry getParentITocEntry(ITableOfContentsEntry entry) throws Exception {
        return getParentEntry((TableOfContentsEntry) entry);
    }

    public ITableOfContentsEntry getNextSiblingITocEntry(ITableOfContentsEntry entry)
            throws Exception {
        return getNextSibling((TableOfContentsEntry) entry);
    }

    public ITableOfContentsEntry getPreviousStrictITocEntry(ITableOfContentsEntry entry)
            throws Exception {
        return getPreviousEntryStrict((TableOfContentsEntry) entry);
    }

    public ITableOfContentsEntry getPreviousITocEntry(ITableOfContentsEntry entry) throws Exception {
        return previousEntry((TableOfContentsEntry) entry);
    }

    public ITableOfContentsEntry getNextITocEntry(ITableOfContentsEntry entry) throws Exception {
        return nextEntry((TableOfContentsEntry) entry);
    }

    public ITableOfContentsEntry getCurrentITocEntry() {
        return getCurrentEntry();
    }

}
