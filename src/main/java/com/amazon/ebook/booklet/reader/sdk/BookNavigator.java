package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.annotation.personal.EndReadingLocation;
import com.amazon.ebook.booklet.reader.sdk.content.AVLIntervalTree;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.GuideItem;
import com.amazon.ebook.booklet.reader.sdk.content.IndexItem;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.event.BookCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.exception.CoreServiceException;
import com.amazon.ebook.booklet.reader.sdk.internal.PageInserterViewport;
import com.amazon.ebook.booklet.reader.sdk.ui.PageInserter;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.reader.commons.interfaces.IBookNavigator;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base navigator shared by book formats. It keeps the marked reading position, the page inserters
 * shown between book pages, the text-selection state and the end-of-book checks. Subclasses supply
 * the layout and the actual page turns.
 */
public abstract class BookNavigator implements IBookNavigator, Selection {

    private static final Log LOG = Log.getLogger("BookNavigator");
    private static final LogMessage erlErrorMessage = new LogMessage("ERLError");
    private Map inserterMap; // Position to List of PageInserter
    /**
     * Non-null only while an inserter page is on screen. getViewport then returns it instead of a
     * book viewport.
     */
    private PageInserterViewport currentInserterViewport;
    /**
     * Kept sorted ascending by registerPageInserter so that showInserterAt can binary-search it. A
     * position registered by several inserters appears once per registration.
     */
    private Position[] insertionPositions;
    private Position markedPosition;
    private Date markedTime;
    protected Element initialStartElement;
    protected Element initialEndElement;
    protected Element currentStartElement;
    protected Element currentEndElement;
    private AVLIntervalTree intervalTree;
    private Point point = null;
    protected boolean selectionReversed;
    protected boolean selectionActive;
    private boolean selectionCollapsed;
    /**
     * The viewport seen before the most recent previousPage or nextPage. isPositionBetweenPages
     * needs it, and clearMarks resets it.
     */
    private Viewport lastViewport;

    public BookNavigator() {
        insertionPositions = new Position[0];
        this.selectionReversed = false;
        this.selectionActive = false;
        this.selectionCollapsed = false;
        intervalTree = new AVLIntervalTree();
    }

    /**
     * Mark current position. Position can be later retrieved.
     */
    public void markPosition() {
        markedPosition = getCurrentPosition();
        markedTime = new Date();
    }

    /**
     * Retrieve starting position marker.
     *
     * @return The position of the previously marked starting position.
     */
    public Position getMarkedPosition() {
        if (null == markedPosition) {
            LOG.error("Attempting to retrieve starting position without ever marking it");
            // Never returns null: a navigator that was never marked falls back to the current
            // position.
            return getCurrentPosition();
        } else {
            return markedPosition;
        }
    }

    /**
     * Return the time stamp of the when the position marker was last called.
     *
     * @return Date of last position mark.
     */
    public Date getMarkedTime() {
        if (null == markedTime) {
            LOG.error("Attempting to retrieve starting time without ever marking it");
            // Falls back to the current time, with a new Date on each call, so repeated calls
            // without a mark return different values.
            return new Date();
        } else {
            return markedTime;
        }
    }

    /**
     * If the point stored in the BookNavigator, return that point. Otherwise, just return null.
     *
     * @return a point in the BookNavigator.
     */
    public java.awt.Point getPoint() {
        return point;
    }

    /**
     * Set a point in the BookNavigator.
     *
     * @param p
     *            Position of point to set.
     */
    public void setPoint(java.awt.Point p) {
        if (point == null) {
            point = new java.awt.Point();
        }

        // Keeps the caller's instance, so later changes to p show through getPoint. Passing null
        // clears the point.
        point = p;
    }

    public abstract Book getBook();

    public abstract void goToPosition(Position position);

    /**
     * A method which can be used to follow up for any position anchors.
     *
     * @param position
     *            The position containing an anchor.
     * @param anchor
     *            The anchor to go to on the position.
     */
    public void onPositionAnchor(Position position, String anchor) {

    }

    public abstract void goToPageIndex(int pageIndex);

    public abstract boolean navigateToLink(Link link);

    public final Viewport getViewport() {
        // Without an inserter, every call asks the subclass for a viewport through createViewport.
        if (currentInserterViewport == null)
            return createViewport();
        return currentInserterViewport;
    }

    /**
     * Create the viewport for this navigator.
     *
     * @return the viewport.
     */
    protected abstract Viewport createViewport();

    public boolean hasSpreadLayout() {
        return false;
    }

    // goto the given table of contents entry
    public abstract void navigateToTocEntry(TableOfContentsEntry tocEntry);

    /*
     * goto the end position of the annotation
     */
    public void goToAnnotation(Annotation annotation) {
        goToPosition(annotation.getEndPosition());
    }

    public abstract void navigateToAnchor(String anchor);

    /**
     * Notifies the navigator of a column change.
     *
     * @param columnNumber
     *            The column viewed.
     */
    public void onColumnChanged(int columnNumber) {
    }

    public abstract void firstPage();

