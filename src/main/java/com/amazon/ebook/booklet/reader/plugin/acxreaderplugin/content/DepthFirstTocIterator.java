package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.EventMetrics;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.MessageId;
import com.amazon.ebook.util.log.d;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * This class implements a depth-first iterator over the TOC.  The source
 * implementation only navigates one level at a time so we are responsible for
 * remembering the location.
 */
public class DepthFirstTocIterator implements Iterator {

    /** A logger for errors encountered iterating over TOC entries */
    private static final d log = PluginFactory.getLogger();
    /** The error message logger - we do not pass variables in */
    private static final MessageId iterationErrorMessage = new MessageId("Error iterating on TOC");

    /** The top-level object on which we will be operating */
    private final TableOfContents toc;

    /** Entries at this depth are not descended into */
    private final int startDepth;

    /** The current entry */
    private TableOfContentsEntry currentEntry;

    /** The index of the current entry among its siblings */
    private int currentLevel;

    /** A stack of parent IDs */
    private final TOCIDStack tocIdStack;

    /** The width of each component of a TOC ID */
    private final int idWidth;

    /**
     * Create the iterator.
     * @param toc - the top-level TOC for this iterator
     * @param tocId - the ID at which to start iterating.  May be <em>null</em> to start at the first TOC entry.
     * @param startDepth - entries at this depth are not descended into
     * @param tocIdWidth - the width of each TOC ID component
     * @throws TOCException - if the ID cannot be located in the TOC
     */
    public DepthFirstTocIterator(TableOfContents toc, String tocId, int startDepth, int tocIdWidth) throws TOCException {
        // The iterator cannot work without a TOC, so a null one is rejected straight away.
        if (toc == null) {
            throw new IllegalArgumentException("Table of contents was null!");
        }
        this.toc = toc;
        this.startDepth = startDepth;
        this.idWidth = tocIdWidth;
        this.tocIdStack = new TOCIDStack();
        // Start our iteration at the root
        if (tocId == null) {
            currentLevel = 0;
            // The top-level sibling that follows null is taken as the first entry; it stays null
            // for an empty TOC, so hasNext is false at once.
            currentEntry = toc.qR(null);
        } else {
            // Parse the ID, move to the correct location
            seekToToken(tocId);
            // then make sure to advance to the next entry
            this.next();

        }
    }

    /**
     * Seek an ID in the top-level table of contents.
     * 
     * @param tocId - the TOC ID
     * @throws TOCException - if the index is not valid.
     */
    private void seekToToken(String tocId) throws TOCException {
        
        EventMetrics.record("DepthFirstTOCIterator.advanceToToken", ".start");
        
        // An ID such as "0002.0001" splits into the indexes 2 and 1. The first is a top-level
        // sibling index and each following one is a child index under the entry before it.
        String[] components = com.amazon.ebook.util.text.StringUtil.split(tocId, '.');
        if (components.length < 1) {
            return;
        }
        try {
            currentEntry = null;
            int level = 0;
            currentLevel = Integer.parseInt(components[0]);
            for (;level <= currentLevel; level++) {
                currentEntry = toc.qR(currentEntry);
                if (currentEntry == null) {
                    StringBuffer buf = new StringBuffer("No table of contents entry for index ").append(level).append(" at level 0.");
                    throw new TOCException(buf.toString());
                }
            }
            for (int component = 1; component < components.length; component++) {
                // Each descent pushes the parent's sibling index, so the stack ends up holding the
                // ancestor path that createItem formats.
                tocIdStack.push(currentLevel);
                currentLevel = Integer.parseInt(components[component]);
                TableOfContentsEntry[] entries = toc.getChildren(currentEntry);
                // A child index outside the range of the children array throws
                // ArrayIndexOutOfBoundsException; it is not wrapped in TOCException.
                currentEntry = entries[currentLevel];
            }
        } catch (NumberFormatException numberFormatException) {
            throw new TOCException(numberFormatException);
        }
        finally {
            EventMetrics.record("DepthFirstTOCIterator.advanceToToken", ".end");
        }

    }

    /* (non-Javadoc)
     * @see java.util.Iterator#hasNext()
     */
    public boolean hasNext() {
        return (currentEntry != null);
    }

