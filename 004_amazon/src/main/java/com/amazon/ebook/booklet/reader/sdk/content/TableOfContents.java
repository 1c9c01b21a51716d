package com.amazon.ebook.booklet.reader.sdk.content;

import com.amazon.ebook.booklet.reader.sdk.TOCException;

/**
 * Navigation over the table of contents of a book.
 */
public interface TableOfContents {

	/**
     * moves from one toc entry to the next
     *
     * @param current current TOC entry
     * @return the next TOC entry after the given TOC entry
     * @throws TOCException
     */
    public TableOfContentsEntry getNextEntry(TableOfContentsEntry current) throws TOCException;
    
    /** moves from one toc entry to the previous
     *
     * @param current current TOC entry
     * @return the previous TOC entry before the given TOC entry
     * @throws TOCException
     */
    public TableOfContentsEntry getPreviousEntry(TableOfContentsEntry current) throws TOCException;
    
    /**
     * moves down one level in the tree and returns the 0th child
     *
     * @param current current TOC entry
     * @return first child of current
     * @throws TOCException
     */
    public TableOfContentsEntry getChild(TableOfContentsEntry current)  throws TOCException;

    /**
     * moves down one level in the tree and returns the last child
     *
     * @param current current TOC entry
     * @return last child of current
     * @throws TOCException
     */
    public TableOfContentsEntry getLastChild(TableOfContentsEntry current)  throws TOCException;

    
    /**
     * moves down one level in the tree and returns an array of all children.
     *
     * @param current current TOC entry
     * @return children of current
     * @throws TOCException
     */
    public TableOfContentsEntry[] getChildren(TableOfContentsEntry current)  throws TOCException;

    /**
     * moves up one level in the tree
     *
     * @param current current TOC entry
     * @return parent of current
     * @throws TOCException
     */
    public TableOfContentsEntry getParent(TableOfContentsEntry current)  throws TOCException;
    
    /**
     * Get the TOC entry at a position
     * @param current 
     * @return TableOfContentsEntry at current
     */
    
    public TableOfContentsEntry getTOCFromPosition(Position current);
    
   
    
    /**
     * go to the next TOCEntry of particular level.
     * inCurrentChapter specifies whether to stay inside the current parent of this level.
     */
    
    public void goToNextSection(int level, boolean inCurrentChapter);
    
    /**
     * go to the previous TOCEntry of particular level.
     * inCurrentChapter specifies whether to stay inside the current parent of this level.
     */
    public void goToPreviousSection(int level, boolean inCurrentChapter);
    
    /**
     * @return the current TOCEntry
     */
    public TableOfContentsEntry getCurrentTOCNodeEntry();
    
    /**
     * moves to next TOC node of this type after the given node
     * @param current entry
     * @param type to search for
     * @param inCurrentChapter whether to search inCurrentChapter
     * @return next entry of this type
     */
    
    public TableOfContentsEntry getNextEntryOfType(TableOfContentsEntry current, String type, boolean inCurrentChapter);
    
    /**
     * get the number of children of a TOC node
     * */
    
    public int getNodeChildCount(TableOfContentsEntry node);
    
    /**
     * moves to previous TOC node of this type before the given node
     * @param current entry
     * @param type to search for
     * @param inCurrentChapter whether to search inCurrentChapter
     * @return previous entry of this type
     */
    public TableOfContentsEntry getPrevEntryOfType(TableOfContentsEntry current, String type, boolean inCurrentChapter);

    // Other names callers use for getTOCFromPosition.
    public default TableOfContentsEntry getEntry(Position current) { return getTOCFromPosition(current); }
    public default TableOfContentsEntry getEntryForPosition(Position current) { return getTOCFromPosition(current); }
    public default TableOfContentsEntry findEntry(Position current) { return getTOCFromPosition(current); }
    public default TableOfContentsEntry getEntryAt(Position current) { return getTOCFromPosition(current); }

    // Other names callers use for getNextEntryOfType and getPrevEntryOfType.
    public default TableOfContentsEntry findNextEntry(TableOfContentsEntry current, String type, boolean inCurrentChapter) {
        return getNextEntryOfType(current, type, inCurrentChapter);
    }

    public default TableOfContentsEntry findPreviousEntry(TableOfContentsEntry current, String type, boolean inCurrentChapter) {
        return getPrevEntryOfType(current, type, inCurrentChapter);
    }
}
