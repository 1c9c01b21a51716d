package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.yjsdk.YJSDKNavigationContainer;
import com.amazon.ebook.yjsdk.YJSDKNavigationProvider;
import com.amazon.ebook.yjsdk.YJSDKNavigationUnit;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContentsEntry;
import com.amazon.yjreadersdk.ENavType;

/**
 * Traverses a book's table of contents.
 * 
 * 
 */
public class YJTableOfContents implements TableOfContents {
    private static final Log LOG = Log.getLogger("YJTableOfContents");

    private YJSDKNavigationProvider navigationProvider;
    private YJSDKNavigationContainer navigationContainer;
    private boolean opened;

    private YJBook book;
    private BookNavigator navigator;

    /**
     * Create an instance of the iterator.
     */
    public YJTableOfContents(YJBookController controller, YJBook book) {
        this.book = book;
        this.navigationProvider = book.getSdk().getNavigationProvider();
        this.navigator = controller.getNavigator();
    }

    @Override
    protected void finalize() {
        // Close the TOC if it is still open when being garbage collected.
        if (isOpen()) {
            LOG.info("Closing TOC at finalize.");
            close();
        }
    }

    /**
     * Open the TOC navigation container.
     */
    public void open() {
        // opened is set only when the provider has a TOC container and returns a non-null one;
        // otherwise the TOC stays closed.
        if (this.navigationProvider != null && navigationProvider.isNavigationContainerPresent(ENavType.kNavType_TOC)) {
            navigationContainer = navigationProvider.getNavigationContainer(ENavType.kNavType_TOC);
            if (navigationContainer != null) {
                opened = true;
            }
        }
    }

    /**
     * close the TOC and free up resources.
     */
    public void close() {
        // book is never reassigned after construction, so once closed, isOpen stays false even if
        // open is called again.
        if (navigationContainer != null) {
            navigationContainer.dispose();
            navigationContainer = null;
        }
        book = null;
        opened = false;
    }

    /**
     * Return whether this TOC is open for iteration.
     * 
     * @return true if the TOC is open for iteration
     */
    public boolean isOpen() {
        // All four must hold; navigator comes from the controller at construction.
        return opened && book != null && navigationContainer != null && navigator != null;
    }

    /**
     * Return the next table of contents entry in flat order.
     * 
     * @return The next entry
     */
    @Override
    public TableOfContentsEntry getNextEntry(TableOfContentsEntry entry) throws TOCException {
        YJTableOfContentsEntry nextEntry;
        if (entry != null) {
            // With a null entry this starts from the first top-level entry, which lets
            // getNextEntryOfType search from the top when there is no current entry.
            nextEntry = ((YJTableOfContentsEntry) entry).getNextEntry();
        } else {
            // Entry is null, so need to get top level entries and treat the
            // first element as next.
            TableOfContentsEntry[] topLevelEntries = getTopLevelEntries();

            // Top-level slots can be null, in which case null is returned.
            nextEntry = ((topLevelEntries != null) && (topLevelEntries.length > 0)) ? (YJTableOfContentsEntry) topLevelEntries[0]
                    : null;
        }

        return nextEntry;
    }

    /**
     * Return the previous table of contents entry in flat order.
     * 
     * @return The previous entry
     */
    public TableOfContentsEntry getPreviousEntry(TableOfContentsEntry entry) throws TOCException {
        YJTableOfContentsEntry previousEntry;
        if (entry != null) {
            previousEntry = ((YJTableOfContentsEntry) entry).getPreviousEntry();
        } else {
            // Entry is null, so need to get top level entries and treat the
            // last element as previous.
            TableOfContentsEntry[] topLevelEntries = getTopLevelEntries();
            // Mirror of getNextEntry: a null entry starts from the last top-level entry.
            previousEntry =
                    ((topLevelEntries != null) && (topLevelEntries.length > 0)) ? (YJTableOfContentsEntry) topLevelEntries[topLevelEntries.length - 1]
                            : null;
        }

        return previousEntry;
    }