    /** Whether the navigator still stands where the book was opened (periodicals clear it once reading begins). */
    private boolean initialPosition = true;

    public void setInitialPosition(boolean initial) { initialPosition = initial; }

    /** Reading starts at the entry (the article chosen on a periodical's home view): the navigator goes to it. */
    public void setStartEntry(com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry entry) { goToEntry(entry); }

    /**
     * Paging backward. Inside an inserter sequence, this steps to the previous inserter at the
     * same position. At the first inserter it leaves inserter mode without turning the book page.
     * Otherwise it turns the book page and then looks for an inserter on the new page.
     */
    public final void previousPage(ReaderSDK readerSDK) {
        // Recorded before anything changes, so isPositionBetweenPages can compare against the page
        // just left.
        lastViewport = getViewport();
        if (currentInserterViewport != null) {
            final List inserters = (List) inserterMap.get(currentInserterViewport
                    .getInsertPosition());
            if (currentInserterViewport.getIndex() > 0) {
                int new_index = currentInserterViewport.getIndex() - 1;
                final ReaderUIContext readerUIContext = ((PageInserter) inserters.get(new_index))
                        .createUiContext(currentInserterViewport.getInsertPosition(), 1);
                try {
                    if (readerSDK != null) {
                        readerSDK.getReaderUI().showInserter(readerUIContext);
                    } else {
                        throw new CoreServiceException("Failed loading ReaderSDK");
                    }
                    // The inserter viewport is replaced only after showInserter succeeds. On
                    // ReaderException the previous one stays current.
                    currentInserterViewport = new PageInserterViewport(getBook(),
                            currentInserterViewport.getInsertPosition(),
                            currentInserterViewport.getStartPosition(),
                            currentInserterViewport.getEndPosition(), new_index, readerUIContext);
                } catch (ReaderException e) {
                    LOG.error("Could not show page inserter", e);
                }
            } else {
                // Cleared before the null check, so a missing ReaderSDK still leaves inserter
                // mode.
                currentInserterViewport = null;
                if (readerSDK != null) {
                    readerSDK.getReaderUI().hideInserter();
                } else {
                    // This is outside the try, so a missing ReaderSDK reaches the caller as a
                    // RuntimeException instead of being logged.
                    throw new RuntimeException(new CoreServiceException("Failed loading ReaderSDK"));
                }
            }
        } else {
            turnToPreviousPage();
            showInserterAt(1, readerSDK);
        }
    }

    /**
     * Subclasses must implement this method and go to the previous page.
     */
    protected abstract void turnToPreviousPage();

    /**
     * Paging forward. This steps through the inserters at the current position, and after the last
     * one it leaves inserter mode and turns the book page. Outside inserter mode, an inserter on
     * the current page takes precedence over turning.
     */
    public final boolean nextPage(ReaderSDK readerSDK) {
        // Recorded before anything changes, as in previousPage.
        lastViewport = getViewport();
        if (currentInserterViewport != null) {
            final List inserters = (List) inserterMap.get(currentInserterViewport
                    .getInsertPosition());
            // Example: with three inserters, indexes 0 and 1 advance to the next inserter, and
            // index 2 leaves inserter mode.
            if (currentInserterViewport.getIndex() < inserters.size() - 1) {
                int new_index = currentInserterViewport.getIndex() + 1;
                final ReaderUIContext readerUIContext = ((PageInserter) inserters.get(new_index))
                        .createUiContext(currentInserterViewport.getInsertPosition(), 2);
                try {
                    if (readerSDK != null) {
                        readerSDK.getReaderUI().showInserter(readerUIContext);
                    } else {
                        throw new CoreServiceException("Failed loading ReaderSDK");
                    }
                    currentInserterViewport = new PageInserterViewport(getBook(),
                            currentInserterViewport.getInsertPosition(),
                            currentInserterViewport.getInsertPosition(),
                            currentInserterViewport.getStartPosition(), new_index, readerUIContext);
                    // true here means the display moved to another inserter, not that the book
                    // page turned.
                    return true;
                } catch (ReaderException e) {
                    LOG.error("Could not show page inserter", e);
                    return false;
                }
            } else {
                currentInserterViewport = null;
                boolean nextPageResult = turnToNextPage();
                if (readerSDK != null) {
                    // The inserter UI is hidden only when the book page actually turned.
                    if (nextPageResult) {
                        readerSDK.getReaderUI().hideInserter();
                    }
                } else {
                    throw new RuntimeException(new CoreServiceException("Failed loading ReaderSDK"));
                }
                return nextPageResult;
            }
        } else {
            // Showing an inserter returns false, because the book page did not turn. The book
            // advances only when there is no inserter to show.
            boolean showInserter = showInserterAt(2, readerSDK);
            if (!showInserter) {
                return turnToNextPage();
            }
            return false;
        }
    }

    /**
     * Implemented by subclasses, this should go the next page.
     * 
     * @return true or false, depending on whether the navigator was able to go to the next page.
     */
    protected abstract boolean turnToNextPage();

