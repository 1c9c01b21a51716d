/*
 * Moves the reader around a reflowed Mobi book by handing each request to the controller's view
 * manager, mostly while holding controller.lock. A typical move resumes the controller's utilities
 * with prepareNavigation, runs the view manager operation, then calls invalidateViewport to drop
 * the cached reflowViewport. createViewport rebuilds the viewport lazily through loadViewport,
 * which also refreshes elementBounds. Element lookups read elementBounds, so they reflect the
 * layout captured at the last viewport load. elementFromBounds and getElementBounds convert
 * rectangles between view-relative and screen coordinates. The short methods at the end forward
 * BookNavigator-style names to the methods above.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.IndexItem;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.util.PeriodicalsUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;
import com.mobipocket.common.library.reader.GuideItem;
import com.mobipocket.common.library.reader.InvalidBookException;

import java.awt.Point;
import java.awt.Rectangle;

/**
 * Navigates a Mobi book.
 */
public class MobiBookNavigator extends BookNavigator {
    
    /**
     * Passed to controller.setPrelayoutDelay before each direct jump, through moveToPosition and
     * goToIndexItem. Page turns, TOC moves and guide moves do not set it.
     */
    private static final long jumpDelayMillis = 500;
    /**
     * Supplies the book, the view manager, the views and the lock. Most public methods hold
     * controller.lock for their whole body.
     */
    private MobiBookController controller;
    
    /**
     * View object used to transform "normalized" coordinates into
     * accurate coordinates
     * 
     */
    private MobiReflowViewport reflowViewport;
    
    /** Log object. */
    private Log LOG = Log.getLogger("MobiBookNavigator");

    // layout bounds of the elements on screen
    private Rectangle elementBounds[];
    
    /**
     * Instantiates a new mobi book navigator.
     * 
     * @param controller
     *            the controller
     * @param mobiFileSystem
     *            the file system
     */
    public MobiBookNavigator(MobiBookController controller, MobiFileSystem mobiFileSystem){
        // Only the controller is stored. reflowViewport and elementBounds stay null until
        // createViewport first loads them.
        this.controller = controller;
    }

    public Book getBook() {
        controller.lock.lock();
        try {
            return controller.getBook();
        } finally { controller.lock.unlock(); }
    }

    public void jumpToPosition(Position pos) {
        controller.lock.lock();
        try {
            // A null position is logged and ignored. Any other Position must be a MobiPosition,
            // since its offset is read through a cast.
            if (pos == null) {
                LOG.warning("Trying to jump to a null position.");
                return;
            }
            moveToPosition(((MobiPosition) pos).getOffset());
        } finally { controller.lock.unlock(); }
    }

    @Override
    public boolean followLink(Link link) {
        controller.lock.lock();
        try {
            MobiLinkObject mobiLink = (MobiLinkObject) link;
            // Only link types 0, 1, 3 and 5 are followed. Any other type is logged and reported as
            // not followed before the view manager is touched.
            if (mobiLink.linkType != 0
                    && mobiLink.linkType != 1
                    && mobiLink.linkType != 5
                    && mobiLink.linkType != 3) {
                LOG.error("Trying to navigate a Mobi link with unknown link type = "
                    + mobiLink.linkType);
                return false;
            }
            // activate runs only after select accepts the link id. The cached viewport is then
            // dropped so the next viewport request reflects the page the link led to. A refused
            // selection returns false.
            if (controller.getViewManager().linkSelector.select(mobiLink.linkId) == true) {
                controller.getViewManager().linkSelector.activate();
                invalidateViewport();
                return true;
            } else {
                LOG.error("cannot select object");
                return false;
            }
        } finally { controller.lock.unlock(); }
    }

    public void seekToFraction(int fraction) {
        controller.lock.lock();
        try {
            // The fraction is scaled by 100 before it reaches seek, so fraction 25 becomes
            // seek(2500). Unlike most moves here, prepareNavigation is not called first.
            controller.getViewManager().seek(fraction * 100);
            invalidateViewport();
        } finally { controller.lock.unlock(); }
    }