    /* (non-Javadoc)
     * @see java.util.Iterator#next()
     */
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The item has to be built before advancing, because its ID comes from currentLevel and
        // the stack, and nextEntry changes both.
        TocEntryJson item = createItem(currentEntry);
        try {
            currentEntry = nextEntry(currentEntry);
        } catch (TOCException e) {
            log.bOB(iterationErrorMessage, new String[0], "Failed to get next element", e);
            // After an SDK error the iteration ends quietly rather than throwing from next().
            currentEntry = null;
        }
        return item;
    }

    /* (non-Javadoc)
     * @see java.util.Iterator#remove()
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Find the next element.
     * @param e - the current entry; must not be <em>null</em>.
     * @return the entry that follows the one passed in, or <em>null</em> at the end.
     * @throws TOCException - if there is an exception calling the <code>toc</code> implementation.
     */
    private TableOfContentsEntry nextEntry(TableOfContentsEntry e) throws TOCException {
        TableOfContentsEntry nextEntry = null;
        // Descend to the first child if `e` is not at the depth limit and has children.
        if (e.getLevel() != startDepth && toc.As(e) != null) {
            nextEntry = toc.As(e);
            tocIdStack.push(currentLevel);
            currentLevel = 0;
        }
        // Otherwise move on to the next sibling.
        else {
            nextEntry = toc.qR(e);
            currentLevel++;
        }
        
        // While there is no next sibling, climb up and try the parent's next sibling.
        TableOfContentsEntry child = e;
        TableOfContentsEntry candidate = nextEntry;
        // Climbs one level for each exhausted parent and pops the matching sibling index. Stopping
        // at depth 0 means a null result marks the end of the whole TOC.
        while (candidate == null && child.getLevel() > 0) {
            child = toc.getParent(child);
            // Resumes at the index after the parent: a parent at index 3 continues at sibling 4.
            currentLevel = tocIdStack.pop() + 1;
            
            candidate = toc.qR(child);
        }
        return candidate;
    }

    /**
     * Create a suitable object to return from this iterator.  Returns a
     * {@link TocEntryJson}, with the parent ID set when there is a parent.
     * 
     * @param e - the entry wrapped by the resulting JSON object.
     * @return the entry in JSON representation.
     * 
     */
    private TocEntryJson createItem(TableOfContentsEntry e) {
        TocEntryJson item;
        // The stack holds the ancestor indexes, so formatting it gives the parent ID; an empty
        // stack means a top-level entry.
        String parent = this.tocIdStack.formatId(idWidth);
        if (null == parent) {
            // No parent; creat an entry with no parent
            String id = padNumber(currentLevel, idWidth);
            item = new TocEntryJson(e, id);
        }
        else { // has a parent; add it to the TOC entry JSON
            StringBuffer buf = new StringBuffer(parent);
            String formattedId = buf.append(".").append(DepthFirstTocIterator.padNumber(currentLevel, idWidth)).toString();
            item = new TocEntryJson(e, formattedId, parent);
        }
        return item;
    }

    /**
     * Left-pads with zeros to a width of digits: padNumber(7, 4) gives "0007". Longer numbers are
     * never cut, so padNumber(12345, 4) gives "12345".
     */
    public static String padNumber(int number, int digits) {
        StringBuffer tmp = new StringBuffer(digits);
        tmp.append(String.valueOf(number));
        for (int i = tmp.length(); i < digits; i++) {
            tmp.insert(0, '0');
        }
        return tmp.toString();
    }

    /**
     * A class to hold IDs of parent TOC items.
     */
    private static class TOCIDStack {


        /** The token separator. */
        private static final String separator = ".";
        /** The width of each level of the token */
        private static final int ID_WIDTH = 4;

        private Stack levelStack = new Stack();

        /**
         * Adds an item to the TOC ID stack.
         * @param i the level to add
         */
        public void push(int i) {
            levelStack.push(new Integer(i));
        }

        /**
         * Removes the top item.
         * @return the former top of the stack.
         */
        public int pop() {
            return ((Integer)levelStack.pop()).intValue();
        }

        /**
         * Formats the stack contents into an ID.
         * @param digits - the number of digits for each component of the ID
         * @return the formatted ID, or <em>null</em> if the stack is empty.
         */
        public String formatId(int digits) {
            if (levelStack.isEmpty()) {
                return null;
            }
            // Formats from the bottom of the stack up, so the root index comes first: [2, 5] gives
            // "0002.0005".
            int firstLevel = ((Integer)levelStack.get(0)).intValue();
            StringBuffer tocID = new StringBuffer(DepthFirstTocIterator.padNumber(firstLevel, digits));
            for (int i = 1; i < levelStack.size(); i++) {
                int level = ((Integer)levelStack.get(i)).intValue();
                tocID.append(separator).append(DepthFirstTocIterator.padNumber(level, digits));
            }
            return tocID.toString();
        }

        /**
         * @return this class as a string
         */
        public String toString() {
            StringBuffer buf = new StringBuffer("TOCIDStack[").append(formatId(ID_WIDTH)).append("]");
            return buf.toString();
        }

    }
}