    // direction is 1 when paging backward and 2 when paging forward
    private boolean showInserterAt(int direction, ReaderSDK readerSDK) {
        // Binary search for the smallest insertion position p with viewport end < p <= viewport
        // start. Example: positions [10, 20, 30], end 15, start 25. k=1 finds 20 and searches
        // left; k=0 finds 10 <= 15 and moves right; so closestHit is 20.
        Position closestHit = null;
        if (insertionPositions.length > 0) {
            Viewport viewport = getViewport();
            for (int i = 0, j = insertionPositions.length; i < j;) {
                // Parsed as (i + j) >> 1, since + binds tighter than >>.
                int k = i + j >> 1;
                if (insertionPositions[k].compareTo(viewport.getEndPosition()) <= 0) {
                    i = k + 1;
                } else if (insertionPositions[k].compareTo(viewport.getStartPosition()) > 0) {
                    j = k;
                } else {
                    // Keeps searching left so that the lowest matching position wins.
                    closestHit = insertionPositions[k];
                    j = k;
                }
            }
        }
        if (closestHit != null) {
            List insertersAtPosition = (List) inserterMap.get(closestHit);
            if (insertersAtPosition == null || insertersAtPosition.size() == 0)
                return false;
            // Forward entry starts at the first inserter for the position, backward entry at the
            // last.
            int new_index = (direction == 2) ? 0 : insertersAtPosition
                    .size() - 1;
            Position startPosition = null;
            Position endPosition = null;
            // Read while no inserter viewport is current, so getViewport returns a book viewport
            // here.
            if (direction == 2) {
                startPosition = closestHit;
                endPosition = getViewport().getStartPosition();
            } else {
                startPosition = getViewport().getEndPosition();
                endPosition = closestHit;
            }
            final ReaderUIContext readerUIContext = ((PageInserter) insertersAtPosition
                    .get(new_index))
                    .createUiContext(closestHit, direction);
            try {
                if (readerSDK != null) {
                    readerSDK.getReaderUI().showInserter(readerUIContext);
                } else {
                    throw new CoreServiceException("Failed loading ReaderSDK");
                }
                // Set only after showInserter succeeds, so a failure leaves the navigator out of
                // inserter mode.
                currentInserterViewport = new PageInserterViewport(getBook(), closestHit,
                        startPosition, endPosition, new_index, readerUIContext);
                return true;
            } catch (ReaderException e) {
                LOG.error("Could not show pager inserter", e);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Set which page on the current chapter is being viewed.
     *
     * @param currentPage
     *            The page number to view.
     */
    public abstract void setPageOffset(int currentPage);

    public abstract void goToBookEnd();

    /**
     * Falls back to the book end when there is no ERL, when it cannot be read, or when it carries
     * no position.
     */
    public void goToEndReadingLocation() {
        EndReadingLocation erl = readEndReadingLocation();
        if (erl != null && erl.getPosition() != null) {
            goToPosition(erl.getPosition());
        } else {
            goToBookEnd();
        }
    }

    private EndReadingLocation readEndReadingLocation() {
        EndReadingLocation erl = null;

        try {
            // The "erl" side-car file is cast to EndReadingLocation. A read failure is logged and
            // treated as no ERL.
            erl = (EndReadingLocation) getBook().getSideCarManager().getSideCarFile("erl");
        } catch (InvalidSideCarFileException e) {
            LOG.logError(erlErrorMessage, null, "Failed to read ERL", e);
        }

        return erl;
    }

    public abstract boolean isAtStart();

    public abstract boolean setTwoPageView(boolean twoPageView);

    public abstract boolean isLandscape();

    public abstract void refreshLayout();

    public abstract void setScale(int scale);

    public abstract void navigateToGuideItem(GuideItem guideItem);

    public abstract String[] getSupportedFeatures();

    public abstract boolean isLoaded();

    public boolean navigateToIndexItem(IndexItem indexItem) {
        return false;
    }

    public boolean supportsSearch() {
        return false;
    }

    public abstract boolean isFirstPage();

    public abstract boolean hasNextPage();

    public boolean onElementLongPress(Element hit) {
        return false;
    }

    public boolean onElementFlick(Element hit) {
        return false;
    }

    public boolean onElementDoubleTap(Element hit) {
        return false;
    }

    public boolean onElementDrag(Element hit) {
        return false;
    }

    public boolean onElementSwipe(Element hit) {
        return false;
    }

    public boolean onElementPinch(Element hit) {
        return false;
    }

    public boolean onElementHover(Element hit) {
        return false;
    }

    public boolean onElementFocus(Element hit) {
        return false;
    }

    public boolean onElementRelease(Element hit) {
        return false;
    }

    public boolean supportsAnnotations() {
        return false;
    }

    /** Forgets every registered inserter, before a book's inserters are registered again. */
    public void clearPageInserters() {
        insertionPositions = new Position[0];
        inserterMap = null;
        currentInserterViewport = null;
    }

    public void addPageInserter(PageInserter pageInserter) {
        registerPageInserter(pageInserter);
    }

    /**
     * Merges the inserter's positions into the sorted array and appends the inserter to each
     * position's list. List order is the order in which inserters are paged through. Null or empty
     * positions register nothing.
     */
    public void registerPageInserter(PageInserter pageInserter) {
        Position[] positions = pageInserter.getInsertPositions(getBook());
        if (positions == null || positions.length == 0)
            return;
        int insertIndex = 0;
        Position[] oldPositions = insertionPositions;
        insertionPositions = new Position[oldPositions.length + positions.length];
        if (oldPositions.length > 0) {
            insertIndex = oldPositions.length;
            System.arraycopy(oldPositions, 0, insertionPositions, 0, oldPositions.length);
        }
        System.arraycopy(positions, 0, insertionPositions, insertIndex, positions.length);
        // Re-sorted by Position.compareTo after each merge; showInserterAt depends on this order.
        Arrays.sort(insertionPositions);

        for (int i = 0; i < positions.length; i++) {
            // The map is created on first use. Before that, the position array is empty, so
            // showInserterAt never reads a null map.
            if (inserterMap == null) {
                inserterMap = new HashMap();
            }
            List insertersAtPosition = (List) inserterMap.get(positions[i]);
            if (insertersAtPosition == null) {
                insertersAtPosition = new ArrayList();
                inserterMap.put(positions[i], insertersAtPosition);
            }
            insertersAtPosition.add(pageInserter);
        }
    }

    /**
     * Starts a selection from two hit elements. A null hit leaves the selection inactive and keeps
     * any previous elements. The selection is active right away only when both hits are the same
     * element, which also marks it as collapsed.
     */
    public void beginSelection(Element hit, Element hit2) {
        if (hit == null || hit2 == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("returning from selectBegin with null position: ");
            }
            this.selectionActive = false;
            return;
        }
        this.initialStartElement = hit;
        this.initialEndElement = hit2;
        this.selectionActive = this.initialStartElement == this.initialEndElement;
        this.selectionCollapsed = this.selectionActive;
        // Drops the elements recorded for the previous selection before the first update.
        intervalTree.clear();
        updateSelection(hit, hit2);
    }

    /**
     * Returns whether a selection is active after applying the new boundaries.
     */
    public boolean updateSelection(final Element startElement, final Element endElement) {
        Element newStartElement = startElement;
        Element newEndElement = endElement;

        // A null boundary keeps the side where the selection began.
        if (newStartElement == null) {
            newStartElement = this.initialStartElement;
        }

        if (newEndElement == null) {
            newEndElement = this.initialEndElement;
        }

        if (newStartElement == null || newEndElement == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("returning from selectUpdate with null position");
            }
            return false;
        }

        // An unchanged pair returns false without touching the flags, even while a selection is
        // active.
        if (this.currentStartElement != null && this.currentEndElement != null
                && this.currentStartElement.equals(newStartElement)
                && this.currentEndElement.equals(newEndElement)) {
            return false;
        }

        this.currentStartElement = newStartElement;
        this.currentEndElement = newEndElement;

        // Direction comes from where the start boundary now lies compared with where it began:
        // earlier means reversed, later means forward. The flags stay unchanged when there is no
        // initial start element.
        if (this.currentStartElement != null && this.initialStartElement != null) {
            int startBoundarySlidOff = this.currentStartElement.getStartPosition().compareTo(
                    this.initialStartElement.getStartPosition());
            if (startBoundarySlidOff == 0) {
                if (this.currentEndElement != null && this.initialEndElement != null) {
                    int endBoundarySlidOff = this.currentEndElement.getEndPosition().compareTo(
                            this.initialEndElement.getEndPosition());
                    // Both boundaries are back where they began, so the selection is active only
                    // if it began collapsed.
                    if (endBoundarySlidOff == 0) {
                        this.selectionActive = selectionCollapsed;
                    } else {
                        this.selectionActive = true;
                    }
                }

                this.selectionReversed = false;
            } else if (startBoundarySlidOff < 0) {
                this.selectionReversed = true;
                this.selectionActive = true;
            } else {
                this.selectionReversed = false;
                this.selectionActive = true;
            }
        }

        return this.selectionActive;
    }

    public void addSelectedElement(Element element) {
        intervalTree.add(element);
    }

    /**
     * Returns null when no selection is active. Only elements passed to addSelectedElement since
     * the last beginSelection or clearSelection can be returned.
     */
    public List getSelectedElements() {
        if (getSelectionStart() == null || getSelectionEnd() == null)
            return null;
        return intervalTree.query(Interval.of(
                getSelectionStart().getEndPosition(),
                getSelectionEnd().getStartPosition()));
    }

    /**
     * Resets every selection field, including the collapsed flag that beginSelection sets.
     */
    public void clearSelection() {
        this.initialStartElement = null;
        this.initialEndElement = null;
        this.currentStartElement = null;
        this.currentEndElement = null;
        this.selectionReversed = false;
        this.selectionActive = false;
        this.selectionCollapsed = false;
        intervalTree.clear();
    }

    /** Clears the selection and, when asked, repaints the reader so it disappears from the page. */
    public void clearSelection(boolean repaint) {
        clearSelection();
        if (repaint) {
            com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI.readerSdk().getReaderUI().repaintReader();
        }
    }

    /**
     * Returns null whenever no selection is active.
     */
    public Element getSelectionStart() {
        if (!selectionActive)
            return null;
        return selectionReversed ? currentEndElement : initialEndElement;
    }

    public Element getSelectionEnd() {
        if (!selectionActive)
            return null;
        return selectionReversed ? initialStartElement : currentStartElement;
    }

    public Position getSelectionStartPosition() {
        // Returns null when the relevant boundary element is missing. Unlike getSelectionStart,
        // this does not check whether a selection is active.
        return selectionReversed ? (currentEndElement != null ? currentEndElement.getEndPosition()
                : null)
                : (currentStartElement != null ? currentStartElement.getStartPosition() : null);
    }

    public boolean isSelectionReversed() {
        return selectionReversed;
    }

    /**
     * Whether the nearest-element lookup at the point snaps to the nearest element within the
     * selection delta (the click map's filtered lookup); by default the neighbours are taken as found.
     */
    public boolean getNearestDirection(java.awt.Point p) {
        return false;
    }

    private Object selectionDialog;

    /** The dialog that shows the selection (the reader's selection dialog registers itself). */
    public void registerSelectionDialog(Object dialog) {
        this.selectionDialog = dialog;
    }

    /** Where the selection was made (its annotation metadata); none kept here, the note editor starts a fresh one. */
    public com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata getSelectionContext() {
        return null;
    }

    /** Read-aloud highlighting of the page's elements: off unless a reading navigator turns it on. */
    public boolean isHighlightingAllElements() {
        return false;
    }

    public boolean isHighlightingSingleElement() {
        return false;
    }

    /** The index of the element highlighted singly; -1 for none. */
    public int getHighlightedElementIndex() {
        return -1;
    }

    /** True when a page can be turned from here (a next or a previous page exists). */
    public boolean isPageTurnAvailable() {
        return hasPreviousPage() || !isLastPage();
    }

    /** Selects the one element (a selection that starts and ends on it); true if a selection is active. */
    public boolean select(Element element) {
        beginSelection(element, element);
        return hasSelection();
    }

    public boolean hasSelection() {
        return selectionActive;
    }
    
    public abstract Position getCurrentPosition();

    public Viewport getPrimaryViewport() { return getViewport(); }

    /** Clears the highlighted hit (the selection). */
    public void clearHighlights() { clearSelection(); }

    /** The book reads left to right (true without a book). */
    public boolean isLeftToRight() { Book book = getBook(); return book == null || book.isLeftToRight(); }

    /** The book's text runs horizontally (true without a book). */
    public boolean isHorizontal() { Book book = getBook(); return book == null || book.isHorizontal(); }

    /** The two ends of the selection (null entries without a selection). */
    public Element[] getSelectionElements() { return new Element[] { getSelectionStart(), getSelectionEnd() }; }

    /** The navigator shows one page at a time, reversed for right-to-left books. */
    public PageLayout getPageLayout() { return new PageLayout(false, !isLeftToRight()); }

    /** The elements of the navigator's pages are laid out with their text, so nothing is left to prepare. */
    public void prepareElement(Element element) {
    }

    /** The reading position as the viewport shown (what the progress bar words as a percentage). */
    public Viewport getReadingPosition() {
        return getViewport();
    }

    public List getHighlights() {
        return null;
    }

    public Element getElementAt(Point point) {
        return null;
    }

    public boolean isElementSelected(Element element) {
        return findElementFor(element) != null;
    }

    public boolean[] getCharacterSelection(Element element) {
        // By default every character is selected. The array length equals the element's character
        // count, so an element with zero characters gives an empty array.
        boolean[] selectedCharacters = new boolean[element.getCharacterCount()];
        Arrays.fill(selectedCharacters, true);
        return selectedCharacters;
    }

    /**
     * Get an {@link Element} next or before the currently selected one.
     *
     * @param forward
     *            True if it is the next element in the active selection, or false if it is the
     *            previous.
     * @return The element requested, null by default.
     */
    public Element findElement(boolean forward) {
        return null;
    }

    /**
     * Process touch event.
     * 
     * @param x
     *            x location of touch event.
     * @param y
     *            y location of touch event.
     * @param pressed
     *            whether the touch is pressed.
     */
    public void onTouch(int x, int y, boolean pressed) {
    }

    /**
     * On zoom.
     * 
     * @param scaleFactor
     *            scale factor to zoom in or out.
     * @param x
     *            x location to zoom relative to.
     * @param y
     *            y location to zoom relative to.
     * @param isGesture
     *            true if the zoom is a gesture.
     */
    public void onZoom(double scaleFactor, int x, int y, boolean isGesture) {
    }

    public boolean onScroll(boolean horizontalScroll, double xVectorChange, double yVectorChange,
            boolean isStart) {
        return false;
    }

    public void onGesture(ReaderSDK readerSdk, boolean vertical, double scaleFactor, double scaleDiff,
            int multiplier1, int multiplier2, int polarity, int fingerCount, boolean singleFinger) {
    }

    public boolean supportsZoom() {
        return false;
    }

    public boolean supportsRotation() {
        return false;
    }

    public void onViewportChanged() {
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
    }

    public boolean isFullScreen() {
        return false;
    }

    /**
     * Get the selected index.
     *
     * @return the selected index. This is defaulted to -1.
     */
    public int getSelectedIndex() {
        return -1;
    }

    public boolean isScrolling() {
        return false;
    }

    public boolean isZooming() {
        return false;
    }

    /**
     * 
     * @param position
     * @return true if the position is in current viewport. Otherwise return false.
     */
    public boolean isPositionOnPage(Position position) {
        return false;
    }

    /**
     * 
     * @return the element in the document which matches the given element, or null if unable to
     *         find it.
     */
    public Element findElementFor(Element position) {
        return null;
    }

    /**
     * 
     * @return the metadata for the currently selected annotation, or null if nothing is selected.
     */
    public AnnotationMetadata getAnnotationMetadata() {
        return null;
    }

    /**
     * Get annotation metadata for a user selection.
     * 
     * @return the metadata for given position range.
     */
    public AnnotationMetadata getAnnotationMetadataFor(Position startPosition, Position endPosition) {
        return null;
    }

    public AnnotationMetadata getAnnotationMetadata(Position startPosition, Position endPosition) {
        return getAnnotationMetadataFor(startPosition, endPosition);
    }

    /**
     * Let the book navigator handle a point tap.
     * 
     * @param p
     *            The point to tap on.
     * @return true if the tap was handled. Otherwise false.
     */
    public boolean onPointTap(Point p) {
        return false;
    }

    /* Last word position of the book, or its last position if there is none */
    private Position getDefaultEndPosition() {
        Book book = getBook();
        Position defaultEndPosition = null;
        Position lastWordPos = book.getLastWordPosition();
        if (lastWordPos != null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Using last word as ERL");
            }
            defaultEndPosition = lastWordPos;
        } else {
            if (Log.isDebugEnabled()) {
                LOG.debug("Using last position as ERL");
            }
            defaultEndPosition = book.getLastPosition();
        }

        return defaultEndPosition;
    }

