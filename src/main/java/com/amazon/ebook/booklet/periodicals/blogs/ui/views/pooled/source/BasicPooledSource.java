package com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidget;
import com.amazon.ebook.booklet.periodicals.common.ui.WidgetSpec;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.ImageObserver;
import java.util.ArrayList;
import java.util.List;

/**
 * A common base class for pooled sources of layout widgets. It has
 * the common utility methods for paging through the table of contents.
 * 
 * 
 */
public abstract class BasicPooledSource {

    /**
     * The Log object for this class.
     */
    private static final Log LOG = Log.getLogger("BasicPooledSource");
    
    /** Default chapter page index */
    protected static final int DEFAULT_INDEX = 0;

    /** Unset chapter page index constant */
    protected static final int UNSET_INDEX = -1;

    /** Constant to navigate forward/backward */
    protected static final int NEXT_INDEX = 1;
    
    /**
     * Constant to indicate first page.
     */
    protected static final int PAGE_START = 0;
    
    /** The list of entries currently on a page */
    protected List currentEntries;
    
    /** The list of entries on the next page */
    protected List nextEntries;
    
    /** The list of entries on the previous page */
    protected List previousEntries;
    
    /** The list of widgets currently visible on the screen. */
    protected BasicWidget[] widgets;
    
    /**
     * The page that we are currently on; 0 for the first page.
     */
    protected int pageIndex;
    
    /**
     * The index of the previous page.
     */
    protected int previousPageIndex;
    
    /** The current index. */
    protected int entryOffset;
    
    /** Previous index. */ 
    protected int previousEntryOffset;
    
    /** Number of children entries, i.e. articles */
    protected int childCount;
    
    /** Page size of the layout. */
    protected Dimension pageSize;

    /** Object lock for synchronized access */
    protected Object lock = new Object();

    /** Table of Contents, used by subclass implementations */
    protected TableOfContents toc;

    /** The book navigator */
    protected BookNavigator navigator;

    /** The factor to multiply the page size for max page height */
    protected int heightFactor;

    /** The start offset for the index */
    protected int startOffset;

    /** Periodicals UI */
    protected PeriodicalsUI ui;
    
    /** The current entry */
    protected TableOfContentsEntry currentEntry;

    /** The widget height. */
    protected int widgetHeight;

    /** The widget width. */
    protected int widgetWidth;
    
    /**
     * The navigation approach to be allowed in the grid home
     * layout (magazine layout). This to test if article navigation
     * is possible chapter wise or across chapters 
    */
    protected boolean sequentialNavigation;
    
    /** The number of columns in the widget (magazine layout) */ 
    protected int widgetColumns;
    
    /** The number of rows in the widget (magazine layout) */
    protected int widgetRows;
    
    /** MediaTracker, used by subclass implementations */
    protected MediaTracker mediaTracker = new MediaTracker(new Component() {
        /**
         * @param image
         * @param flags
         * @param x
         * @param y
         * @param width
         * @param height
         * @return false once the image is complete or aborted, true otherwise
         * @see java.awt.Component#imageUpdate(java.awt.Image, int, int, int, int, int)
         */
        @Override
        public synchronized boolean imageUpdate(Image image, int flags, int x,
                int y, int width, int height) {
            // Returning true asks for more image updates. Updates stop once the image is fully
            // loaded (ALLBITS) or has aborted.
            return ((flags & ImageObserver.ALLBITS) == 0 && (flags & ImageObserver.ABORT) == 0);
        }
    });
    
    /**
     * 
     * Create the Pooled Source for a layout. 
     * 
     * @param ui PeriodicalsUI the ui
     * @param navigator BookNavigator the book navigator
     * @param toc TableOfContents the TOC
     * @param startOffset int the start offset
     * @param heightFactor int the height multiplier
     */
    public BasicPooledSource(PeriodicalsUI ui, BookNavigator navigator, TableOfContents toc, int startOffset, int heightFactor) {
        this.ui = ui;
        this.navigator = navigator; 
        this.toc = toc;
        this.heightFactor = heightFactor;
        this.startOffset = startOffset;
        // Sequential navigation is on by default. Paging then continues across parent boundaries
        // through getNextEntry and getPreviousEntry, which wrap within a parent.
        this.sequentialNavigation = true;
    }

    /**
     * 
     * Create the Pooled Source for a layout. 
     * 
     * @param ui PeriodicalsUI the ui
     * @param navigator BookNavigator the book navigator
     * @param toc TableOfContents the TOC
     * @param startOffset int the start offset
     * @param heightFactor int the height multiplier
     * @param widgetColumns int the number of columns in the widget
     * @param widgetRows int the number of rows in the widget 
     */
    public BasicPooledSource(PeriodicalsUI ui, BookNavigator navigator, TableOfContents toc, int startOffset, int heightFactor, int widgetColumns, int widgetRows) {
        // With the shorter constructor, widgetColumns and widgetRows stay 0.
        this(ui, navigator, toc, startOffset, heightFactor);
        this.widgetColumns = widgetColumns;
        this.widgetRows = widgetRows;
    }

