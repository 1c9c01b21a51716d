package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContents;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContentsEntry;

/**
 * Navigation over the table of contents of a book.
 */
public interface TableOfContents extends ITableOfContents<TableOfContentsEntry> {

	/**
     * moves from one toc entry to the next
     *
     * @param current current TOC entry
     * @return the next TOC entry after the given TOC entry
     * @throws TOCException
     */
    public default TableOfContentsEntry getNextEntry(TableOfContentsEntry current) throws TOCException { return nextEntry(current); }
    
    /** moves from one toc entry to the previous
     *
     * @param current current TOC entry
     * @return the previous TOC entry before the given TOC entry
     * @throws TOCException
     */
    public default TableOfContentsEntry getPreviousEntry(TableOfContentsEntry current) throws TOCException { return previousEntry(current); }
    
    /**
     * moves down one level in the tree and returns the 0th child
     *
     * @param current current TOC entry
     * @return first child of current
     * @throws TOCException
     */
    public default TableOfContentsEntry getChild(TableOfContentsEntry current)  throws TOCException { return getFirstChild(current); }

    /**
     * moves down one level in the tree and returns the last child
     *
     * @param current current TOC entry
     * @return last child of current
     * @throws TOCException
     */
    public default TableOfContentsEntry getLastChild(TableOfContentsEntry current)  throws TOCException { return getLastEntry(current); }

    
    /**
     * moves down one level in the tree and returns an array of all children.
     *
     * @param current current TOC entry
     * @return children of current
     * @throws TOCException
     */
    public default TableOfContentsEntry[] getChildren(TableOfContentsEntry current)  throws TOCException { return getChildEntries(current); }

    /**
     * moves up one level in the tree
     *
     * @param current current TOC entry
     * @return parent of current
     * @throws TOCException
     */
    public default TableOfContentsEntry getParent(TableOfContentsEntry current)  throws TOCException { return getParentEntry(current); }
    
    /**
     * Get the TOC entry at a position
     * @param current 
     * @return TableOfContentsEntry at current
     */
    
    public default TableOfContentsEntry getTOCFromPosition(Position current) { return getEntryForPosition(current); }
    
   
    
    /**
     * go to the next TOCEntry of particular level.
     * inCurrentChapter specifies whether to stay inside the current parent of this level.
     */
    
    public default void goToNextSection(int level, boolean inCurrentChapter) { }
    
    /**
     * go to the previous TOCEntry of particular level.
     * inCurrentChapter specifies whether to stay inside the current parent of this level.
     */
    public default void goToPreviousSection(int level, boolean inCurrentChapter) { }
    
    /**
     * @return the current TOCEntry
     */
    public default TableOfContentsEntry getCurrentTOCNodeEntry() { return getCurrentEntry(); }
    
    /**
     * moves to next TOC node of this type after the given node
     * @param current entry
     * @param type to search for
     * @param inCurrentChapter whether to search inCurrentChapter
     * @return next entry of this type
     */
    
    public default TableOfContentsEntry getNextEntryOfType(TableOfContentsEntry current, String type, boolean inCurrentChapter) {
        return findNextEntry(current, type, inCurrentChapter);
    }
    
    /**
     * get the number of children of a TOC node
     * */
    
    public default int getNodeChildCount(TableOfContentsEntry node) { return getChildCount(node); }
    
    /**
     * moves to previous TOC node of this type before the given node
     * @param current entry
     * @param type to search for
     * @param inCurrentChapter whether to search inCurrentChapter
     * @return previous entry of this type
     */
    public default TableOfContentsEntry getPrevEntryOfType(TableOfContentsEntry current, String type, boolean inCurrentChapter) {
        return findPreviousEntry(current, type, inCurrentChapter);
    }

    // The tables of each format name these members differently; each name leads on to the next, and the
    // last one answers "none".
    public default TableOfContentsEntry nextEntry(TableOfContentsEntry current) throws TOCException { return getNextEntry2(current); }
    public default TableOfContentsEntry getNextEntry2(TableOfContentsEntry current) throws TOCException { return null; }
    public default TableOfContentsEntry previousEntry(TableOfContentsEntry current) throws TOCException { return getPreviousEntry2(current); }
    public default TableOfContentsEntry getPreviousEntry2(TableOfContentsEntry current) throws TOCException { return null; }
    public default TableOfContentsEntry getFirstChild(TableOfContentsEntry current) throws TOCException { return getFirstChildEntry(current); }
    public default TableOfContentsEntry getFirstChildEntry(TableOfContentsEntry current) throws TOCException {
        final TableOfContentsEntry[] children = getChildren(current);
        return children == null || children.length == 0 ? null : children[0];
    }
    public default TableOfContentsEntry getLastEntry(TableOfContentsEntry current) throws TOCException { return getLastChildEntry(current); }
    /** The last entry of the whole contents: down the last children from the root; null when empty or unreadable. */
    public default TableOfContentsEntry getLastEntry() {
        try {
            TableOfContentsEntry last = getLastChildEntry(null);
            TableOfContentsEntry child;
            while (last != null && (child = getLastChildEntry(last)) != null) {
                last = child;
            }
            return last;
        } catch (TOCException e) {
            return null;
        }
    }
    public default TableOfContentsEntry getLastChildEntry(TableOfContentsEntry current) throws TOCException {
        final TableOfContentsEntry[] children = getChildren(current);
        return children == null || children.length == 0 ? null : children[children.length - 1];
    }
    public default TableOfContentsEntry[] getChildEntries(TableOfContentsEntry current) throws TOCException { return new TableOfContentsEntry[0]; }
    public default TableOfContentsEntry getParentEntry(TableOfContentsEntry current) throws TOCException { return null; }
    public default TableOfContentsEntry getCurrentEntry() { return null; }
    /** The first child of an entry (of the root for null); null when there is none or it cannot be read. */
    public default TableOfContentsEntry getFirstEntry() { return getFirstEntry(null); }
    public default TableOfContentsEntry getFirstEntry(TableOfContentsEntry current) {
        try {
            return getFirstChild(current);
        } catch (TOCException e) {
            return null;
        }
    }
    public default int getChildCount(TableOfContentsEntry node) {
        try {
            final TableOfContentsEntry[] children = getChildren(node);
            return children == null ? 0 : children.length;
        } catch (TOCException e) {
            return 0;
        }
    }