    /**
     * Returns false for null. Both bounds are inclusive, so a position on the edge of the viewport
     * counts as on screen.
     */
    private boolean isPositionOnScreen(Position pos) {
        if (pos == null) {
            return false;
        }

        Viewport currentViewPort = getViewport();
        Position currentStartPos = currentViewPort.getEndPosition();
        Position currentEndPos = currentViewPort.getStartPosition();

        if ((pos.compareTo(currentStartPos) >= 0) && (pos.compareTo(currentEndPos) <= 0)) {
            return true;
        }

        return false;
    }

    /**
     * Checks whether the position lies strictly between the viewport before the last page turn and
     * the current one. Returns false before any turn and after clearMarks.
     */
    private boolean isPositionBetweenPages(Position pos) {
        if (lastViewport == null || pos == null) {
            return false;
        }

        Viewport currentViewPort = getViewport();
        Position beforePos = lastViewport.getStartPosition();
        Position afterPos = currentViewPort.getEndPosition();

        if ((pos.compareTo(beforePos) > 0) && (pos.compareTo(afterPos) < 0)) {
            return true;
        }

        return false;
    }

    private Position getEndReadingPosition() {
        Position endPosition = null;
        EndReadingLocation erlLocation = readEndReadingLocation();

        // An ERL whose position is null yields null here, without the default end position. The
        // default applies only when there is no ERL at all.
        if (erlLocation != null) {
            endPosition = erlLocation.getPosition();
        } else {
            endPosition = getDefaultEndPosition();
        }

        return endPosition;
    }