    /** Sets the page size (the view the pages fill) and resets paging. */
    public void setViewSize(Dimension size) { pageSize = size; reset(size); }

    /**
     * Resets the paging state.
     * 
     * @param viewportSize
     */
    public void reset(Dimension viewportSize) {
        // -1 marks the child count as not computed, so the getChildCount call below recomputes it.
        // pageSize and the widget size are not reset here.
        childCount = -1;
        currentEntry = null;
        nextEntries = null;
        previousEntries = null;
        currentEntries = null;
        previousPageIndex = 0;
        pageIndex = 0;
        previousEntryOffset = 0;
        entryOffset = 0;
        getChildCount();
    }

    public void nextPage() { showNextPage(); }

    public void advancePage() { showNextPage(); }

    /**
     * Shows the next page.
     */
    public void showNextPage() {
        synchronized (lock) {
            if (currentEntries == null) {
                // If current entries are null, then this might happen in a special 
                // case because the user enexpectedly quits the article screen, as
                // soon as the TOC is retrieved.
                loadPageAt(null);
                // After the default page is loaded, the page index is forced to the first page,
                // whatever loadPageAt computed.
                pageIndex = PAGE_START;
                return;
            }

            // First we fill the previous entries by calculating what entries
            // would be shown on the page previous to the current page.
            fillEntries(previousEntries, previousPageIndex);

            // We always take the currentEntries as previousEntries, cascading
            // to the next page now. We also carry forward the prevPageIndex and
            // prevItemIndex to be used when this previous page is shown again.
            previousEntries = currentEntries;
            // The page being left is kept, with its offset and index, so that showPreviousPage can
            // restore it without recomputing.
            previousEntryOffset = entryOffset;
            previousPageIndex = pageIndex;
            // The offset moves past the page being left. For example, offset 1 with 4 entries on
            // the page becomes 5.
            entryOffset = entryOffset + currentEntries.size();

            // After calculating the previous entries, we check if we next
            // entries were prepared, prepare next entries if not, and
            // set the current entries to the prepared next entries
            if (nextEntries == null || nextEntries.size() == 0) {
                // prepareNextPage does nothing when next entries already exist, so a page prepared
                // in advance is reused.
                prepareNextPage();
            }

            // The prepared list becomes the current page directly, with no copy.
            currentEntries = nextEntries;

            // set the next Entries to null for freeing them after preparing
            nextEntries = null;

            // Now we create new widgets or update existing widgets for the
            // created currentEntries
            createWidgets(currentEntries, true);

            // In case the next does not have data, and is actually a default
            // entry, the current page should be set accordingly, and the
            // entryOffset and pageIndex as well.
            if (getFirstEntry() != null && getFirstEntry().equals(getDefaultEntry())) {
                // The page wrapped to the default entry, so paging restarts at the first page with
                // the 1-based offset 1. The base getDefaultEntry returns null and equals(null) is
                // false, so this branch needs a subclass that supplies a default entry.
                pageIndex = PAGE_START;
                entryOffset = 1;
            }
            else {
                pageIndex++;
            }
        }
    }

    public void previousPage() { showPreviousPage(); }

    public void retreatPage() { showPreviousPage(); }

    /**
     * Shows the previous page.
     * 
     * The operation is performed in the following order:
     * 1. Next entries are filled for the current page.
     * 2. Current entries get taken as next entries.
     * 3. Previous entries are prepared if needed.
     * 4. currentEntries are updated with previousEntries.
     * 
     * In case the current page is not in present in any of the
     * entries (either pre populated or initialized), the right page 
     * is set into the current entries.
     */
    public void showPreviousPage() {
        synchronized (lock) {
            if (currentEntries == null) {
                // If current entries are null, then this might happen in a special 
                // case because the user enexpectedly quits the article screen, as
                // soon as the TOC is retrieved
                loadPageAt(null);
                pageIndex = PAGE_START;
                return;
            }

            // This is the index the current page will have once it becomes the next page. If the
            // prepared next page starts at the default entry, it wrapped, and the index becomes
            // PAGE_START.
            int toEndIndex = pageIndex + 1;
            if ((nextEntries != null) && (nextEntries.size() > 0)) {
                TableOfContentsEntry item =
                    (TableOfContentsEntry) nextEntries.get(0);
                if (item.equals(getDefaultEntry())) {
                    toEndIndex = PAGE_START;
                }
            }

            // Populate next entries for the current page
            fillEntries(nextEntries, toEndIndex);

            // The current page becomes the next page.
            nextEntries = currentEntries;

            // Prepare the previous page if it has not been prepared yet.
            if (previousEntries == null || previousEntries.size() == 0) {
                // When a previous page is prepared here, preparePreviousPage also sets
                // previousEntryOffset and previousPageIndex, which the branch below may restore.
                preparePreviousPage();
            }

            // Without a previous page the current page stays, and the next page is prepared again.
            if (previousEntries == null || previousEntries.size() == 0) {
                nextEntries = null;
                return;
            }

            // In case the first entry is the default entry, the saved
            // previous entry offset and page index are restored.
            if (getFirstEntry().equals(getDefaultEntry())) {
                entryOffset = previousEntryOffset;
                pageIndex = previousPageIndex;
            }
            else {
                // The offset moves back by the size of the previous page. For example, offset 9
                // with 4 previous entries becomes 5.
                entryOffset = entryOffset - previousEntries.size();
                pageIndex--;
            }

            // Show the previous set of entries, this becomes
            // the current page.
            currentEntries = previousEntries;
            // Cleared so that the next backward step prepares its page again from the new current
            // page.
            previousEntries = null;

            // Load the widgets for the next page, in the current entries set.
            createWidgets(currentEntries, true);

            // Once all entries have been shown, we correct the pageIndex and
            // entryOffset to page 0, and index 1, as they do not match up 
            // to page 1 and entry offset would have reached the toc start.
            if (getFirstEntry().equals(getDefaultEntry())) {
                pageIndex = PAGE_START;
                entryOffset = 1;
            }
        }
    }

