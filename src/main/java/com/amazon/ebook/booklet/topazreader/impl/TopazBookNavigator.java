package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.GuideItem;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;

/**
 * Navigates a book of this format. The native book (ManagedTopaz) keeps the current page; this navigator
 * moves it and reads the viewport back from it.
 */
public class TopazBookNavigator extends BookNavigator {

    private static final Log LOG = Log.getLogger("TopazBookNavigator");

    private final TopazBookController controller;

    public TopazBookNavigator(TopazBookController controller) {
        this.controller = controller;
    }

    public TopazBook getTopazBook() {
        return controller.getTopazBook();
    }

    public Book getBook() {
        return getTopazBook();
    }

    /** The book new positions on the current page belong to. */
    public Book getPositionContext() {
        return getTopazBook();
    }

    private ManagedTopaz getManagedTopaz() {
        return getTopazBook().getManagedTopaz();
    }

    protected Viewport createViewport() {
        return new TopazViewport(getTopazBook());
    }

    public Position getCurrentPosition() {
        // A new position object on each call, wrapping the renderer's current position.
        return new TopazPosition(getManagedTopaz().getPosition(), getTopazBook());
    }

    public void goToPosition(Position position) {
        // Positions of other formats are ignored without error.
        if (position instanceof TopazPosition) {
            getManagedTopaz().goToPosition((TopazPosition) position);
        }
    }

    /** Page index n is the book's page number n + 1. */
    public void goToPageIndex(int pageIndex) {
        // Index 0 is page 1.
        getManagedTopaz().setPage(pageIndex + 1);
    }

    /**
     * Goes to the page a link points at. Zoom links need the image viewer and are not followed
     * here.
     */
    public boolean navigateToLink(Link link) {
        // Zoom links and links of other formats return false and leave the page unchanged.
        if (!(link instanceof TopazLink) || ((TopazLink) link).isZoom()) {
            return false;
        }
        getManagedTopaz().setPage(((TopazLink) link).getPageNumber());
        return true;
    }

    public void navigateToTocEntry(TableOfContentsEntry tocEntry) {
        if (tocEntry != null) {
            goToPosition(tocEntry.getPosition());
        }
    }

    /** Books of this format have no named anchors. */
    public void navigateToAnchor(String anchor) {
    }

    public void firstPage() {
        try {
            // A failure to reach the beginning is logged, not thrown, so callers see no error.
            getManagedTopaz().goToBeginning();
        } catch (TopazException e) {
            LOG.error("Could not go to the beginning", e);
        }
    }

    protected void turnToPreviousPage() {
        getManagedTopaz().previousPage();
    }

    protected boolean turnToNextPage() {
        // Checked first so the renderer is never asked to go past the last page; false at the end.
        if (!hasNextPage()) {
            return false;
        }
        getManagedTopaz().nextPage();
        return true;
    }

    /** Pages are whole; there is no page offset within a chapter. */
    public void setPageOffset(int currentPage) {
    }

    public void goToBookEnd() {
        goToPosition(getTopazBook().getEndPosition());
    }

    public boolean isAtStart() {
        return isFirstPage();
    }

    public boolean isFirstPage() {
        Position start = getTopazBook().getBeginningPosition();
        // A beginning position of another type counts as being on the first page.
        return !(start instanceof TopazPosition)
                || getManagedTopaz().getPosition() <= ((TopazPosition) start).getPosition();
    }

    public boolean hasNextPage() {
        Position end = getTopazBook().getEndPosition();
        // Compares the end of the shown page with the book's end; an end of another type means no
        // next page.
        return end instanceof TopazPosition
                && getManagedTopaz().getEndPosition() < ((TopazPosition) end).getPosition();
    }

    /** Pages are shown one at a time. */
    public boolean setTwoPageView(boolean twoPageView) {
        return false;
    }

    public boolean isLandscape() {
        // A square page counts as portrait.
        return getManagedTopaz().getWidth() > getManagedTopaz().getHeight();
    }

    public void refreshLayout() {
        // Going to the current position again makes the renderer apply it afresh.
        goToPosition(getCurrentPosition());
    }

    /** @param scale the renderer's zoom level */
    public void setScale(int scale) {
        getManagedTopaz().setZoom(scale);
    }

    public void navigateToGuideItem(GuideItem guideItem) {
        // Other guide items are ignored.
        if (GuideItem.TABLE_OF_CONTENTS.equals(guideItem)) {
            getManagedTopaz().goToTableOfContents();
        } else if (GuideItem.START_READING.equals(guideItem)) {
            goToPosition(getTopazBook().getStartReadingPosition());
        }
    }

    public String[] getSupportedFeatures() {
        // No optional features are offered.
        return new String[0];
    }

    public boolean isLoaded() {
        // The book is checked before getManagedTopaz, which dereferences it.
        return getTopazBook() != null && getManagedTopaz().isOpen();
    }

    public Position getPosition() {
        return getCurrentPosition();
    }
}