    protected Viewport createViewport() {
        controller.lock.lock();
        try {
            // The cached viewport is returned until invalidateViewport clears it. loadViewport
            // rebuilds it and refreshes elementBounds at the same time.
            if (reflowViewport == null) {
                loadViewport();
            }
            return reflowViewport;
        } finally { controller.lock.unlock(); }
    }

    public void goToTocEntry(TableOfContentsEntry tocEntry) {
        controller.lock.lock();
        try {
            prepareNavigation();
            // The entry must be a MobiBookTableOfContentsEntry, since its TOC item is read through
            // a cast.
            controller.getViewManager().goToTocItem(
                    ((MobiBookTableOfContentsEntry) tocEntry).getTocItem());
            invalidateViewport();
        } catch (InvalidBookException ibe) {
            // InvalidBookException is checked, so it is logged and rethrown as a TOCException
            // wrapped in a RuntimeException. The finally block still releases the lock.
            LOG.error("InvalidBookException", ibe);
            throw new RuntimeException(new TOCException(ibe));
        } finally { controller.lock.unlock(); }
    }

    public void goToAnnotation(Annotation annotationFSM) {
        // A null annotation position is logged and ignored by jumpToPosition.
        jumpToPosition(annotationFSM.getPosition());
    }

    public void goToPageLabel(String pageNumber) {
        PageNumberManager pageNumberManager = controller.getPageNumberManager();
        // Nothing moves when there is no page-number manager, the book has no page numbers, or the
        // label is unknown (getPositionForLabel gives -1). Otherwise the label's offset is jumped
        // to like any other position.
        if (pageNumberManager != null && pageNumberManager.hasPageNumbers()) {
            int offsetForPageNumber = pageNumberManager.getPositionForLabel(pageNumber);
            if (offsetForPageNumber != -1) {
                moveToPosition(offsetForPageNumber);
            }
        }
    }

    public void firstPage() {
        controller.lock.lock();
        try {
            prepareNavigation();
            controller.getViewManager().navigation.firstPage();
            invalidateViewport();
        } finally {
            controller.lock.unlock();
        }
    }

    protected void goToPreviousPage() {
        controller.lock.lock();
        try {
            // At the first page a previous-page turn opens the cover instead, but only when the
            // book has big cover art and is not a periodical. Otherwise the turn does nothing.
            if (controller.getViewManager().navigation.canGoToPreviousPage()) {
                prepareNavigation();
                controller.getViewManager().navigation.previousPage();
                invalidateViewport();
            } else { /* cover, if any, needs to be opened */
                final MobiBook book = (MobiBook)getBook();
                boolean hasCover = book.getBookItem().hasBigCoverArt(); 
                if(hasCover && !PeriodicalsUtil.isPeriodical(book) ) {
                    showCoverOrFirstPage(); 
                } 
            }
        } finally {
            controller.lock.unlock();
        }
    }

    
    /**
     * Moves to the next page if there is one.
     * 
     * @return always true
     */
    protected boolean goToNextPage() {
        controller.lock.lock();
        try {
            // When no next page exists, nothing changes and the cached viewport is kept.
            if (controller.getViewManager().navigation.canGoToNextPage()) {
                prepareNavigation();
                controller.getViewManager().navigation.nextPage();
                invalidateViewport();
            } 
        } finally { controller.lock.unlock(); }
        return true;
    }

    /**
     * Go to the position represented as a percentage.
     * 
     * @param percentage
     *            the percentage to navigate
     */
    public void goToPercentage(int percentage) {
        controller.lock.lock();
        try {
            prepareNavigation();
            // Integer arithmetic multiplies before dividing, so the percentage is not rounded away
            // first. A book of length 10000 at 25 goes to offset 2500, and 0 goes to offset 0.
            moveToPosition(getBook().getLength() * percentage / 100);
        } finally {
            controller.lock.unlock();
        }
    }

    public void goToLastPosition() {
        controller.lock.lock();
        try {
            prepareNavigation();
            Position lastPosition = getBook().getLastPosition();
            int offset = 0;
            // Without a recorded last position, the offset is the book length, which is the end of
            // the book.
            if (null == lastPosition) {
                offset = getBook().getLength();
            } else {
                offset = ((MobiPosition) lastPosition).getOffset();
            }
            moveToPosition(offset);
        } finally { controller.lock.unlock(); }
    }