    public boolean goToEntry(TableOfContentsEntry entry) { return loadPageAt(entry); }

    public boolean moveToEntry(TableOfContentsEntry entry) { return loadPageAt(entry); }

    public boolean setCurrentEntry(TableOfContentsEntry entry) { return loadPageAt(entry); }

    /**
     * @param entry
     * @return true if the page was successfully loaded.
     */
    public boolean loadPageAt(TableOfContentsEntry entry) {
        synchronized (lock) {
            int height = 0;
            boolean currentFull = false;

            // A null entry means the default entry's page.
            if (entry == null) {
                entry = getDefaultEntry();
            }

            // If the widget was already found in current widgets, exit
            // the navigate and allow the update to update any of the other
            // elements of the page - such a case can arise when the very first
            // page is allotted.
            if (findWidget(entry) != null) {
                // false means nothing was loaded, because the entry is already on the current
                // page.
                return false;
            }

            // If the entry was found in the next/previous entries, we exit
            // here by asking the ui to show the next/prev page. 
            if (containsEntry(entry, previousEntries)) {
                // A prepared neighbour page is reused through the normal paging step instead of
                // being rebuilt.
                showPreviousPage();
                return true;
            }
            if (containsEntry(entry, nextEntries)) {
                showNextPage();
                return true;
            }

            // The subclass cache is cleared only when the page is rebuilt from scratch.
            clearCache();

            // Else we create the new current page from the param entry.
            TableOfContentsEntry nextItem = null;

            // Get the list of current entries from the specified param entry.
            TableOfContentsEntry current = getParentFirstEntry(entry);

            currentEntries = new ArrayList();
            previousEntries = null;
            nextEntries = null;

            // entryOffset counts the entries on earlier pages. pageIndex restarts at the first
            // page, and each page break below increments it.
            entryOffset = 0;
            pageIndex = PAGE_START;
            while (current != null) {
                // Next item params to be used for calculation
                nextItem = current;
                
                WidgetSpec nextSpec =
                    getWidgetSpec(nextItem, new Dimension(widgetWidth, widgetHeight));
                // An entry adds its spec height times its width in whole widget widths, using
                // integer division. A spec 2 widgets wide and 100 high adds 200. A spec narrower
                // than widgetWidth adds 0. A widgetWidth of 0 throws ArithmeticException.
                height +=
                    (nextSpec.getSize().width / widgetWidth)*nextSpec.getSize().height;

                if (Log.isDebugEnabled()) {
                    LOG.debug("loading set with Entry now checking :"+current.getLabel()
                              +": height aft adding it :"+height);
                }
                
                // The entries for the page must be prepared as long as
                // it does not exceed a pages height. Since the next page is
                // calculated, any entry that does not fit is taken for the
                // next page's entries.
                if (height > getMaxPageHeight()) {
                    // On overflow after the requested entry is placed, its page is complete.
                    // Otherwise the filled page becomes the previous page, and this entry starts a
                    // new one.
                    if (currentFull)
                        break;
                    
                    // The new page's height restarts from this entry's spec height alone, without
                    // the width multiplier used above.
                    height = nextSpec.getSize().height;
                    previousEntries = currentEntries;
                    entryOffset+=previousEntries.size();
                    currentEntries = new ArrayList();
                    pageIndex++;
                }
                
                // Add the current item to the current entries
                currentEntries.add(current);
                
                // Check if the current entry is in the limits of the
                // page index and during the calculation of consequtive
                // entries, do not exceed the current page's entries.
                if (current.equals(entry)) {
                    // Once the requested entry is placed, the loop only goes on to fill the rest
                    // of its page.
                    currentFull = true;
                }
                
                // Get the next item to be considered
                try {
                    current = toc.getNextEntry(current);
                }
                catch (TOCException e) {
                    LOG.warning(
                        "Exception in getNextEntry",
                        e);
                    current = null;
                }
            }
            // Makes entryOffset 1-based: the first entry of the first page has offset 1.
            entryOffset++;

            if (previousEntries != null) {
                // For example, entryOffset 6 with 5 entries on the previous page gives
                // previousEntryOffset 1.
                previousEntryOffset = entryOffset - previousEntries.size();
                previousPageIndex = pageIndex - 1;
            }

            // Once the current entries have been set assign the item to
            // widgets.
            createWidgets(currentEntries, true);

            return true;
        }
    }
    
