package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.GuideItem;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.exception.ElementsException;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;

import java.awt.Rectangle;

/**
 * Navigates a PDF book one page at a time. The document's current page is the reading position;
 * the page image the view rendered last and a viewport over it are kept here. A position asked
 * for before the document can be drawn is saved and restored by the view on its next draw.
 */
public class PDFBookNavigator extends BookNavigator {

    private static final Log LOG = Log.getLogger("PDFBookNavigator");

    /** Largest zoom factor over the screen-fit size. */
    private static final double MAX_ZOOM = 4.0;

    private final PDFBookController controller;
    private PDFPageImage pageImage;
    private PDFViewport viewport;
    private PDFPosition savedPosition;
    private boolean navigationEnabled = true;
    private int renderedPages;

    public PDFBookNavigator(PDFBookController controller) {
        this.controller = controller;
    }

    public Book getBook() {
        return controller.getBook();
    }

    /**
     * @return the open book's document, or null while no book is open
     */
    public PDFDocument getDocument() {
        // The cast assumes the controller's book is always a PDFBook.
        PDFBook book = (PDFBook) controller.getBook();
        return book == null ? null : book.getDocument();
    }

    private int getPageIndex() {
        PDFDocument doc = getDocument();
        // -1 without a document. Then isFirstPage is true and hasNextPage false.
        return doc == null ? -1 : doc.getCurrentPage().getPageIndex();
    }

    private int getPageCount() {
        PDFDocument doc = getDocument();
        return doc == null ? 0 : doc.getPageCount();
    }

    /** The page image the view rendered last. */
    public PDFPageImage getPageImage() {
        return pageImage;
    }

    public void setPageImage(PDFPageImage image) {
        this.pageImage = image;
    }

    public PDFPageImage getCurrentPageImage() {
        return pageImage;
    }

    public PDFPageImage getCurrentImage() {
        return pageImage;
    }

    /** The page image screen elements map their page rectangles through. */
    public PDFPageImage getDisplayContext() {
        return pageImage;
    }

    /** Width of the page as drawn (zoom included), at least 1. */
    public int getPageWidth() {
        // Never below 1, even before any page image exists.
        return pageImage == null ? 1 : Math.max(1, pageImage.getScaledWidth());
    }

    public int getPageHeight() {
        return pageImage == null ? 1 : Math.max(1, pageImage.getScaledHeight());
    }

    /** Width of the whole page at the screen-fit size, at least 1. */
    public int getFullPageWidth() {
        return pageImage == null ? 1 : Math.max(1, pageImage.getPageWidth());
    }

    public double getMaxZoom() {
        return MAX_ZOOM;
    }

    public boolean isAtMaxZoom() {
        return pageImage != null && pageImage.getZoomScaleFactor() >= MAX_ZOOM;
    }

    /** True while the page is shown whole (fit page mode): no zoom over the screen-fit size. */
    public boolean shouldSkipLoading() {
        // True also before any page image exists.
        return pageImage == null || pageImage.getZoomScaleFactor() <= 1.0;
    }

    /** Rebuilds the viewport over the current page image. */
    public void updateViewport() {
        // Built over pageImage as it is now, null included.
        viewport = new PDFViewport(controller, pageImage);
    }

    /** The viewport over the current page; null while no book is open. */
    protected Viewport createViewport() {
        // refreshPage builds nothing without a document or a view, so null is returned then.
        if (viewport == null) {
            refreshPage();
        }
        return viewport;
    }

    /** The document's current page changed: the viewport is built again on next use. */
    public void refresh() {
        // Unlike refreshPage, nothing is built here; createViewport builds it on next use.
        viewport = null;
    }

    public void refreshPage() {
        viewport = null;
        if (getDocument() != null && controller.getView() != null) {
            updateViewport();
        }
    }

    /** Forgets the page image, the viewport, the saved position and the marks. */
    public void reset() {
        pageImage = null;
        viewport = null;
        savedPosition = null;
        clearMarks();
    }

    /** Back to the whole page: zoom 1.0, no selection. */
    public void restoreDefaultView() {
        clearSelection();
        ((PDFBookView) controller.getView()).setZoom(1.0);
        // Runs after the zoom reset, so the viewport is built for zoom 1.0.
        refreshPage();
    }

    public PDFPosition getSavedPosition() {
        return savedPosition;
    }

    public void restorePosition(PDFPosition position) {
        // Cleared before the page turn. An out-of-range page is ignored, but the saved position is
        // still dropped.
        savedPosition = null;
        goToPage(position.getPageIndex());
    }

    /** The view reports how many pages it rendered (thumbnails). */
    public void onPageRendered(int pageCount) {
        renderedPages = pageCount;
        if (Log.isDebugEnabled()) {
            LOG.debug("Pages rendered: " + renderedPages);
        }
    }

    /** Page turns are ignored while disabled (search mode). */
    public void setNavigationEnabled(boolean enabled) {
        this.navigationEnabled = enabled;
    }

    /**
     * Zooms so the element fills the view, up to the largest zoom.
     *
     * @return false when there is nothing to zoom or the zoom would not grow
     */
    public boolean zoomToElement(Element element) {
        if (element == null || element.getRectangleCount() == 0 || pageImage == null) {
            return false;
        }
        // Only the first rectangle is fitted.
        Rectangle r = element.getRectangle(0);
        PDFBookView view = (PDFBookView) controller.getView();
        Rectangle bounds = view.getBounds();
        if (r == null || r.width <= 0 || r.height <= 0) {
            return false;
        }
        double current = pageImage.getZoomScaleFactor();
        // Example: zoom 1.0, view 600x800, element 300x200 gives min(2, 4) = 2, so zoom 2.0.
        double zoom = current * Math.min((double) bounds.width / r.width, (double) bounds.height / r.height);
        zoom = Math.min(zoom, MAX_ZOOM);
        // At zoom 4.0, or with an element already larger than the view, nothing changes.
        if (zoom <= current) {
            return false;
        }
        view.setZoom(zoom);
        updateViewport();
        return true;
    }