    public boolean hasHistory() {
        controller.lock.lock();
        try {
            // Although this is only a query, it resumes utilities and drops the cached viewport,
            // so the next viewport request rebuilds it.
            prepareNavigation();
            boolean hasHistory = controller.getViewManager().navigation.hasHistory();
            invalidateViewport();
            return hasHistory;
        } finally { controller.lock.unlock(); }
    }

    public boolean navigateHistory(boolean moveForward) {
        controller.lock.lock();
        try {
            prepareNavigation();
            // The view manager's boolean is passed straight back to the caller. moveForward picks
            // the direction through the history.
            boolean endOfHistory = controller.getViewManager().navigateHistory(
                    moveForward);
            invalidateViewport();
            return endOfHistory;
        } finally { controller.lock.unlock(); }
    }

    public void resetPaging() {
        controller.lock.lock();
        try {
            prepareNavigation();
            // Paging is reset and the viewport dropped, so the next request lays it out afresh.
            controller.getViewManager().navigation.resetPaging();
            invalidateViewport();
        } finally { controller.lock.unlock(); }
    }

    /**
     * Returns true only when the cover was shown; the first-page fallback returns false and drops
     * the cached viewport.
     */
    public boolean showCoverOrFirstPage() {
        boolean result = false;
        controller.lock.lock();
        try {
            // The cover check reads the controller's book directly. Neither branch calls
            // prepareNavigation first.
            if (((MobiBook) controller.getBook()).getBookItem().
                    hasBigCoverArt()) {
                controller.getCoverView().show();
                invalidateViewport();
                result = true;
            } else {
                // Falls back to first Page if there's no Cover Art
                controller.getViewManager().navigation.firstPage();
                invalidateViewport();
            }
        } finally {
            controller.lock.unlock();
        }
        return result;
    }

    public void goToGuideIndex(int guideIndex) {
        controller.lock.lock();
        try {
            prepareNavigation();
            GuideItem[] guideItems = controller.getViewManager().navigation.getGuideItems();
            // A book with no guide yields null here, and the call returns without moving.
            if (guideItems == null) {
                return;
            }
            // Indices at or past the end of the guide list are ignored. A valid index goes to that
            // guide item and drops the cached viewport.
            if (guideIndex < guideItems.length) {
                controller.getViewManager().navigation.goToGuideItem(
                        guideItems[guideIndex]);
                invalidateViewport();
            }
        } finally { controller.lock.unlock(); }
    }

    public void goToGuideItem(
            com.amazon.ebook.booklet.reader.sdk.content.GuideItem guideItem) {
        controller.lock.lock();
        try {
            prepareNavigation();
            GuideItem[] guideItems = controller.getViewManager().navigation.getGuideItems();
            // Only TABLE_OF_CONTENTS and START are mapped, to the guide names "toc" and "start".
            // Any other guide item, or a book lacking the named guide, leaves the position where
            // it was.
            if (com.amazon.ebook.booklet.reader.sdk.content.GuideItem.TABLE_OF_CONTENTS.equals(guideItem)) {
                if (goToGuideNamed(guideItems, "toc")) {
                    return;
                }
            } else if (com.amazon.ebook.booklet.reader.sdk.content.GuideItem.START.equals(guideItem)) {
                if (goToGuideNamed(guideItems, "start")) { return; }
            }
        } finally { controller.lock.unlock(); }
    }

    /**
     * Called with controller.lock already held, and also synchronized on the navigator. The first
     * guide item whose name matches exactly, case included, is used, and true reports that a move
     * happened.
     */
    private synchronized boolean goToGuideNamed(GuideItem[] guideItems,
            String name) {
        if (guideItems == null) {
            return false;
        }
        for (int i = 0; i < guideItems.length; i++) {
            GuideItem item = guideItems[i];
            if (item.getName().equals(name)) {
                controller.getViewManager().navigation.goToGuideItem(guideItems[i]);
                invalidateViewport();
                return true;
            }
        }
        return false;
    }