    /**
     * The following method returns the prepared max height representation
     * of the limit of a page's rendering.
     * @return int height for calculation limit
     */
    protected int getMaxPageHeight() {
        // Without a page size the limit is 0, so any entry with a positive height overflows.
        if (pageSize == null) { 
            return 0; 
        } else {
            // For example, heightFactor 3 with a page height of 800 gives 2400. A factor of 0 acts
            // as 1.
            if (heightFactor != 0) { 
                return heightFactor*pageSize.height; 
            }
            else {
                return pageSize.height; 
            }
        }        
    }
    
    /**
     * @return the default entry, null unless a subclass provides one
     */
    protected TableOfContentsEntry getDefaultEntry() {
        // Callers compare against this value with equals, so a null here never matches an entry.
        return null;
    }

    /**
     * Prepares the entries of the next page if they are not prepared yet.
     */
    public void prepareNextPage() {
        synchronized (lock) {
            Profiler profiler = new Profiler("createNextPageEntries", LOG);
            // Does nothing when there is no current page, or when the next page is already
            // prepared.
            if (currentEntries == null || currentEntries.size() == 0
                    || (nextEntries != null && nextEntries.size() > 0)) {
                return;
            }

            //Default variables to get next entry.
            TableOfContentsEntry item = getLastEntry();
            TableOfContentsEntry next = null;

            // Without sequential navigation, the last entry of a parent
            // continues with the first entry of the parent's next entry.
            if (sequentialNavigation || !isAtEnd(item, false)) {
                next = getNextEntry(item);
            }
            else {
                next = getParentNextEntry(item);
            }

            int nextHeight = 0;
            nextEntries = new ArrayList();
            //during the calculation of consective entries, do not exceed the 
            //current page's entries.
            while (next != null) {
                //initialize next item params
                item = next;
                //get next item params to be used for calculation
                WidgetSpec nextSpec =
                    getWidgetSpec(item, new Dimension(widgetWidth, widgetHeight));
                nextHeight +=
                    (nextSpec.getSize().width / widgetWidth)*nextSpec.getSize().height;
                if (Log.isDebugEnabled()) {
                    LOG.debug("next page Entry now checking :"+item.getLabel()
                              +": height aft adding it :"+nextHeight);
                }
                // Unlike in loadPageAt, an entry that does not fit is not carried over, and it
                // ends the page. If the first entry alone overflows, nextEntries stays an empty
                // list.
                if (nextHeight > getMaxPageHeight()) {
                    break;
                }
                nextEntries.add(item);
                //get the next entry for the navigation
                next = toc.findNextEntry(item, item.getType(), false);
            }
            // The early return above skips this dump.
            profiler.dump();
        }
    }

