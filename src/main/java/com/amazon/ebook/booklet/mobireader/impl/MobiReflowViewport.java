/*
 * Describes one reflowed page as a pair of MobiPosition offsets, start and end, which create reads
 * from the controller's view manager, and answers range, size and equality queries against them.
 * Range checks and boundaries compare raw offsets, and containsPosition rejects positions of other
 * types. Height, width, the first visible position and the large-element flag are read live from
 * the controller's view, so they reflect the view at call time. equals treats a page showing a
 * large image as never equal to another until refreshView clears that flag.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.internal.ReflowViewport;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;

/**
 * Mobi implementation of the reflow viewport.
 */
public class MobiReflowViewport implements ReflowViewport {
    private static final Log LOG = Log.getLog("MobiReflowViewport");
    
    private MobiBookController bookController;
    private MobiPosition startPosition;
    private MobiPosition endPosition;

    public MobiReflowViewport(MobiBookController bookController,
            MobiPosition startPosition, MobiPosition endPosition) {
        this.bookController = bookController;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public Book getBook() {
        return bookController.getBook();
    }

    @Override
    public Position getStartPosition() {
        return startPosition;
    }

    /**
     * Walks from the controller through the view, its screen info and the element array, and
     * returns null if any of them is missing or the array is empty. Otherwise it returns the first
     * element's start, which comes from the current layout and so can differ from
     * getStartPosition.
     */
    public Position getFirstVisiblePosition() {
        if (bookController != null) {
            BookView bookView = bookController.getView();
            if (bookView != null) {
                ScreenInfo si = bookView.getScreenInfo();
                if (si != null) {
                    Element[] elements = si.getElements();
                    if (elements != null && elements.length > 0) {
                        return elements[0].getStartPosition();
                    }
                }
            }
        }
        return null;
    }

    public Position getEndPosition() {
        return endPosition;
    }

    /**
     * Inclusive on both ends: with a start offset of 100 and an end offset of 250, offsets 100 and
     * 250 are contained and 251 is not. An argument that is not a MobiPosition is logged and
     * reported as outside.
     */
    public boolean containsPosition(Position position) {
        if (!(position instanceof MobiPosition)) {
            LOG.error("Position is not an instanceof MobiPosition.");
            return false;
        }
        int startOffset = ((MobiPosition)this.getStartPosition()).getOffset();
        int endOffset = ((MobiPosition)this.getEndPosition()).getOffset();
        int offset = ((MobiPosition)position).getOffset();
        return offset >= startOffset && offset <= endOffset;
    }

    /**
     * Returns the raw start or end offset widened to long, the same values that containsPosition
     * compares against.
     */
    public long getBoundary(boolean isStart) {
        if (isStart) {
            return ((MobiPosition)this.getStartPosition()).getOffset();
        } else {
            return ((MobiPosition)this.getEndPosition()).getOffset();
        }
    }

    public int getHeight() {
        return ((MobiBookView)this.bookController.getView()).getHeight();
    }

    public int getWidth() {
        return ((MobiBookView)this.bookController.getView()).getWidth();
    }

    /**
     * The controller's lock is held across both reads, so start and end are taken in one locked
     * section, and the finally releases it even if a read throws.
     */
    public static MobiReflowViewport create(MobiBookController bookController) {
        bookController.lock.lock();
        try {
            BookViewManager_Amazon viewManager = bookController.getViewManager();
            MobiPosition startPos = MobiPosition.create(viewManager.getStartPosition(),
                    bookController.getBook());
            int endOffset = viewManager.currentPage.getEndPosition();
            int totalLength = viewManager.getDocument().getTextLength();
            if (endOffset > totalLength) {
                // the 'end' offset is not a valid position if it is greater
                // than the length of the book, so modify it so that the
                // position takes us at the end of the book
                endOffset = totalLength;
            }
            // Example: with a text length of 5000, an end offset of 5010 is clamped to 5000 before
            // the position is built.
            MobiPosition endPos =
                MobiPosition.create(endOffset, bookController.getBook());
            return new MobiReflowViewport(bookController, startPos, endPos);
        } finally {
            bookController.lock.unlock();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MobiReflowViewport) {
            MobiReflowViewport other = (MobiReflowViewport)obj;
            // A large element on the controller's view makes the result false even for identical
            // offsets, so a page holding a large image is always treated as changed.
            if (!((MobiBookView) bookController.getView()).hasLargeElement() &&
                    other.getStartPosition().equals(this.getStartPosition()) &&
                    other.getEndPosition().equals(this.getEndPosition())) {
                if(Log.isDebugEnabled()) {
                    LOG.debug("returning MobiReflowViewport == oldMobiReflowViewport - true");
                }
                return true;
            }
        }
        if(Log.isDebugEnabled()) {
            LOG.debug("returning MobiReflowViewport == oldMobiReflowViewport - false");
        }
        return false;
    }

    /**
     * Clearing the view's large-element flag lets equals compare by offsets again.
     */
    public void refreshView() {
        ((MobiBookView) bookController.getView()).clearLargeElement();
    }


    public PageNumberManager getPageNumberManager() {
        return bookController.getPageNumberManager();
    }

    /* methods for MobiReflowViewport */
    public int[] getPageBoundaries() {
        // page boundaries are not provided for Mobi viewports
        return null;
    }

    /**
     * The page number manager looks up the labels for the span between this viewport's start and
     * end positions.
     */
    public String[] getPageLabels() {
        return getPageNumberManager().getPageLabels((MobiPosition)getStartPosition(),
                        (MobiPosition)getEndPosition());
    }

    /* IViewport methods performing type erasure and proxying to the Booklet SDK types */
    public IPosition getEndIPosition() {
        return getEndPosition();
    }

    public IPosition getStartIPosition() {
        return getStartPosition();
    }
}