    public String[] getGuideTitles() {
        controller.lock.lock();
        try {
            GuideItem[] guideItems = controller.getViewManager().navigation.getGuideItems(); 
            if (guideItems == null) {
                // No guide gives an empty array rather than null. Otherwise the titles come back
                // in guide order, one per item.
                return new String[0];
            }
            String[] guideTitles = new String[guideItems.length];
            for (int i = 0; i < guideItems.length; i++) {
                guideTitles[i] = guideItems[i].getTitle();
            }
            return guideTitles;
        } finally { controller.lock.unlock(); }
    }

    public boolean hasTocGuide() {
        controller.lock.lock();
        try {
            GuideItem[] guideItems = controller.getViewManager().navigation.getGuideItems();
            if (guideItems == null) {
                return false;
            }
            for (int i = 0; i < guideItems.length; i++) {
                // Matches the same "toc" name as goToGuideNamed, but compares from the literal, so
                // an item with a null name is skipped rather than dereferenced.
                if ("toc".equals(guideItems[i].getName())) {
                    return true;
                }
            }
            return false;
        } finally { controller.lock.unlock(); }
    }

    public boolean goToIndexItem(IndexItem indexItem) {
        controller.lock.lock();
        try {
            // Items from other index implementations are refused with false before anything moves.
            // Mobi items are opened by the controller after the same pre-layout delay that
            // position jumps use.
            if (!(indexItem instanceof MobiIndex.MobiIndexItem)) 
                return false;
            prepareNavigation();
            controller.setPrelayoutDelay(jumpDelayMillis);
            controller.openIndexItem(
                    ((MobiIndex.MobiIndexItem) indexItem).getItem());
            return true;
        } finally { controller.lock.unlock(); }
    }

    public boolean isLayoutReady() {
        controller.lock.lock();
        try {
            return controller.getViewManager().isLayoutReady();
        } finally {controller.lock.unlock();}
    }

    /**
     * These queries read the view manager under the lock and change nothing, not even the cached
     * viewport.
     */
    public boolean canGoToPreviousPage() {
        controller.lock.lock();
        try {
            return controller.getViewManager().navigation.canGoToPreviousPage();
        } finally {controller.lock.unlock();}
    }

    public boolean canGoToNextPage() {
        controller.lock.lock();
        try {
            return controller.getViewManager().navigation.canGoToNextPage();
        } finally {controller.lock.unlock();}
    }

    public Element getElementAt(Point location) {
        controller.lock.lock();
        try {
            // The touch point is shifted 30 pixels up before testing, so a tap at (100, 230) is
            // checked as (100, 200). The first rectangle in elementBounds that contains it wins.
            Point adjustedLocation = new Point(location.x, location.y
                - 30);
            // elementBounds is read without a null check, so a viewport must have been loaded
            // since construction or since onBookClosed.
            for (int i = 0; i < elementBounds.length; i++) {
                Rectangle elementBound = elementBounds[i];
                if (elementBound.contains(adjustedLocation)) {
                    // Returns a fresh MobiElement carrying only screen bounds, not the laid-out
                    // object itself.
                    return elementFromBounds(elementBound);
                }
            }
            return null;
        } finally { controller.lock.unlock(); }
    }

    public boolean isElementVisible(Element element) {
        controller.lock.lock();
        try {
            // Only the element's first bounds rectangle (index 0) is tested. Any overlap with a
            // laid-out rectangle counts as visible.
            Rectangle elementBound = element.getBounds(0);
            for (int i = 0; i < elementBounds.length; i++) {
                if (elementBounds[i].intersects(elementBound)) {
                    return true;
                }
            }
            return false;
        } finally { controller.lock.unlock(); }
    }

    /**
     * As in the other methods, the lock here is released in a finally block.
     */
    public Element getEdgeElement(boolean start) {
        Element element = null;
        controller.lock.lock();
        try {
        // An empty layout returns null. Otherwise the first rectangle (for start) or the last (for
        // end) becomes the element.
        if (elementBounds.length > 0) {
            int index = -1;
            if (start) {
                index = 0;
            } else {
                index = elementBounds.length - 1;
            }
            element = elementFromBounds(elementBounds[index]);
        }
        } finally { controller.lock.unlock(); }
        return element;

    }