    /**
     * Takes all entries from the item returned by getPreviousEntry
     * until it reaches the current entries; populates the list of
     * previous entries.
     * 
     * Nothing is done if previous entries already exist.
     */
    public void preparePreviousPage() {
        synchronized (lock) {
            // Does nothing when there is no current page, or when the previous page is already
            // prepared.
            if (currentEntries == null || currentEntries.size() == 0
                    || (previousEntries != null && previousEntries.size() > 0)) {
                return;
            }

            // The nextEntries that are populated must be first calculated
            // to configure the current's previous entry set.
            TableOfContentsEntry lastEntry = null;
            // The starting offset and index of the previous page are worked out from the next page
            // when one exists, and otherwise from the current page.
            if ((nextEntries != null) && (nextEntries.size() > 0)) {
                lastEntry = 
                    (TableOfContentsEntry) nextEntries.get(nextEntries.size() - 1);
                
                // In case the next entry is a default entry, then the current's
                // previous entry would also include the default entry. It can
                // also end up being the previous of is previous chapter.
                // Else the previousEntryOffset and the previousPageIndex, are
                // conditionally set.
                if (isAtStart((TableOfContentsEntry) nextEntries.get(0), false)) {
                    // The next page starts at the TOC start, so the pages wrapped and counting
                    // begins again after it.
                    previousEntryOffset = nextEntries.size();
                    previousPageIndex = PAGE_START;
                }
                else {
                    // For example, entryOffset 5 with 4 current and 3 next entries gives 11 before
                    // the final +1 below.
                    previousEntryOffset =
                        entryOffset + currentEntries.size() + nextEntries.size()
                            - 1;
                    previousPageIndex = pageIndex + 1;
                }
            }
            else {
                // In case the current page does not contain a next page, then
                // the first previous page would be relative to the current,
                // and it would start right after the last entry on the current
                // page. However if the last entry is at the end, the offset
                // and page index are reset.
                lastEntry = getLastEntry();
                // The current page ends the TOC, so the previous page is counted from a wrap.
                // UNSET_INDEX of -1 becomes 0 after the final +1.
                if (isAtEnd(lastEntry, false)) {
                    previousEntryOffset = PAGE_START;
                    previousPageIndex = UNSET_INDEX;
                }
                else {
                    previousEntryOffset = entryOffset + currentEntries.size() - 1;
                    previousPageIndex = pageIndex;
                }
            }

            // Now get the entry before the first entry of OUR current list.
            // Without sequential navigation, the first entry of a parent
            // goes back to the last entry of the parent's previous entry.
            TableOfContentsEntry first = null;
            TableOfContentsEntry firstEntry = getFirstEntry();
            // When not sequential and the first entry starts its parent, the walk goes back to the
            // last child of the previous parent.
            if (sequentialNavigation || !isAtStart(firstEntry, false)) {
                first = getPreviousEntry(firstEntry);
            }
            else {
                first = getParentPreviousEntry(firstEntry);
            }
            // The walk below starts just after the current page and goes forward, wrapping within
            // the parent, until it reaches the entry before the first one.
            TableOfContentsEntry next = getNextEntry(lastEntry);

            // If the entry after our lastEntry and the entry before our
            // first entry do not share a parent, the computation starts
            // from the first child of the first entry's parent.
            if (!isSameParent(next, first)) {
                // Consider the parent entry of the first of our previous entry.
                next = getParentFirstEntry(first);
                // Set the previous offset and index to default values that
                // represent a default entry.
                previousEntryOffset = PAGE_START;
                previousPageIndex = UNSET_INDEX;
            }

            // Either end is missing, so previousEntries is left as it was.
            if (next == null || first == null) {
                return;
            }

            // Holds the page being built. Only the last such page, the one that contains the
            // target, becomes previousEntries.
            List previousEntryList = new ArrayList();
            previousEntries = new ArrayList();
            
            TableOfContentsEntry prev = null; ;
            int prevHeight = 0;
            boolean prevFull = false;
            
            // Calculate the previous entries from the first entry of this set,
            // going all the way to the first.
            while (next != null) {
                // Consider this next entry as potential previous of also the
                // previous entry's next entry.
                prev = next;
                
                // Calculate the prospective widget size, following which it is
                // added to this list tentatively for this prev page.
                WidgetSpec prevSpec =
                    getWidgetSpec(prev, new Dimension(widgetWidth, widgetHeight));
                
                // To ensure that we do not calculate more than what a page can
                // show, calculate the new height for the entries as long as
                // they fit within a page.
                prevHeight +=
                    (prevSpec.getSize().width / widgetWidth)*prevSpec.getSize().height;
                if (Log.isDebugEnabled()) {
                    LOG.debug("Prev page Entry now checking :"+prev.getLabel()
                              +": height aft adding it :"+prevHeight);
                }
                // On overflow after the target is placed, the page that holds it is complete.
                // Otherwise the page just closed moves the offset and index forward.
                if (prevHeight > getMaxPageHeight() && previousEntryList.size() > 0) {
                    if (prevFull) {
                        break;
                    }
                    // In case the entries for the prev page, exceed the limit
                    // for prevHeight, then the entries on that list are reset 
                    // after being added to the prev set.
                    prevHeight = prevSpec.getSize().height;
                    // In case the entry added is the default entry initial page
                    // then the previousEntryOffset and previousIndex is set to
                    // default.
                    TableOfContentsEntry tableOfContentsEntry =
                        (TableOfContentsEntry) previousEntryList.get(0);
                    // The closed page starts the TOC, so counting restarts with its size as the
                    // offset and index 0.
                    if (isAtStart(tableOfContentsEntry, false)) {
                        previousEntryOffset = previousEntryList.size();
                        previousPageIndex = PAGE_START;
                    }
                    else {
                        previousEntryOffset += previousEntryList.size();
                        previousPageIndex++;
                    }

                    // Replace the previous entry list with a new one, agter
                    // being added to the prev set.
                    previousEntryList = new ArrayList();
                }

                previousEntryList.add(prev);

                //return true if the first entry is included
                if (prev.equals(first)) {
                    // The target is on the page being built, so the walk stops when that page is
                    // full or the run ends.
                    prevFull = true;
                }

                // Get the following entry of the same kind.
                next = toc.findNextEntry(prev, prev.getType(), false);

                // Configure a new previous entry list since we are now skipping
                // a chapter that is not hierarchical to the current chapter's,
                // hence the last entries state is reset.
                if (next == null) {
                    // At the end of a same-type run, the walk stops if the target is placed.
                    // Otherwise it restarts in the next parent, with height and counters reset.
                    if (prevFull) {
                        break;
                    }
                    prevHeight = 0;
                    previousEntryList = new ArrayList();

                    previousEntryOffset = PAGE_START;
                    previousPageIndex = UNSET_INDEX;

                    // Consider sequentialNavigation as well.
                    if (sequentialNavigation) {
                        next = getNextEntry(prev);
                    }
                    else {
                        next = getParentNextEntry(prev);
                    }
                }
            }

            // Converts to a 1-based offset and shifts the index, so UNSET_INDEX -1 becomes page 0.
            previousEntryOffset = previousEntryOffset + 1;
            previousPageIndex = previousPageIndex+1;
            previousEntries = previousEntryList;
        }
    }