    public default TableOfContentsEntry qR(TableOfContentsEntry current) throws TOCException { return getNextEntry(current); }
    public default TableOfContentsEntry getNext(TableOfContentsEntry current) throws TOCException { return getNextEntry(current); }
    public default TableOfContentsEntry As(TableOfContentsEntry current) throws TOCException { return getChild(current); }

    /** The top-level entry above the given one; for null, the first top-level entry. */
    public default TableOfContentsEntry getRootEntry(TableOfContentsEntry current) throws TOCException {
        if (current == null) {
            return getFirstChild(null);
        }
        TableOfContentsEntry entry = current;
        for (TableOfContentsEntry parent = getParent(entry); parent != null; parent = getParent(entry)) {
            entry = parent;
        }
        return entry;
    }
    /** The entry of the whole periodical (its top-level entry); periodicals callers use this name. */
    public default TableOfContentsEntry getPeriodicalEntry(TableOfContentsEntry current) throws TOCException {
        return getRootEntry(current);
    }
    /** The next entry of the given type after the given one (the periodicals name of getNextEntryOfType). */
    public default TableOfContentsEntry getChildEntry(TableOfContentsEntry current, String type, boolean inCurrentChapter)
        throws TOCException {
        return getNextEntryOfType(current, type, inCurrentChapter);
    }

    /** The entry after the given one under the same parent, or null. */
    public default TableOfContentsEntry getNextSibling(TableOfContentsEntry current) throws TOCException {
        final TableOfContentsEntry[] siblings = getChildren(getParent(current));
        for (int i = 0; siblings != null && i < siblings.length - 1; i++) {
            if (current.equals(siblings[i])) {
                return siblings[i + 1];
            }
        }
        return null;
    }

    /** The entry before the given one under the same parent, or null. */
    public default TableOfContentsEntry getPreviousSibling(TableOfContentsEntry current) throws TOCException {
        final TableOfContentsEntry[] siblings = getChildren(getParent(current));
        for (int i = 1; siblings != null && i < siblings.length; i++) {
            if (current.equals(siblings[i])) {
                return siblings[i - 1];
            }
        }
        return null;
    }

    public default TableOfContentsEntry getEntryForPosition(Position current) { return getEntryAt(current); }
    public default TableOfContentsEntry getEntryAt(Position current) { return getEntryAtPosition(current); }
    public default TableOfContentsEntry getEntryAtPosition(Position current) { return null; }
    public default TableOfContentsEntry getEntry(Position current) { return getTOCFromPosition(current); }
    public default TableOfContentsEntry findEntry(Position current) { return getTOCFromPosition(current); }
    public default TableOfContentsEntry findEntryOfType(TableOfContentsEntry current, String type, boolean inCurrentChapter) {
        return findNearestEntry(current, type, inCurrentChapter);
    }
    public default TableOfContentsEntry findEntry(TableOfContentsEntry current, String type, boolean inCurrentChapter) {
        return findNearestEntry(current, type, inCurrentChapter);
    }
    public default TableOfContentsEntry getNextEntry(TableOfContentsEntry current, String type, boolean inCurrentChapter) {
        return getNextEntryOfType(current, type, inCurrentChapter);
    }

    public default TableOfContentsEntry findNextEntry(TableOfContentsEntry current, String type, boolean inCurrentChapter) {
        return findNearestEntry(current, type, inCurrentChapter);
    }
    public default TableOfContentsEntry findNearestEntry(TableOfContentsEntry current, String type, boolean inCurrentChapter) {
        return null;
    }
    public default TableOfContentsEntry getPreviousEntry(TableOfContentsEntry current, String type, boolean inCurrentChapter) {
        return getPreviousEntryOfType(current, type, inCurrentChapter);
    }
    public default TableOfContentsEntry findPreviousEntry(TableOfContentsEntry current, String type, boolean inCurrentChapter) {
        return getPreviousEntryOfType(current, type, inCurrentChapter);
    }
    public default TableOfContentsEntry getPreviousEntryOfType(TableOfContentsEntry current, String type, boolean inCurrentChapter) {
        return null;
    }

    // The reader commons' names: the single-entry moves in the order declared above (next, previous, first
    // child, last child, parent); null when there is none or the table cannot be read.
    public default ITableOfContentsEntry a(ITableOfContentsEntry e) {
        try { return getNextEntry((TableOfContentsEntry) e); } catch (TOCException x) { return null; }
    }
    public default ITableOfContentsEntry b(ITableOfContentsEntry e) {
        try { return getPreviousEntry((TableOfContentsEntry) e); } catch (TOCException x) { return null; }
    }
    public default ITableOfContentsEntry c(ITableOfContentsEntry e) {
        try { return getChild((TableOfContentsEntry) e); } catch (TOCException x) { return null; }
    }
    public default ITableOfContentsEntry d(ITableOfContentsEntry e) {
        try { return getLastChild((TableOfContentsEntry) e); } catch (TOCException x) { return null; }
    }
    public default ITableOfContentsEntry e(ITableOfContentsEntry e) {
        try { return getParent((TableOfContentsEntry) e); } catch (TOCException x) { return null; }
    }
}