    /**
     * Return the first entry below in the hierarchy (child).
     * 
     * @return first child entry in the hierarchy
     */
    public TableOfContentsEntry getFirstChildEntry(TableOfContentsEntry entry) throws TOCException {
        if (entry != null) {
            YJTableOfContentsEntry[] children = ((YJTableOfContentsEntry) entry).getChildEntries();
            return ((children != null) && (children.length > 0)) ? children[0] : null;
        }
        return null;
    }

    /**
     * Return the last entry below in the hierarchy (child).
     * 
     * @return last child entry in the hierarchy
     */
    public TableOfContentsEntry getLastChildEntry(TableOfContentsEntry entry) throws TOCException {
        if (entry != null) {
            YJTableOfContentsEntry[] children = ((YJTableOfContentsEntry) entry).getChildEntries();
            return ((children != null) && (children.length > 0)) ? children[children.length - 1] : null;
        }
        return null;
    }

    /**
     * Return the child entries for the given entry.
     * 
     * @param entry The parent for the array returned.
     * 
     * @return array of toc entries
     */
    public TableOfContentsEntry[] getChildEntries(TableOfContentsEntry entry) throws TOCException {
        // Unlike the first and last child methods, this can return null as well as an empty array.
        return (entry != null) ? ((YJTableOfContentsEntry) entry).getChildEntries() : null;
    }

    /**
     * Return the top most entries of the TableOfContents
     * 
     * @return array of toc entries top most level
     */
    public TableOfContentsEntry[] getTopLevelEntries() throws TOCException {
        // navigationContainer is null before open and after close, so this throws
        // NullPointerException then.
        YJSDKNavigationUnit[] navUnits = navigationContainer.getNavigationUnits();
        if (navUnits == null) {
            return null;
        } else {
            YJTableOfContentsEntry[] result = new YJTableOfContentsEntry[navUnits.length];
            for (int index = 0; index < navUnits.length; index++) {
                // Null units keep their slot as null so indices match the container's. New entry
                // objects are made on every call.
                result[index] = (navUnits[index] != null) ? new YJTableOfContentsEntry(navUnits[index], book) : null;
            }
            return result;
        }
    }

    /**
     * Return the toc entry at the level above the given entry.
     * 
     * @param entry the child entry for which parent needs to be returned
     * 
     * @return parent of the given child entry
     */
    public TableOfContentsEntry getParentEntry(TableOfContentsEntry entry) throws TOCException {
        return (entry != null) ? ((YJTableOfContentsEntry) entry).getParentEntry() : null;
    }

    /**
     * Return the entry corresponding to the specified position in the book.
     * 
     * @param pos The position in the book.
     * @return the table of contents entry that contains the position specified
     */
    public TableOfContentsEntry getEntryAtPosition(Position pos) {
        if (pos == null) {
            return null;
        }

        // Needs an open container, like getTopLevelEntries.
        YJSDKNavigationUnit navUnit = navigationContainer.getNavigationUnitByPositionId(pos.getId());
        return (navUnit != null) ? new YJTableOfContentsEntry(navUnit, book) : null;
    }

    public void onPageChanged(int x1, boolean x2) {
        // do nothing
    }

    public void onSelectionChanged(int x1, boolean x2) {
        // do nothing
    }

    public TableOfContentsEntry getCurrentEntry() {
        // Returns null when closed; any failure to resolve the current position is logged and
        // yields null.
        if (!isOpen()) {
            return null;
        }

        try {
            return getEntryAtPosition(navigator.getCurrentPosition());
        } catch (Exception e) {
            LOG.error("Error in getting current TOC entry", e);
            return null;
        }
    }