    /**
     * Get the next entry after the specified entry. If there is none, the
     * first child of the entry's parent is returned.
     * 
     * @param entry the entry
     * @return TableOfContentsEntry the next entry after entry, or null
     */
    protected TableOfContentsEntry getNextEntry(TableOfContentsEntry entry) {
        // A null entry gives null without calling the TOC.
        if (entry == null) {
            return null;
        }

        TableOfContentsEntry next = null;

        try {
            next = toc.getNextEntry(entry);

            //If null is returned fall back to the first child
            //of the entry's parent
            if (next == null) {
                // After a parent's last entry, paging wraps to that parent's first child.
                TableOfContentsEntry parent = toc.getParent(entry);

                next = toc.getFirstChild(parent);
            }
        }
        catch (TOCException e) {
            // On failure, the method returns whatever was obtained before it, or null if the first
            // lookup failed.
            LOG.error(
                "Could not get next entry");
        }
        return next;
    }

    /**
     * Get the previous entry before the specified entry. If there is none,
     * the last child of the entry's parent is returned.
     * 
     * @param entry the entry
     * @return TableOfContentsEntry the previous entry before entry, or null
     */
    protected TableOfContentsEntry getPreviousEntry(TableOfContentsEntry entry) {
        if (entry == null) {
            return null;
        }

        TableOfContentsEntry previous = null;

        try {
            previous = toc.getPreviousEntry(entry);

            //If null is returned fall back to the last child
            //of the entry's parent
            if (previous == null) {
                // Before a parent's first entry, paging wraps to that parent's last child.
                TableOfContentsEntry parent = toc.getParent(entry);

                previous = toc.getLastChild(parent);
            }
        }
        catch (TOCException e) {
            LOG.error(
                "Could not get next entry");
        }

        return previous;
    }

    /**
     * @return the last entry on the current page, or null
     */
    public TableOfContentsEntry getLastEntry() {
        if ((currentEntries == null) || (currentEntries.size() == 0)) {
            return null;
        }

        return (TableOfContentsEntry) currentEntries
                .get(currentEntries.size() - 1);
    }

    /**
     * @return the first entry on the current page, or null
     */
    public TableOfContentsEntry getFirstEntry() {
        if ((currentEntries == null) || (currentEntries.size() == 0)) {
            return null;
        }
        return (TableOfContentsEntry) currentEntries.get(0);
    }

    /**
     * Creates or updates the widgets of the previous page.
     */
    public void refreshPreviousWidgets() {
        synchronized (lock) {
            // With sync false, widgets are created and attached, but the current widgets array is
            // left alone.
            createWidgets(previousEntries, false);
        }
    }

    /**
     * Creates or updates the widgets of the next page.
     */
    public void refreshNextWidgets() {
        synchronized (lock) {
            createWidgets(nextEntries, false);
        }
    }

    /**
     * Create the appropriate widgets for the given list of items
     *
     * @param items A list of TableOfContentsEntry objects
     * @param sync whether to store the widgets as the current widgets
     */
    public void createWidgets(List items, boolean sync) {
        if (items == null) {
            return;
        }

        // Only when the create widgets in invoked in context of
        // loading the widgets that are currently the most recent
        // relative to the current widgets, the widgets are synched
        // up.
        if (sync) {
            // The array is index-aligned with items. findWidget relies on its length matching
            // currentEntries.
            widgets = new BasicWidget[items.size()];
        }
        for (int i = 0; i < items.size(); i ++) {
            TableOfContentsEntry entry = (TableOfContentsEntry) items.get(i);
            // A cached widget is reused as it is, without setEntry or attachWidget.
            BasicWidget widget = findCachedWidget(entry);
            if (widget == null) {
                widget = createWidget(entry);
                // When createWidget returns null, the slot in widgets stays null.
                if (widget != null) {
                    widget.setEntry(entry);
                    attachWidget(widget, entry);
                }
            }
            if (sync) {
                widgets[i] = widget;
                if (Log.isDebugEnabled()) {
                    LOG.debug("Storing widget for entry :"+entry.getLabel()
                              +": in index :"+i);
                }
            }
        }
    }

    public BasicWidget getWidgetFor(TableOfContentsEntry entry) { return findWidget(entry); }

    public BasicWidget getPageFor(TableOfContentsEntry entry) { return findWidget(entry); }