    /**
     * Checks in order: ERL on screen, ERL between the last two pages, then last page. Returns null
     * when none applies.
     */
    public BookCompleteHandler.BookCompleteEventSource getBookCompleteSource() {
        BookCompleteHandler.BookCompleteEventSource source = null;
        Position pos = getEndReadingPosition();

        if (pos != null) {
            if (isPositionOnScreen(pos)) {
                source = BookCompleteHandler.BookCompleteEventSource.ERL;
            } else if (isPositionBetweenPages(pos)) {
                source = BookCompleteHandler.BookCompleteEventSource.ERL_BETWEEN_PAGES;
            }
        }

        if (source == null && isLastPage()) {
            source = BookCompleteHandler.BookCompleteEventSource.LAST_PAGE;
        }

        return source;
    }

    /**
     * A null end position makes both checks false.
     */
    protected boolean isEndReached() {
        Position pos = getEndReadingPosition();
        return isPositionOnScreen(pos) || isPositionBetweenPages(pos);
    }

    public boolean isLastPage() {
        return !hasNextPage();
    }

    public boolean shouldShowBookComplete() {
        return isEndReached() || isLastPage();
    }

    /**
     * Also drops lastViewport, so the between-pages check stays false until the next page turn.
     */
    public void clearMarks() {
        markedPosition = null;
        lastViewport = null;
        markedTime = null;
    }