    public boolean canSelect(Element element) {
        controller.lock.lock();
        try {
            // The element is mapped back to view-relative bounds with getElementBounds, and the
            // view manager is asked for a selectable there. No selectable means false.
            BookViewManager_Amazon.MobiSelectable selectable = controller.getViewManager().getSelectableAt(
                    getElementBounds(element));
            return (selectable != null) && selectable.isSelectable();
        } finally { controller.lock.unlock(); }
    }

    public boolean canHighlight(Element element) {
        controller.lock.lock();
        try {
            // Same lookup as canSelect, but this one asks isHighlightable.
            BookViewManager_Amazon.MobiSelectable selectable = controller.getViewManager()
                    .getSelectableAt(getElementBounds(element));
            return (selectable != null) && selectable.isHighlightable();
        } finally { controller.lock.unlock(); }
    }

    public boolean canPageLeft(Element element) {
        controller.lock.lock();
        try {
            // Asks the highlighter about direction code 0, which pageLeft then moves by.
            // canPageRight and pageRight use code 2.
            return controller.getViewManager().highlighter.canMove(0);
        } finally { controller.lock.unlock(); }
    }

    public boolean canPageRight(Element element) {
        controller.lock.lock();
        try {
            return controller.getViewManager().highlighter.canMove(2);
        } finally { controller.lock.unlock(); }
    }

    public boolean pageLeft(Element element) {
        controller.lock.lock();
        try {
            // canPageLeft takes controller.lock again while it is already held here. A refused
            // move returns false without touching the highlighter or the cached viewport.
            if (!canPageLeft(element)) {
                return false;
            }
            controller.getViewManager().highlighter.move(0);
            return true;
        } finally { controller.lock.unlock(); }
    }

    public boolean pageRight(Element element) {
        controller.lock.lock();
        try {
            if (!canPageRight(element)) {
                return false;
            }
            controller.getViewManager().highlighter.move(2);
            return true;
        } finally { controller.lock.unlock(); }
    }

    // ////////////////////////////////////////////////////////////////
    // /// INTERNAL STUFF
    // ////////////////////////////////////////////////////////////////

    private void moveToPosition(int offset) {
        // Shared jump sequence: resume utilities, set the pre-layout delay, go to the offset, then
        // drop the cached viewport so the viewport and element bounds are rebuilt from the new
        // page.
        prepareNavigation();
        controller.setPrelayoutDelay(jumpDelayMillis);
        controller.getViewManager().gotoPosition(offset);
        invalidateViewport();
    }

    private void prepareNavigation() {
        // Most navigating methods call this first, so the controller resumes its utilities before
        // the view manager moves.
        controller.resumeUtilities();
    }

    public void invalidateViewport() {
        controller.lock.lock();
        try {
            // Only the reference is cleared. elementBounds keeps the old layout until
            // createViewport next loads a viewport.
            reflowViewport = null;
        } finally { controller.lock.unlock(); }
    }

    private void loadViewport() {
        // Bounds and viewport are fetched together, so element lookups match the viewport that was
        // just built.
        elementBounds = controller.getViewManager().getElementRectangles();
        reflowViewport = MobiReflowViewport.create(controller);
    }
    
    @Override
    public Position getCurrentPosition() {
        controller.lock.lock();
        try {
            // The current position is the start position of the viewport returned by getViewport.
            return getViewport().getStartPosition();
        } finally { controller.lock.unlock(); }
        
    }


    private Element elementFromBounds(Rectangle elementBound) {
        // Copies the rectangle so elementBounds itself is not shifted, then adds the view's
        // origin. A bound (10, 20, 50, 12) in a view at (0, 40) becomes (10, 60, 50, 13) once the
        // extra pixel is added.
        Rectangle bounds = new Rectangle(elementBound);
        Rectangle viewBounds = controller.getView().getBounds();
        bounds.x += viewBounds.x;
        bounds.y += viewBounds.y;

        // one pixel taller; getElementBounds takes it off again
        bounds.height++;

        // The element carries only its bounds; its other constructor arguments are null or 0.
        MobiElement e = new MobiElement(null, null, null, 0);
        e.setBounds(new Rectangle[] {bounds});
        return e;
    }