    /**
     * @param entry
     * @return the current widget of the entry, or null
     */
    public BasicWidget findWidget(TableOfContentsEntry entry) {
        synchronized (lock) {
            // A length mismatch means the widgets belong to another list, so no lookup is done.
            if ((widgets == null) || (currentEntries == null)
                    || (widgets.length != currentEntries.size())
                    || (entry == null)) {
                return null;
            }

            for (int i = 0; i < currentEntries.size(); i++) {
                TableOfContentsEntry item =
                    (TableOfContentsEntry) currentEntries.get(i);
                if (entry.equals(item)) {
                    return widgets[i];
                }
            }

            return null;
        }
    }

    /**
     * @param uri
     * @return TableOfContentsEntry the entry amongst the chapter's entry's
     */
    private TableOfContentsEntry lookupEntry(String uri) {
        TableOfContentsEntry chapter = null;

        try {
            // Passing null starts from the beginning of the TOC. The cast picks the
            // TableOfContentsEntry overload.
            chapter = toc.getNextEntry((TableOfContentsEntry)null);
        }
        catch (BookException e) {
            LOG.error(
                "Exception when getting next entry from TOC :",
                e);
        }

        TableOfContentsEntry entry = toc.findNextEntry(chapter, uri, true);

        return entry;
    }
    
    public int getStart() { return getFirstIndex(); }

    public int getEnd() { return getLastIndex(); }

    public int getFirstIndex() { return getEntryOffset(); }

    /**
     * Get the current entry Offset.
     * @return the entry offset
     */
    public int getEntryOffset() {
        return entryOffset;
    }
    
    /**
     * @return the index of the last entry on the current page
     */
    public int getLastIndex() {
        synchronized (lock) {
            if (currentEntries == null) {
                return PAGE_START;
            }
            // For example, offset 5 with 4 entries gives 8. With no current page the result is 0.
            return (entryOffset + currentEntries.size() - 1);
        }
    }

    public int getCount() { return getChildCount(); }

    public int getTotalCount() { return getChildCount(); }

    /**
     * Returns a cached value if calculated.
     */
    public int getChildCount() {
        // -1 marks the count as not computed. A result of 0 from a missing parent is not cached,
        // so it is computed again on the next call.
        if (childCount != -1) {
            return childCount;
        }
        try {
            //get the child entries via TOC lookup
            TableOfContentsEntry entry = toc.getParent(getDefaultEntry());
            if (entry == null) {
                return 0; 
            }
            TableOfContentsEntry[] entries = toc.getChildren(entry);

            if (entries != null) {
                childCount = entries.length;
            }
        }
        catch (TOCException e) {
            LOG.error(
                "Exception when getting children for periodical",
                e);
        }
        return childCount;
    }

    /**
     * @param index
     * @return the widget at the index, or null
     */
    public BasicWidget getWidget(int index) {
        if ((widgets == null) || (index < 0) || (index >= widgets.length)) {
            return null;
        }
        return widgets[index];
    }

    public TableOfContentsEntry getEntryAt(int index) { return getEntry(index); }

    /**
     * @param index
     * @return the entry at the index, or null
     */
    public TableOfContentsEntry getEntry(int index) {
        if ((currentEntries == null) || (index < 0)
                || (index >= currentEntries.size())) {
            return null;
        }
        return (TableOfContentsEntry) currentEntries.get(index);
    }

    /**
     * @param widget
     * @return the index of the widget, or -1 if there are no widgets
     */
    public int indexOfWidget(BasicWidget widget) {
        if ((widgets == null) || (widgets.length == 0)) {
            return -1;
        }

        // An absent widget yields widgets.length, not -1.
        int i = 0;
        for (; i < widgets.length; i ++) {
            if (widgets[i].equals(widget)) {
                break;
            }
        }

        return i;
    }

    public TableOfContentsEntry getCurrentEntry() { return currentEntry; }

    public TableOfContentsEntry getSelectedEntry() { return currentEntry; }

    /**
     * @return true if the current page is the first page
     */
    public boolean isFirstPage() {
        return pageIndex == 0;
    }

    /**
     * Instantiate a concrete widget. For example HomeGridWidget.  
     * 
     * @param entry TableOfContentsEntry the entry
     * @return BasicWidget the widget
     */
    protected abstract BasicWidget createWidget(TableOfContentsEntry entry);

    /**
     * Return an appropriate spec for this entry.  
     * 
     * @param entry TableOfContentsEntry the entry
     * @param prevSize Dimension
     * @return WidgetSpec the widget specification
     */
    protected abstract WidgetSpec getWidgetSpec(TableOfContentsEntry entry, Dimension prevSize);

    /**
     * Compute entries for a given index 
     * 
     * @param entries List entries for this index
     * @param index int index to be calculated
     */
    protected abstract void fillEntries(List entries, int index);

    /**
     * Add a widget to the subclass/container
     */
    protected abstract void attachWidget(BasicWidget widget, TableOfContentsEntry entry);

    /**
     * Find a cached widget. If it exists, we will want to reuse it
     * rather than creating a new one. 
     * 
     * @param entry TableOfContentsEntry the entry
     * @return BasicWidget the cached widget if one exists
     */
    protected abstract BasicWidget findCachedWidget(TableOfContentsEntry entry);