    /**
     * Adapter for IBookNavigator that returns the same viewport as getViewport.
     */
    public IViewPort getViewPort() {
        return getViewport();
    }

    public IPosition getPosition() {
        return getCurrentPosition();
    }

    public void goTo(Position position) { goToPosition(position); }
    public void gotoPosition(Position position) { goToPosition(position); }
    public void setPosition(Position position) { goToPosition(position); }
    public void goToEntry(TableOfContentsEntry entry) { goToPosition(entry.getPosition()); }
    public void goToBeginning() { firstPage(); }
    public boolean goToEnd() { goToBookEnd(); return true; }
    public Element getSelectionStartElement() { return getSelectionStart(); }
    public Element getHighlightBeginElement() { return getSelectionStart(); }
    public Element getHighlightEndElement() { return getSelectionEnd(); }
    public Element getSelectionEndElement() { return getSelectionEnd(); }
    public AnnotationMetadata getSelectionMetadata() { return getAnnotationMetadata(); }
    public List getSelectedItems() { return getSelectedElements(); }
    public Viewport getCurrentViewport() { return getViewport(); }
    /** The furthest page read of the navigated book. */
    public com.amazon.ebook.booklet.reader.sdk.content.FurthestPageRead getFurthestPageRead() { return getBook().getFurthestPageRead(); }
    public boolean hasPreviousPage() { return !isFirstPage(); }
    public boolean followLink(Link link) { return navigateToLink(link); }
    public boolean openLink(Link link) { return navigateToLink(link); }
    /** The page shown (its viewport). */
    public Viewport getCurrentPage() { return getViewport(); }
    public boolean gotoLink(Link link) { return navigateToLink(link); }
    public Point getTouchPoint() { return getPoint(); }
    public Point getLastTapPoint() { return getPoint(); }
    /** Deactivating the selection clears it. */
    public void setActive(boolean active) { if (!active) { clearSelection(); } }
    /** Selects one element; null clears the selection. */
    public void select(Element start, Element end) { setSelection(start, end); }
    /** Null ends the reader's selection as its content does (the selection mode and its dialogs end too). */
    public void setSelection(Element element) { if (element == null) { com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI.readerSdk().getReaderUI().resetContentSelection(); } else { setSelection(element, element); } }
    /** The annotation metadata of the selection; a plain selection has none. */
    public com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata getSelectionInfo() { return null; }
    public void navigateToPosition(Position position) { goToPosition(position); }
    public boolean goToIndexItem(IndexItem indexItem) { return navigateToIndexItem(indexItem); }
    public boolean hasIndex() { return false; }
    /** The navigator can move once its book is loaded. */
    public boolean isNavigable() { return isLoaded(); }
    public boolean goTo(IndexItem indexItem) { return navigateToIndexItem(indexItem); }
    /** Selects from start to end; true when a selection is active. */
    public boolean setSelection(Element start, Element end) { beginSelection(start, end); return hasSelection(); }
    public void setSelectionStart(Element start, Element end) { beginSelection(start, end); }
    public boolean setSelectionEnd(Element start, Element end) { return updateSelection(start, end); }
    public void startSelection(Element start, Element end) { beginSelection(start, end); }
    public boolean extendSelection(Element start, Element end) { return updateSelection(start, end); }
    public boolean updateHighlight(Element start, Element end) { return updateSelection(start, end); }
    public boolean revealSelection(Element start, Element end) { return setSelection(start, end); }
    public AnnotationMetadata getCurrentAnnotationMetadata() { return getAnnotationMetadata(); }
    public AnnotationMetadata createAnnotationMetadata(Position start, Position end) { return getAnnotationMetadataFor(start, end); }
    public void goToPage(int pageIndex) { goToPageIndex(pageIndex); }