    public TableOfContentsEntry getNextEntryOfType(TableOfContentsEntry entry, String type, boolean bool) {
        // Searches forward from entry, or from the current entry when entry is null, for the first
        // entry whose type equals type; the start entry itself is never returned. With bool set
        // the walk is depth-first: first child, else next entry, else the next entry of the
        // nearest ancestor that has one. E.g. in A(A1, A2), B, from A2 the walk reaches B. type
        // must be non-null once any entry is found.
        TableOfContentsEntry currentEntry = ((entry == null) ? getCurrentEntry() : entry);
        TableOfContentsEntry nextEntry;
        try {
            do {
                nextEntry = null;
                if (bool) {
                    nextEntry = (currentEntry != null) ? getFirstChildEntry(currentEntry) : null;
                    nextEntry = (nextEntry != null) ? nextEntry : getNextEntry(currentEntry);
                } else {
                    nextEntry = getNextEntry(currentEntry);
                }

                // Climb ancestors until one has a following entry or the top is passed; a null
                // result then ends the search.
                if ((nextEntry == null) && (bool)) {
                    TableOfContentsEntry temp = currentEntry;
                    do {
                        temp = getParentEntry(temp);
                        if (temp != null) {
                            nextEntry = getNextEntry(temp);
                        }
                    } while (temp != null && nextEntry == null);
                }
                currentEntry = nextEntry;
            } while (currentEntry != null && !type.equals(currentEntry.getType()));
        } catch (TOCException e) {
            // A TOCException anywhere in the walk returns null rather than a partial result.
            LOG.error("Exception in getNextEntryOfType", e);
            return null;
        }
        return currentEntry;
    }

    public TableOfContentsEntry getPrevEntryOfType(TableOfContentsEntry entry, String type, boolean bool) {
        // Backward counterpart: with bool set it tries the last child first, then the previous
        // entry, then the previous entry of an ancestor.
        TableOfContentsEntry currentEntry = ((entry == null) ? getCurrentEntry() : entry);
        TableOfContentsEntry prevEntry;
        try {
            do {
                prevEntry = null;
                if (bool) {
                    prevEntry = (currentEntry != null) ? getLastChildEntry(currentEntry) : null;
                    prevEntry = (prevEntry != null) ? prevEntry : getPreviousEntry(currentEntry);
                } else {
                    prevEntry = getPreviousEntry(currentEntry);
                }

                if ((prevEntry == null) && (bool)) {
                    TableOfContentsEntry temp = currentEntry;
                    do {
                        temp = getParentEntry(temp);
                        if (temp != null) {
                            prevEntry = getPreviousEntry(temp);
                        }
                    } while (temp != null && prevEntry == null);
                }
                currentEntry = prevEntry;
            } while (currentEntry != null && !type.equals(currentEntry.getType()));
        } catch (TOCException e) {
            LOG.error("Exception in getPrevEntryOfType", e);
            return null;
        }
        return currentEntry;
    }

    public int getChildCount(TableOfContentsEntry entry) {
        // A null entry and a null child array both count as zero children.
        if (entry == null) {
            return 0;
        }
        YJTableOfContentsEntry[] children = ((YJTableOfContentsEntry) entry).getChildEntries();
        return (children != null) ? children.length : 0;
    }

    public ITableOfContentsEntry getLastChild(ITableOfContentsEntry entry) throws Exception {
        // These adapters cast to TableOfContentsEntry, so any other ITableOfContentsEntry throws
        // ClassCastException.
        return getLastChildEntry((TableOfContentsEntry) entry);
    }

    public ITableOfContentsEntry getParent(ITableOfContentsEntry entry) throws Exception {
        return getParentEntry((TableOfContentsEntry) entry);
    }

    public ITableOfContentsEntry getFirstChild(ITableOfContentsEntry entry) throws Exception {
        return getFirstChildEntry((TableOfContentsEntry) entry);
    }

    public ITableOfContentsEntry getPrevious(ITableOfContentsEntry entry) throws Exception {
        return getPreviousEntry((TableOfContentsEntry) entry);
    }

    public ITableOfContentsEntry getNext(ITableOfContentsEntry entry) throws Exception {
        return getNextEntry((TableOfContentsEntry) entry);
    }

    public ITableOfContentsEntry getCurrent() {
        return getCurrentEntry();
    }
}