    /**
     * Clear the main cache. This is hooked at before a page is reset.
     */
    protected abstract void clearCache();

    /**
     * @param aSequentialNavigation The sequentialNavigation to set.
     */
    public void setSequentialNavigation(boolean aSequentialNavigation) {
        this.sequentialNavigation = aSequentialNavigation;
    }

    /**
     * @return Returns the sequentialNavigation.
     */
    public boolean isSequentialNavigation() {
        return sequentialNavigation;
    }

    public boolean isFirstPage(TableOfContentsEntry entry, boolean simple) { return isAtStart(entry, simple); }

    /** Verifies if the first entry is same as the start entry.
     * @param entry TableOfContentsEntry the maybe hierarchical starting chapter
     * @param simple boolean to indicate only simple checks or bothj are required
     * @return true if this is the start entry (this will normally be called on the first child
     * i.e., the first article in a blog).
     */
    public boolean isAtStart(TableOfContentsEntry entry, boolean simple) {
        if (entry == null) {
            return false;
        }

        // An entry is at the start when no earlier entry of the same type exists.
        if (toc.findPreviousEntry(entry, entry.getType(), simple) == null) {
            return true;
        }

        return false;
    }

    public boolean isLastPage(TableOfContentsEntry entry, boolean simple) { return isAtEnd(entry, simple); }

    /** Verifies if the entry is the end entry.
     * @param entry TableOfContentsEntry the maybe hierarchical starting chapter
     * @param simple boolean to indicate only simple checks or both are required
     * @return true if this is the end entry in a blog/periodical (i.e, basically
     * when we are on the last article in a Periodical.
     */
    public boolean isAtEnd(TableOfContentsEntry entry, boolean simple) {

        if (entry == null) {
            return false;
        }
        
        // An entry is at the end when no later entry of the same type exists.
        if (toc.findNextEntry(entry, entry.getType(), simple) == null) {
            return true;
        }
        
        return false;

    }

    /**
     * Method for getting the first child of the entry after the parent of a TOCEntry.
     * @param item TOCEntry
     * @return TOCEntry the first child of the parent's next entry, or null
     */
    protected TableOfContentsEntry getParentNextEntry(TableOfContentsEntry item) {
        try {
            TableOfContentsEntry parent = toc.getParent(item);
            // getNextEntry wraps within the grandparent, so the last parent continues with the
            // first parent.
            TableOfContentsEntry next = getNextEntry(parent);
            if (next == null) {
                return null;
            }
            return toc.getFirstChild(next);
        }
        catch (TOCException e) {
            LOG.error("Exception when getting parent of current entry");
        }
        return null;
    }

    /**
     * Method for getting the last child of the entry before the parent of a TOCEntry.
     * @param item TOCEntry
     * @return TOCEntry the last child of the parent's previous entry, or null
     */
    protected TableOfContentsEntry getParentPreviousEntry(
        TableOfContentsEntry item) {
        try {
            TableOfContentsEntry parent = toc.getParent(item);
            TableOfContentsEntry previous = getPreviousEntry(parent);
            if (previous == null) {
                return null;
            }
            return toc.getLastChild(previous);
        }
        catch (TOCException e) {
            LOG.error("Exception when getting parent of current entry");
        }
        return null;
    }

    /**
     * Method for getting the first child of a parent's TOCEntry.
     * @param item TOCEntry
     * @return TOCEntry to be shown
     */
    protected TableOfContentsEntry getParentFirstEntry(TableOfContentsEntry item) {
        try {
            TableOfContentsEntry chapter = toc.getParent(item);
            if (chapter == null) {
                return null;
            }
            return toc.getFirstChild(chapter);
        }
        catch (TOCException e) {
            LOG.error("Exception when getting parent of current entry");
        }
        return null;
    }

    /**
     * @param item TOCEntry
     * @param compareItem TOCEntry 
     * @return boolean check if both children lay under the same tree
     */
    protected boolean isSameParent(
        TableOfContentsEntry item,
        TableOfContentsEntry compareItem) {
        if (item == null || compareItem == null) {
            return false;
        }
        try {
            // Parents are compared with equals. A null argument gives false.
            if (!toc.getParent(item).equals(toc.getParent(compareItem))) {
                return false;
            }
            return true;
        }
        catch (TOCException e) {
            LOG.error("Exception when getting parent of current entry");
        }
        return false;
    }
    
    /**
     * Returns information whether or not the specified table of contents entry belongs
     * to a list of entries.
     * @param current table of contents entry to match on
     * @param list table of contents entries to look within
     * @return true if the first parameter belongs to the second, false otherwise.
     */
    protected boolean containsEntry(TableOfContentsEntry current, List list) {
        if ((list == null) || (list.size() == 0) || (current == null)) {
            return false;
        }
        // Membership uses the entries' equals.
        return list.contains(current);
    }
}