    /**
     * Goes to the page with the given number (page numbers count from 1; the format navigators
     * map page indexes to their labels). A label that is not a number is ignored.
     */
    public void goToPage(String pageLabel) {
        try {
            goToPageIndex(Integer.parseInt(pageLabel.trim()) - 1);
        } catch (NumberFormatException notANumber) {
            LOG.info("Not a page number: " + pageLabel);
        }
    }

    /** Records the selection card a feature opened from the selection (for the selection metrics). */
    public static class CardTracker {
        private String cardName;

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }
    }

    private final CardTracker cardTracker = new CardTracker();
    private boolean fullLaunch;

    public CardTracker getCardTracker() {
        return cardTracker;
    }

    /** Marks that the selection led to the feature's full view, not only its card. */
    public void setFullLaunch(boolean fullLaunch) {
        this.fullLaunch = fullLaunch;
    }

    /** Goes to the given location; formats whose positions have locations override this. */
    public void goToLocation(int location) {
    }
    public void setPageIndex(int pageIndex) { goToPageIndex(pageIndex); }
    public void navigateTo(int pageIndex) { goToPageIndex(pageIndex); }
    /** Shows the page holding the position. */
    public void showPosition(Position position) { goToPosition(position); }
    /** The navigation just made, as a navigation event of the book (a jump: the kind of move is not kept). */
    public com.amazon.kindle.reader.commons.events.ReaderNavigationEvent<Book> getNavigationState() {
        return new com.amazon.kindle.reader.commons.events.ReaderNavigationEvent<Book>(getBook(),
            com.amazon.kindle.reader.commons.events.ReaderNavigationEvent.NavigationType.JUMP_PAGE);
    }
    public boolean isNextPageAvailable() { return !isLastPage(); }
    public Book getCurrentBook() { return getBook(); }
    /** Shows a search hit: the page holding its position. */
    public void showSearchResult(Position position, String searchString) { goToPosition(position); }
    /** Which of the element's rectangles can be selected (all of them unless a format says otherwise). */
    public boolean[] getSelectableRects(Element element) {
        final boolean[] selectable = new boolean[element == null ? 0 : element.getRectangleCount()];
        java.util.Arrays.fill(selectable, true);
        return selectable;
    }

    // Go-to dialog targets; the format navigators override the ones they handle their own way.
    /** Goes to the cover; false when the book has no cover position. */
    public boolean goToCover() {
        final Book book = getBook();
        final Position cover = book == null ? null : book.getCoverPosition();
        if (cover == null) {
            return false;
        }
        goToPosition(cover);
        return true;
    }
    /** Whether the book has a table-of-contents page to go to. */
    public boolean canGoToToc() {
        final Book book = getBook();
        return book != null && book.getTocPosition() != null;
    }
    /** Goes to the table-of-contents page, if the book has one. */
    public void goToToc() {
        final Book book = getBook();
        final Position toc = book == null ? null : book.getTocPosition();
        if (toc != null) {
            goToPosition(toc);
        }
    }
    /** Goes to a percentage (0-100) of the book; the format navigators implement this. */
    public void goToPercent(int percent) { goToPercentage(percent); }
    public void goToPercentage(int percent) { }
    public boolean isFootnotePosition(Position position) { return false; }
    /** Pans a table element shown in the page; false when it cannot pan that way. */
    public boolean panTableLeft(Element element) { return false; }
    public boolean panTableRight(Element element) { return false; }
    public boolean panTableUp(Element element) { return false; }
    public boolean panTableDown(Element element) { return false; }

    /** Starts a selection fixed at the element (its anchor end). */
    public void setSelectionAnchor(Element start, Element end) { beginSelection(start, end); }

    /** Moves the selection's other end (its focus) to the element. */
    public boolean setSelectionFocus(Element start, Element end) { return updateSelection(start, end); }

    /** Whether the last page of the book is shown. */
    public boolean isAtEnd() { return isLastPage(); }

    /** Whether the element lies on the shown page. */
    public boolean isInViewport(Element element) { return isPositionOnPage(element.getStartPosition()); }

    /** Per bound of the element, whether it is highlighted (selected). */
    public boolean[] getBoundHighlights(Element element) { return getCharacterSelection(element); }

    /** The point last touched on the page; null clears it. */
    public void setTouchLocation(Point p) { setPoint(p); }

    /** The table element under the point, or null (books without data tables have none). */
    public Element getTableElementAt(Point p) { return null; }

    /** Selects the image element as the whole selection. */
    public void selectImage(Element element) { beginSelection(element, element); }

    /** The end of the selection that moves while it is extended (its start when reversed). */
    public Position getActivePosition() {
        if (!hasSelection()) {
            return null;
        }
        return isSelectionReversed() ? getSelectionStart().getStartPosition() : getSelectionEnd().getEndPosition();
    }

    /** Pans a zoomed page by the given distance; books that do not zoom do not pan. */
    public void pan(int dx, int dy, boolean cumulative) { }

    public boolean canZoom(boolean column, double scale, double ratio, boolean inward) { return supportsZoom(); }

    /** Zooms the page around the given points; books that do not zoom ignore it. */
    public void zoom(ReaderSDK readerSdk, boolean inward, double scale, double ratio, int x1, int y1, int x2, int y2,
            boolean column) { }

    public boolean isZoomLocked() { return false; }

    /** Whether the next page is rendered ahead of time. */
    public boolean isPreRenderEnabled() { return false; }

    /** Goes back to the table the header element belongs to (books without data tables have none). */
    public void resumeTable(Element headerElement) { }

    /** True while a data table is shown in the table viewer. */
    public boolean isTableMode() { return com.amazon.ebook.booklet.reader.utils.DataTablesUtil.isTableMode(); }
    // IBookNavigator's members: current position, viewport.
    public IPosition nX() { return getPosition(); }
    public IViewPort oG() { return getViewPort(); }
    // The shown screen, the ERL reached, the book-complete source (the read-state plug-in).
    public boolean nE() { return isEndReached(); }

    /** Drops the selection and the marks; format navigators release their own state first. */
    public void dispose() {
        clearSelection();
        clearMarks();
    }

    public void releaseResources() {
        dispose();
    }
}