    private Rectangle getElementBounds(Element element) {
        // Reverses elementFromBounds using the element's first rectangle: (10, 60, 50, 13) in a
        // view at (0, 40) gives back (10, 20, 50, 12).
        Rectangle bounds = new Rectangle(element.getBounds(0));
        Rectangle viewBounds = controller.getView().getBounds();
        bounds.x -= viewBounds.x;
        bounds.y -= viewBounds.y;

        // undoes the extra pixel added in elementFromBounds
        bounds.height--;
        return bounds;
    }

    /**
     * Drops the viewport and disposes the navigator.
     * */
    @Override
    public void dispose() {
        // elementBounds is left as it is here; onBookClosed is what clears it.
        reflowViewport = null;
        super.dispose();
    }
    
    /** After the book is closed, nothing laid out for it is kept. */
    public void onBookClosed() {
        // After this, element lookups need a new viewport load, because getElementAt,
        // isElementVisible and getEdgeElement read elementBounds directly.
        invalidateViewport();
        elementBounds = null;
    }

    /**
     * Cleared by the controller when the saved reading location could not be restored at open.
     * Nothing in this navigator reads it; it is kept for callers that ask.
     */
    private volatile boolean useUserPosition = true;

    public void setUseUserPosition(boolean use) { useUserPosition = use; }

    public boolean isUseUserPosition() { return useUserPosition; }

    public IPosition getCurrentIPosition() {
      // The Position is returned as the IPosition it also implements.
      return getCurrentPosition();
    }

    /** Goes to the position the location starts at. */
    public void goToLocation(int location) {
        controller.lock.lock();
        try {
            // The location number is turned into a text offset by
            // BookViewManager_Amazon.getLocationPosition and then jumped to with the usual
            // pre-layout delay.
            moveToPosition(BookViewManager_Amazon.getLocationPosition(location));
        } finally { controller.lock.unlock(); }
    }

    // BookNavigator's members under this navigator's names.
    public void goToPosition(Position position) { jumpToPosition(position); }
    /** Page index n is the page labelled n + 1. */
    public void goToPageIndex(int pageIndex) { goToPageLabel(Integer.toString(pageIndex + 1)); }
    /**
     * These forwarders add no locking or checks of their own; the methods they call do that.
     */
    public boolean navigateToLink(Link link) { return followLink(link); }
    public void navigateToTocEntry(TableOfContentsEntry tocEntry) { goToTocEntry(tocEntry); }
    /** Mobi links go by link id; there are no named anchors to follow. */
    public void navigateToAnchor(String anchor) { }
    protected void turnToPreviousPage() { goToPreviousPage(); }
    protected boolean turnToNextPage() { return goToNextPage(); }
    /** The view manager pages by position, not by a page offset in the chapter. */
    public void setPageOffset(int currentPage) { }
    public void goToBookEnd() { goToLastPosition(); }
    /**
     * Both report true exactly when the view manager says no previous page can be turned to.
     */
    public boolean isAtStart() { return !canGoToPreviousPage(); }
    public boolean isFirstPage() { return !canGoToPreviousPage(); }
    public boolean hasNextPage() { return canGoToNextPage(); }
    /** Reflowed text shows one page at a time. */
    public boolean setTwoPageView(boolean twoPageView) { return false; }
    /**
     * A square viewport counts as portrait, since only a strictly wider one is landscape.
     */
    public boolean isLandscape() { Viewport v = getViewport(); return v.getWidth() > v.getHeight(); }
    public void refreshLayout() { invalidateViewport(); }
    /** The font size, not a scale, sets the size of reflowed text. */
    public void setScale(int scale) { }
    public void navigateToGuideItem(com.amazon.ebook.booklet.reader.sdk.content.GuideItem guideItem) { goToGuideItem(guideItem); }
    /**
     * No optional features are advertised; the array is empty, not null.
     */
    public String[] getSupportedFeatures() { return new String[0]; }
    /**
     * Loaded means the view manager reports its layout as ready.
     */
    public boolean isLoaded() { return isLayoutReady(); }
    public boolean navigateToIndexItem(IndexItem indexItem) { return goToIndexItem(indexItem); }
}
