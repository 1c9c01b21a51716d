/*
 * Adapts an SDK table of contents to the reader's TableOfContents interface. Every SDK entry it
 * returns is wrapped in an HTMLTableOfContentsEntry tied to the current book. The constructor only
 * collects the content provider and navigator. load must then run with immediateLoad false before
 * any position lookup, because only load sets toc. close disposes toc and clears the state that
 * isOpen checks, and finalize calls close if that never happened. Single-step tree moves delegate
 * to the wrapped entry's SDK entry. getCurrentEntry and the two type searches chain those steps
 * into walks over parent, child and sibling links.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.mobi8sdk.ContentProvider;
import com.amazon.ebook.mobi8sdk.Mobi8SDKException;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContentsEntry;

import java.util.HashMap;
import java.util.Map;

public class HTMLTableOfContents
implements TableOfContents {

    private static final Log LOG = Log.getLog("HTMLTableOfContents");


    /**
     * Live-instance counter. The constructor raises it and finalize lowers it, never below zero.
     * Both updates lock on HTMLBook.class.
     */
    private static long instanceCount = 0;

    private ContentProvider contentProvider;

    private HTMLBook book;
    /**
     * SDK table of contents. It is non-null only from a load that obtained one until close
     * disposes it.
     */
    private com.amazon.ebook.mobi8sdk.TableOfContents toc;

    /**
     * Set only when load got a non-null toc. isOpen requires it together with book, toc and
     * navigator.
     */
    private boolean tocLoaded;
    private BookNavigator navigator;

    /**
     * Leaves book and toc unset, so the instance is not open until load succeeds.
     */
    HTMLTableOfContents(HTMLBookController bookController, HTMLBook htmlBook) {
        this.contentProvider = htmlBook.getSdk().getContentProvider();
        this.navigator = bookController.getNavigator();
        synchronized (HTMLBook.class) {
            ++instanceCount;
        }
    }

    @Override
    protected void finalize() {
        // Closing here disposes the SDK toc even when no caller ever ran close.
        if (isOpen()) {
            LOG.info("Closing TOC at finalize.");
            close();
        }

        synchronized (HTMLBook.class) {
            if (instanceCount > 0) --instanceCount;
        }
    }

    /**
     * With immediateLoad true it returns at once and nothing is loaded. Otherwise theBook must be
     * an HTMLBook, since it is cast. Under the Mobi8SDK class lock it asks the provider for its
     * TOC only when the provider reports one available. An SDK failure is logged by ASIN, or by
     * the title's hash code when the ASIN is null, and tocLoaded stays false.
     */
    public void load(Book theBook, boolean immediateLoad) {
        if (immediateLoad) {
            return;
        }
        book = (HTMLBook) theBook;
        synchronized (Mobi8SDK.class) {
            if (contentProvider != null && contentProvider.isTableOfContentsAvailable()) {
                try {
                    toc = contentProvider.getTableOfContents();
                    if (toc != null) {
                        tocLoaded = true;
                    }
                }
                catch (Mobi8SDKException e) {
                    String title = theBook.getMetadata().getTitle();
                    String asin = theBook.getMetadata().getASIN();
                    LOG.error("Failed to open TOC for " + (asin != null ? asin : Integer.toString(title.hashCode())), e);
                }
            }
        }
    }

    /**
     * Disposes toc under the same SDK class lock that load uses. Nulling it afterwards keeps a
     * second close from disposing it again. Clearing book and tocLoaded makes isOpen false.
     */
    public synchronized void close() {
        if (toc != null) {
            synchronized (Mobi8SDK.class) {
                toc.dispose();
            }
            toc = null;
        }
        book = null;
        tocLoaded = false;
    }

    /**
     * True only after a successful load with no close since, and only when the controller supplied
     * a navigator.
     */
    public boolean isOpen() {
        return tocLoaded && book != null && toc != null && navigator != null;
    }


    /**
     * A null entry gives null. Otherwise the entry must be an HTMLTableOfContentsEntry, and sa
     * yields the SDK parent. SDK errors become TOCException, and a missing parent comes back as
     * null from wrapEntry.
     */
    public TableOfContentsEntry getParent(TableOfContentsEntry theEntry) throws TOCException {
        com.amazon.ebook.mobi8sdk.TableOfContentsEntry mobiTOCEntry = null;
        try {
            if (theEntry != null) {
                mobiTOCEntry = ((HTMLTableOfContentsEntry) theEntry).sa();
            }

        } catch (Mobi8SDKException e) {
            throw new TOCException(e);
        }

        return wrapEntry(mobiTOCEntry);
    }

    /**
     * Returns null, not an empty array, when the entry is null or the SDK gives no children. Each
     * child gets a fresh wrapper in SDK order.
     */
    public TableOfContentsEntry[] getChildren(TableOfContentsEntry myTOCEntry) throws TOCException {
        com.amazon.ebook.mobi8sdk.TableOfContentsEntry[] mobiTOCEntries = null;

        try {
            if (myTOCEntry != null) {
                mobiTOCEntries = ((HTMLTableOfContentsEntry)myTOCEntry).sb();
            }

        } catch (Mobi8SDKException e) {
            throw new TOCException(e);
        }

        TableOfContentsEntry myTOCEntries[] = null;

        if (mobiTOCEntries != null && mobiTOCEntries.length > 0) {
            myTOCEntries = new TableOfContentsEntry[mobiTOCEntries.length];

            // wrap the all the mobiTOCEntries
            //
            for (int ii = 0; ii < mobiTOCEntries.length; ++ii) {
                myTOCEntries[ii] = wrapEntry(mobiTOCEntries[ii]);
            }
        }

        return myTOCEntries;
    }

    /**
     * Same pattern as getParent, using rZ for the SDK last child.
     */
    public TableOfContentsEntry getLastChild(TableOfContentsEntry theEntry)
            throws TOCException {
        com.amazon.ebook.mobi8sdk.TableOfContentsEntry mobiTOCEntry = null;
        try {
            if (theEntry != null) {
                mobiTOCEntry = ((HTMLTableOfContentsEntry) theEntry).rZ();
            }

        } catch (Mobi8SDKException e) {
            throw new TOCException(e);
        }

        return wrapEntry(mobiTOCEntry);
    }

    /**
     * Same pattern as getParent, using rY for the SDK first child.
     */
    public TableOfContentsEntry getFirstChild(TableOfContentsEntry theEntry)
            throws TOCException {
        com.amazon.ebook.mobi8sdk.TableOfContentsEntry mobiTOCEntry = null;
        try {
            if (theEntry != null) {
                mobiTOCEntry = ((HTMLTableOfContentsEntry) theEntry).rY();
            }

        } catch (Mobi8SDKException e) {
            throw new TOCException(e);
        }

        return wrapEntry(mobiTOCEntry);
    }

    /**
     * A null entry starts from toc's first-section entry rather than yielding null. The type
     * searches rely on this when they begin with no current entry.
     */
    @Override
    public TableOfContentsEntry getNextEntry2(TableOfContentsEntry tocEntry) throws TOCException {
        com.amazon.ebook.mobi8sdk.TableOfContentsEntry mobiTOCEntry = null;

        try {
            if (tocEntry == null) {
                mobiTOCEntry = toc.getEntryForFirstSection();
            }
            else {
                mobiTOCEntry = ((HTMLTableOfContentsEntry)tocEntry).getNextEntry();
            }
        }
        catch (Mobi8SDKException e) {
            throw new TOCException(e);
        }

        return wrapEntry(mobiTOCEntry);
    }

    /**
     * A null entry also resolves to the first-section entry, as in getNextEntry2, not to a last
     * entry.
     */
    public TableOfContentsEntry getPreviousEntry2(TableOfContentsEntry tocEntry) throws TOCException {
        com.amazon.ebook.mobi8sdk.TableOfContentsEntry mobiTOCEntry = null;

        try {
            if (tocEntry == null) {
                mobiTOCEntry = toc.getEntryForFirstSection();
            }
            else {
                mobiTOCEntry = ((HTMLTableOfContentsEntry)tocEntry).getPreviousEntry();
            }
        }
        catch (Mobi8SDKException e) {
            throw new TOCException(e);
        }

        return wrapEntry(mobiTOCEntry);
    }

    /**
     * Looks the offset up in toc. SDK error code 47 yields null. Any other SDK error becomes a
     * BookException whose metrics map carries the content format and, when metadata exists, the
     * ASIN.
     */
    public TableOfContentsEntry getEntryAt(int offset) throws BookException {
        com.amazon.ebook.mobi8sdk.TableOfContentsEntry mobiTOCEntry = null;
        try {
            mobiTOCEntry = toc.getEntryFromPosition(offset);
        }
        catch (Mobi8SDKException e) {
            if (e.getErrorCode() == 47) {
                return null;
            }
            BookException bookEx = new BookException(e);
            Map map = new HashMap();
            map.put(MetricsIdentifiers.CONTENT_FORMAT, "MOBI8");
            if (book != null && book.getMetadata() != null) {
                map.put(MetricsIdentifiers.ASIN, book.getMetadata().getASIN());
            }
            bookEx.setMetricsData(map);
            throw bookEx;
        }

        return wrapEntry(mobiTOCEntry);
    }

    /**
     * Shares the instance lock with close, so book is read consistently while close clears it.
     * Null maps to null, which matters because the entry constructor rejects null. Each call
     * builds a new wrapper, so callers must compare entries with equals, not ==.
     */
    private synchronized TableOfContentsEntry wrapEntry(com.amazon.ebook.mobi8sdk.TableOfContentsEntry mobiTOCEntry) {
        TableOfContentsEntry myEntry = null;

        if (mobiTOCEntry == null) {
            return myEntry;
        }

        myEntry = new HTMLTableOfContentsEntry(mobiTOCEntry, book);

        return myEntry;
    }


    /**
     * pos must be an HTMLPosition. A lookup failure is logged and turned into null, so callers
     * cannot tell it apart from "no entry here".
     */
    public TableOfContentsEntry getEntryForPosition(Position pos) {

        int offset = ((HTMLPosition)pos).getOffset();
        try {
            return getEntryAt(offset);
        } catch (BookException e) {
            LOG.error("Failed to get TOC entry for " + offset, e);
        }
        return null;
    }


    /**
     * The position callbacks keep no state. getCurrentEntry reads the navigator's position on
     * demand instead.
     */
    public void onPositionChanged(int vpId, boolean tocView) {
        // NOOP
    }

    public void onPositionReset(int vpId, boolean tocView) {
        // NOOP
    }


    /**
     * Returns the TOC entry for the navigator's current position. When that position is the
     * last one of an entry that has no next sibling, the first child of the parent's next
     * sibling is returned instead.
     */
    public TableOfContentsEntry getCurrentEntry() {
        TableOfContentsEntry currEntry = null;

        // Without a loaded TOC and a navigator there is nothing to look up, so this returns null.
        if (!isOpen()) {
            return currEntry;
        }

        try {
            HTMLPosition nav = (HTMLPosition) navigator.getCurrentPosition();
            int currPos = nav.getOffset();
            // get TOC entry that surrounds the current position
            com.amazon.ebook.mobi8sdk.TableOfContentsEntry entry = toc.getEntryFromPosition(currPos);
            if (entry == null) {
                return currEntry;
            }
            // entryEnd is the first offset past the entry. With position 100 and length 50,
            // entryEnd is 150, and a current offset of 149 gives a difference of 1, meaning the
            // entry's last position.
            int entryEnd = entry.getPosition() + entry.getLength();
            currEntry = wrapEntry(entry);

            // Don't resolve to an entry when sitting on its last position and it has no next sibling
            if (entryEnd - currPos == 1 && getNextEntry2(currEntry) == null) {

                // Goes parent, then parent's next sibling, then that sibling's first child. If any
                // step is null, the result stays the entry found by position.
                TableOfContentsEntry parent = getParent(currEntry);
                if (parent != null) {
                    TableOfContentsEntry uncle = getNextEntry2(parent);
                    if (uncle != null) {
                        TableOfContentsEntry cousin = getFirstChild(uncle);
                        if (cousin != null) {
                            currEntry = cousin;
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            // Any failure, including a cast of the navigator position, discards a partly resolved
            // entry and returns null.
            LOG.error("getCurrentTOCNodeEntry exception", e);
            return null;
        }
        return currEntry;
    }

    /**
     * A null anchor is replaced by the current entry. The anchor itself is never tested, because
     * the walk moves before each comparison. With descend true it goes in document order: first
     * child, else next sibling, else the next sibling of the nearest ancestor that has one. With
     * descend false it only follows next siblings. nodeType must not be null, since equals is
     * called on it. The walk returns the first entry whose node class matches, or null when it
     * runs out or a TOCException is logged.
     */
    public TableOfContentsEntry getNextEntryOfType(TableOfContentsEntry nodeAnchor, String nodeType, boolean descend) {
        if (nodeAnchor==null)
            nodeAnchor = getCurrentEntry();
        try {
            TableOfContentsEntry currEntry = nodeAnchor;
            do {
                TableOfContentsEntry nextEntry = null;
                if (descend) {
                    if (currEntry != null) {
                        nextEntry = getFirstChild(currEntry);
                    }
                    if (nextEntry==null) {
                        nextEntry = getNextEntry2(currEntry);
                    }
                }
                else {
                    nextEntry = getNextEntry2(currEntry);
                }

                // Climbs one ancestor at a time. Reaching the root without finding a sibling
                // leaves nextEntry null, which ends the outer loop.
                if (nextEntry==null && descend) {
                    // find first parent with next sibling
                    TableOfContentsEntry parent = currEntry;
                    do {
                        parent = getParent(parent);
                        if (parent!=null) {
                            nextEntry = getNextEntry2(parent);
                        }
                    } while (parent!=null && nextEntry==null);
                }
                currEntry = nextEntry;
            }
            while (currEntry!=null && !nodeType.equals(currEntry.getNodeClass()));

            return currEntry;
        } catch (TOCException e) {
            LOG.error("Exception in getNextEntryOfType", e);
        }
        return null;
    }

    /**
     * Mirrors getNextEntryOfType in the other direction. With descend true it tries the last child
     * first, then the previous sibling, then the previous sibling of the nearest ancestor that has
     * one. A null current entry makes getLastChild return null and getPreviousEntry2 return the
     * first-section entry.
     */
    public TableOfContentsEntry getPreviousEntryOfType(TableOfContentsEntry nodeAnchor, String nodeType, boolean descend) {
        if (nodeAnchor==null)
            nodeAnchor = getCurrentEntry();
        try {
            TableOfContentsEntry currEntry = nodeAnchor;
            do {
                TableOfContentsEntry previousEntry = null;
                if (descend) {
                    previousEntry = getLastChild(currEntry);
                    if (previousEntry==null) {
                        previousEntry = getPreviousEntry2(currEntry);
                    }
                }
                else {
                    previousEntry = getPreviousEntry2(currEntry);
                }

                if (previousEntry==null && descend) {
                    // find first parent with previous sibling
                    TableOfContentsEntry parent = currEntry;
                    do {
                        parent = getParent(parent);
                        if (parent!=null) {
                            previousEntry = getPreviousEntry2(parent);
                        }
                    } while (parent!=null && previousEntry==null);
                }
                currEntry = previousEntry;
            }
            while (currEntry!=null && !nodeType.equals(currEntry.getNodeClass()));

            return currEntry;
        } catch (TOCException e) {
            LOG.error("Exception in getPrevEntryOfType", e);
        }
        return null;
    }

    /**
     * Gives 0 for a null entry, for no children, and for a logged exception alike.
     */
    public int getChildCount(TableOfContentsEntry currEntry) {
        TableOfContentsEntry[] children = null;
        try {
            children = getChildren(currEntry);
        } catch (BookException e) {
            LOG.error("Book exception when getting children", e);
        }

        if (children != null) {
            return children.length;
        }

        return 0;
    }


    /**
     * These interface overloads cast to TableOfContentsEntry and delegate. getPreviousEntry3 and
     * getNextEntry3 map to the "2" variants, so they share the null-argument behaviour.
     */
    public ITableOfContentsEntry getLastChild(ITableOfContentsEntry parentEntry) throws Exception {
        return getLastChild((TableOfContentsEntry)parentEntry);
    }
    public ITableOfContentsEntry getParent(ITableOfContentsEntry parentEntry) throws Exception {
        return getParent((TableOfContentsEntry)parentEntry);
    }
    public ITableOfContentsEntry getFirstChild(ITableOfContentsEntry parentEntry) throws Exception {
        return getFirstChild((TableOfContentsEntry)parentEntry);
    }
    public ITableOfContentsEntry getPreviousEntry3(ITableOfContentsEntry tocEntry) throws Exception {
        return getPreviousEntry2((TableOfContentsEntry)tocEntry);
    }
    public ITableOfContentsEntry getNextEntry3(ITableOfContentsEntry tocEntry) throws Exception {
        return getNextEntry2((TableOfContentsEntry)tocEntry);
    }
    public ITableOfContentsEntry getCurrentTocEntry() {
        return getCurrentEntry();
    }
}