    /**
     * @return the text element of the current page at the given native character index, as a
     *         screen element, or null
     */
    public Element getElementForFoxitIndex(int foxitIndex, String searchText) {
        PDFDocument doc = getDocument();
        if (doc == null) {
            return null;
        }
        try {
            PDFTextElement[] elements = doc.getCurrentPage().getTextElements();
            for (int i = 0; elements != null && i < elements.length; i++) {
                Position start = elements[i].getStartPosition();
                // The first element whose start has this index wins. searchText only appears in
                // the log.
                if (start instanceof PDFPosition && ((PDFPosition) start).getFoxitIndex() == foxitIndex) {
                    return new PDFScreenElement(elements[i], pageImage);
                }
            }
        } catch (ElementsException e) {
            LOG.error("Could not read the page elements for " + searchText, e);
        }
        return null;
    }

    /** Makes the page current; out-of-range indexes are ignored. */
    public void goToPage(int pageIndex) {
        PDFDocument doc = getDocument();
        if (doc == null || pageIndex < 0 || pageIndex >= doc.getPageCount()) {
            return;
        }
        // The viewport is dropped after the move so the next use builds it for the new page.
        doc.setCurrentPage(pageIndex, false);
        viewport = null;
    }

    /** A position asked for while the document cannot be drawn is saved for the view. */
    public void goToPosition(Position position) {
        if (!(position instanceof PDFPosition)) {
            return;
        }
        PDFDocument doc = getDocument();
        // Only the latest position is kept; each new one overwrites the last.
        if (doc == null || doc.isUnavailable()) {
            savedPosition = (PDFPosition) position;
        } else {
            goToPage(((PDFPosition) position).getPageIndex());
        }
    }

    public void goToPageIndex(int pageIndex) {
        goToPage(pageIndex);
    }

    /** Internal links name a page (by label, else by number from 1); external ones are not followed here. */
    public boolean navigateToLink(Link link) {
        if (!(link instanceof PDFScreenLinkElement) || ((PDFScreenLinkElement) link).isExternal()) {
            return false;
        }
        int page = findPage(((PDFScreenLinkElement) link).getDestination());
        if (page < 0) {
            return false;
        }
        goToPage(page);
        return true;
    }

    private int findPage(String name) {
        PDFDocument doc = getDocument();
        if (doc == null || name == null) {
            return -1;
        }
        // A page label is tried first. Otherwise the name counts from 1, so "12" gives index 11
        // and "0" gives -1.
        int page = doc.getPageIndex(name);
        if (page < 0) {
            try {
                page = Integer.parseInt(name.trim()) - 1;
            } catch (NumberFormatException e) {
                page = -1;
            }
        }
        return page;
    }

    public void navigateToTocEntry(TableOfContentsEntry tocEntry) {
        if (tocEntry instanceof PDFTOCEntry) {
            // The entry's page number is used as a page index as it is.
            goToPage(((PDFTOCEntry) tocEntry).getPageNumber());
        }
    }

    public void navigateToAnchor(String anchor) {
        int page = findPage(anchor);
        if (page >= 0) {
            goToPage(page);
        }
    }

    public void firstPage() {
        goToPage(0);
    }

    protected void turnToPreviousPage() {
        // Disabled navigation (search mode) ignores the turn; so does the first page.
        if (navigationEnabled && getPageIndex() > 0) {
            goToPage(getPageIndex() - 1);
        }
    }

    protected boolean turnToNextPage() {
        if (!navigationEnabled || !hasNextPage()) {
            return false;
        }
        goToPage(getPageIndex() + 1);
        return true;
    }

    /** A PDF page has no page offset within a chapter. */
    public void setPageOffset(int currentPage) {
    }

    public void goToBookEnd() {
        // With no pages this asks for -1, which goToPage ignores.
        goToPage(getPageCount() - 1);
    }

    public boolean isAtStart() {
        return isFirstPage();
    }

    public boolean isFirstPage() {
        return getPageIndex() <= 0;
    }

    public boolean hasNextPage() {
        return getPageIndex() + 1 < getPageCount();
    }

    /** Pages are shown one at a time. */
    public boolean setTwoPageView(boolean twoPageView) {
        return false;
    }

    public boolean isLandscape() {
        // Needs a view; a wider than tall view counts as landscape.
        Rectangle bounds = ((PDFBookView) controller.getView()).getBounds();
        return bounds.width > bounds.height;
    }

    public void refreshLayout() {
        refreshPage();
    }

    /** @param scale zoom in percent of the screen-fit size */
    public void setScale(int scale) {
        ((PDFBookView) controller.getView()).setZoom(scale / 100.0);
        // Called after the zoom change so the viewport is rebuilt for it. A scale of 150 sets zoom
        // 1.5.
        refreshPage();
    }

    /** A PDF has no guide; the start is its first page. */
    public void navigateToGuideItem(GuideItem guideItem) {
        if (GuideItem.START_READING.equals(guideItem)) {
            firstPage();
        }
    }

    public String[] getSupportedFeatures() {
        return new String[0];
    }

    public boolean isLoaded() {
        return getDocument() != null;
    }

    public Position getCurrentPosition() {
        return getViewport().getStartPosition();
    }

    public boolean supportsZoom() {
        return true;
    }
}
