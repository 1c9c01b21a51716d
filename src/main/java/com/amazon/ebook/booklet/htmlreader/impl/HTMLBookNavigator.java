/*
 * Drives an HTML book through the static HTMLRenderer. Positions become character offsets that are
 * clamped against the book's last position before they reach the renderer, while links, guide
 * items, table-of-contents entries, page labels and percentages are each resolved to an offset or
 * a link target first. Questions about the visible page (first or last page, the element under a
 * point, table panning) are answered from the HTMLScreenInfo the book view holds. Page turns share
 * the HTMLRenderer.rendering flag: a turn is skipped while it is set, and a turn sets it before
 * calling the renderer. Renderer IOExceptions are logged and swallowed, except when opening a
 * document, where they are reported to the reader SDK.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.GuideItem;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.ExternalLinkDispatcher;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HTMLBookNavigator extends BookNavigator {
    private static final Log LOG = Log.getLogger("HTMLBookNavigator");
    /**
     * Divides percentages in goToPercent, and is also the number of offsets pageBack steps back
     * from the book's last position.
     */
    private static final int PERCENT_SCALE = 100;
    /**
     * Direction codes passed to canPan and panTable; each one selects a bit of an element's table
     * status digit.
     */
    private static final int UP = 0;
    private static final int DOWN = 1;
    private static final int LEFT = 2;
    private static final int RIGHT = 3;
    protected final HTMLBook book;
    protected final HTMLBookController controller;

    /**
     * Both casts throw ClassCastException unless the book and controller are the HTML
     * implementations, which every other method here relies on.
     */
    public HTMLBookNavigator(Book book, BookController controller) {
        this.book = (HTMLBook) book;
        this.controller = (HTMLBookController) controller;
    }

    public Book getBook() {
        return (this.book);
    }

    @Override
    public Position getCurrentPosition() {
        Position position = null;
        // A missing book view, screen info or viewport anywhere in this chain surfaces as a
        // NullPointerException and is handled like a null top position.
        try {
            position = this.controller.getBookView().getScreenInfo().getViewport().getTopPosition();
        } catch (NullPointerException e) {
            LOG.error("Current position unknown; assuming start position");
        }
        // Fallback order is the start-reading position if the book has one, else its first
        // position.
        if (position == null) {
            position = this.book.getStartReadingPosition() == null ? this.book
                    .getFirstPosition() : this.book.getStartReadingPosition();
        }
        return (position);
    }

    public String[] getGuideLabels() {
        HTMLGuideItem[] array = (HTMLGuideItem[]) this.book.getMetadata()
                .getGuideItems();
        // Labels keep the metadata's guide-item order, so index i here matches goToGuideItem(i).
        String[] labels = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            labels[i] = array[i].getLabel();
        }

        return (labels);
    }

    protected Viewport createViewport() {
        // A visible page's viewport is reused; otherwise a zero-sized viewport is built whose top
        // and bottom are both the last-read position, or the first position when nothing has been
        // read.
        ScreenInfo screenInfo = this.controller.getBookView().getVisibleScreenInfo();
        if (screenInfo != null) {
            return (screenInfo.getViewport());
        } else {
            Position position = this.book.getFirstPosition();
            LastPageRead lastPageRead = this.book.getLastPageRead();
            if (lastPageRead != null) {
                Position lastPosition = lastPageRead.getReadPosition();
                if (lastPosition != null) {
                    position = lastPosition;
                }
            }
            return (new HTMLViewport(this.book, this.controller, position,
                    position, 0, 0));
        }
    }

    public void firstPage() {
        this.goToPosition(new HTMLPosition(this.book, 0));
    }

    /**
     * Maps a position to a renderer offset: negative offsets become 0, and offsets past the last
     * position become the last offset minus 100. With a last offset of 9000, an offset of 9500
     * becomes 8900, while 9000 itself is kept. The position must be an HTMLPosition.
     */
    protected int getClampedOffset(Position position) {

        int offset = ((HTMLPosition) position).getOffset();
        if (offset < 0) {
            offset = 0;
        } else {
            int lastoffset = ((HTMLPosition) this.getBook().getLastPosition()).getOffset();
            if (lastoffset < offset) {
                offset = lastoffset - 100;
            }
        }
        return offset;
    }

    /**
     * Opens the book in the renderer at the clamped offset of position, and also hands it the
     * cache file when one exists for the book path.
     */
    public void openDocument(String cacheType, Position position) {
        int offset = this.getClampedOffset(position);

        String cachedFilePath = FileNameGenerator.getCacheFilePath(this.book
                .getPath());
        String cachedFileUri = null;

        File cachedFile = new File(cachedFilePath);
        // Without a cache file on disk, the renderer gets a null cache URI.
        if (cachedFile.exists()) {
            cachedFileUri = this.toFileUri(cachedFilePath);
        }
        try {
            HTMLRenderer.openUri(this.toFileUri(this.book.getPath()),
                    cachedFileUri, // cache path
                    cacheType, // cache type
                    offset);
        } catch (java.io.IOException ex) {
            // Open failures are not thrown. They are wrapped as OPEN_FAILED, given the book-format
            // tag and, when metadata exists, the ASIN as metrics, and passed to the SDK's
            // exception handler.
            LOG.error("The renderer failed to open document", ex);

            ReaderException readEx = new ReaderException(
                    ReaderException.OPEN_FAILED, ex);

            final Map<String, String> parameters = new HashMap<String, String>();
            parameters.put(MetricsIdentifiers.BOOK_FORMAT, "MOBI8");
            if (book != null && book.getMetadata() != null)
                parameters.put(MetricsIdentifiers.BOOK_ASIN,
                        book.getMetadata().getASIN());

            readEx.setMetricsData(parameters);
            controller.getReaderSdk().handleException(readEx);
        }
    }

    /**
     * Resources are released before the renderer closes the document, and a renderer failure here
     * is only logged.
     */
    public void close() {
        this.releaseResources();
        try {
            HTMLRenderer.closeUri();
        } catch (java.io.IOException ex) {
            LOG.error("The renderer failed to close document", ex);
        }
    }

    private String toFileUri(String nativePath) {
        StringBuffer sb = new StringBuffer("file://");
        sb.append(nativePath);
        return (sb.toString());
    }

    /**
     * Position-based jumps such as firstPage, goToTocEntry and goToBookEnd come through here and
     * are clamped; gotoOffset itself does no clamping.
     */
    public void goToPosition(Position position) {
        HTMLBookNavigator.this.gotoOffset(this.getClampedOffset(position));
    }

    protected void gotoOffset(int offset) {
        try {
            HTMLRenderer.gotoPosition(offset);
        } catch (java.io.IOException ex) {
            LOG.error("The renderer failed to go to position " + offset, ex);
        }
    }

    protected void jumpToLink(String link) throws java.io.IOException {
        HTMLRenderer.jumpToLink(link);
    }

    /**
     * Dispatches on the link type code. Code 3 goes to the external link dispatcher, 2 opens the
     * destination in the image viewer, and 1 asks the renderer to jump to the destination. Any
     * other code returns false so the caller can handle the link. Codes 1 to 3 return true even
     * when the jump fails.
     */
    public boolean handleLink(Link link) {
        HTMLLinkObject htmlLink = (HTMLLinkObject) link;
        if (htmlLink.getLinkType() == 3) {
            ExternalLinkDispatcher dispatcher = new ExternalLinkDispatcher();
            dispatcher.dispatch(htmlLink.getDestination(), getBook());
        } else if (htmlLink.getLinkType() == 2) {

            String resId = ((HTMLLinkObject) link).getDestination();

            // With accessibility enabled the image viewer is not opened, yet the link still counts
            // as handled.
            if (!ReaderAccessibilityUtils.isAccessibilityEnabled()) {
                openImage(resId);
            }

        } else if (htmlLink.getLinkType() == 1) {
            String resource = ((HTMLLinkObject) link).getDestination();
            try {
                this.jumpToLink(resource);
            } catch (java.io.IOException ex) {
                LOG.error("The renderer failed to jump to link", ex);
            }
        } else {
            return (false);
        }
        return (true);
    }

    public void goToTocEntry(TableOfContentsEntry entry) {
        // A null entry is ignored.
        if (entry != null) {
            this.goToPosition(entry.getTargetPosition());
        }
    }

    /**
     * Resolves a page label to an offset through the page number manager and jumps there
     * unclamped. Nothing happens without an SDK, a manager or page numbers, or when the label
     * lookup gives -1.
     */
    public void goToPageLabel(String label) {
        PageNumberManager pageMap = null;
        ReaderSDK readerSdk = this.controller.getReaderSdk();
        if (readerSdk != null) {
            pageMap = readerSdk.getPageNumberManager();
        }
        if (pageMap != null && pageMap.hasPageNumbers()) {
            int nextPageOffset = pageMap.getOffsetForLabel(label);
            int pageOffset = ((HTMLPosition) this.getBook().getLastPosition())
                    .getOffset();
            // When the label lies at or past the book's last offset, the last page label is looked
            // up instead, and if that also lies past the end the reader steps back from the end.
            // Example: with last offset 9000 and the label at 9200, a last label at 9100 gives
            // pageBack to 8900, while a last label at 8800 jumps to 8800.
            if (pageOffset <= nextPageOffset) {
                String lastLabel = pageMap.getLastPageLabel();
                nextPageOffset = pageMap.getOffsetForLabel(lastLabel);
                if ((nextPageOffset != -1) && (pageOffset < nextPageOffset)) {
                    this.pageBack();
                    return;
                }
            }
            if (nextPageOffset != -1) {
                this.gotoOffset(nextPageOffset);
            }
        }

    }

    /**
     * Returns true only when the cover is shown. On a coverless book at its first page it goes to
     * offset 0 and returns false; otherwise it does nothing.
     */
    public boolean navigateBack() {
        boolean rc = false;
        if (this.book.getMetadata().hasCover()) {
            this.controller.getCoverView().display();
            rc = true;
        } else if (this.isFirstPage()) {
            this.firstPage();
        }
        return (rc);
    }

    /**
     * Steps 100 offsets back from the book's last position, not from the current page: a last
     * offset of 9000 gives 8900.
     */
    public void pageBack() {
        int current = ((HTMLPosition) this.getBook().getLastPosition())
                .getOffset();
        this.gotoOffset(current - HTMLBookNavigator.PERCENT_SCALE);
    }

    /**
     * Percents 0 to 99 map linearly to an offset: a length of 5000 at 40 percent gives 5000 * 40 /
     * 100 = 2000. Values of 100 and above, and negative ones, go near the end through pageBack.
     */
    public void goToPercent(int percent) {
        if ((percent < HTMLBookNavigator.PERCENT_SCALE) && (percent >= 0)) {
            this.gotoOffset(this.getBook().getLength()
                    * percent / HTMLBookNavigator.PERCENT_SCALE);
        } else {
            this.pageBack();
        }
    }

    /**
     * Goes to the book's start-reading position, not the saved last-read one, and always returns
     * true. That position must be non-null, because getClampedOffset dereferences it.
     */
    public synchronized boolean goToLastPosition() {
        Position position = this.book.getStartReadingPosition();
        this.goToPosition(position);
        return true;
    }

    public boolean restoreLastPosition(boolean restorePosition) {
        // The restorePosition flag is not consulted.
        return this.goToLastPosition();
    }

    /**
     * Only the table-of-contents and start-reading guide items are acted on; any other item is
     * ignored.
     */
    public void handleGuideItem(GuideItem guide) {
        if (GuideItem.TABLE_OF_CONTENTS.equals(guide)) {
            this.goToToc();
        } else if (GuideItem.START_READING.equals(guide)) {
            this.goToLastPosition();
        }
    }

    public void goToGuideItem(int index) {
        HTMLGuideItem[] array = (HTMLGuideItem[]) this.book.getMetadata()
                .getGuideItems();
        // Indexes at or past the end of the guide item array are ignored.
        if (index < array.length) {
            com.amazon.ebook.mobi8sdk.GuideItem item = array[index].getMobiGuideItem();
            try {
                this.jumpToLink(item.getResourceId());
            } catch (java.io.IOException ex) {
                LOG.error("The renderer failed to jump to guide item at index "
                        + index, ex);
            }
        }
    }

    /**
     * Jumps to the first guide item whose type equals type and returns true. If that jump throws,
     * the loop moves on to the next matching item, so false means no matching item could be jumped
     * to.
     */
    private boolean jumpToGuideItemType(String type) {
        boolean success = false;
        HTMLGuideItem[] array = (HTMLGuideItem[]) this.book.getMetadata()
                .getGuideItems();
        for (int i = 0; i < array.length; i++) {
            com.amazon.ebook.mobi8sdk.GuideItem item = array[i].getMobiGuideItem();
            if (type.equals(item.getType())) {
                try {
                    this.jumpToLink(item.getResourceId());
                    success = true;
                    break;
                } catch (java.io.IOException ex) {
                    LOG.error("The renderer failed to jump to guide item type "
                            + type, ex);
                }
            }
        }
        return (success);
    }

    public void goToToc() {
        this.jumpToGuideItemType("toc");
    }

    public void goToUserLocation(int userlocation) {
        // The user location is turned into a book position value, narrowed to int and sent to the
        // renderer without clamping.
        int targetOffset = (int) this.book
                .getPositionForUserLocation(userlocation);
        this.gotoOffset(targetOffset);
    }

    /**
     * True if any guide item's type is toc; the scan does not stop early.
     */
    public boolean hasTableOfContents() {
        boolean hasToc = false;
        HTMLGuideItem[] array = (HTMLGuideItem[]) this.book.getMetadata()
                .getGuideItems();

        for (int i = 0; i < array.length; i++) {
            if (array[i].getMobiGuideItem().getType()
                    .equals("toc")) {
                hasToc = true;
            }
        }
        return (hasToc);
    }

    @Override
    public boolean isLastPage() {
        HTMLScreenInfo screenInfo = (HTMLScreenInfo) this.controller
                .getBookView().getScreenInfo();

        // With no screen info yet, the book counts as being both at its last page and at its first
        // page.
        if (screenInfo == null) {
            return true;
        } else {
            return (screenInfo.isAtEnd());
        }
    }

    @Override
    public boolean isFirstPage() {
        HTMLScreenInfo screenInfo = (HTMLScreenInfo) this.controller
                .getBookView().getScreenInfo();
        if (screenInfo == null) {
            return true;
        } else {
            return (screenInfo.isAtStart());
        }
    }

    /**
     * Returns false without turning while a render is flagged, or when the controller holds a
     * different book. The flag is set before the renderer call and is not cleared in this class,
     * even when the call throws. While it stays set, both page-turn methods return without
     * turning.
     */
    protected synchronized boolean nextPage() {
        if (HTMLRenderer.rendering) {
            LOG.warning("nextPage skipped");
            return false;
        }
        if (controller.getBook() != book) {
            LOG.error("Book no longer loaded");
            return false;
        }
        HTMLRenderer.rendering = true;
        try {
            HTMLRenderer.nextPage();
            return true;
        } catch (java.io.IOException ex) {
            LOG.error("The renderer failed to turn to next page", ex);
        }
        return false;
    }

    protected synchronized void previousPage() {
        // A flagged render makes the back turn a silent no-op, whereas nextPage logs the skip.
        if (HTMLRenderer.rendering) {
            return;
        }
        if (this.controller.getBook() != this.book) {
            LOG.error("Book no longer loaded");
            return;
        }
        // On a book that is not scrollable and on its first page, a back turn goes through
        // navigateBack. Otherwise the renderer is asked for the previous page.
        if (this.isFirstPage() && !((HTMLBookView) this.controller.getBookView()).isScrollable()) {
            this.navigateBack();
        } else {

            HTMLRenderer.rendering = true;
            try {

                HTMLRenderer.previousPage();
            } catch (java.io.IOException ex) {
                LOG.error("The renderer failed to turn to previous page", ex);
            }
        }
    }

    public Element getElementAt(Point where) {
        Element element = null;

        // adjust to (0,0) based as the renderer does
        where = new Point(where.x, where.y - 30);
        // A tap at (120, 230) is looked up at (120, 200).
        element = this.findElementAt(where);

        return (element);
    }

    /**
     * Only the given element's first bounds rectangle is tested, against every bounds rectangle of
     * every element on screen; intersecting any one of them is enough.
     */
    public boolean isElementOnScreen(Element element) {
        HTMLScreenInfo screenInfo = (HTMLScreenInfo) ((HTMLBookView) this.controller
                .getBookView()).getScreenInfo();

        if (screenInfo == null) {
            return (false);
        }
        Element[] elements = screenInfo.getElements();
        Rectangle bounds = element.getBounds(0);
        for (int i = 0; i < elements.length; i++) {
            Element candidate = elements[i];
            for (int j = 0; j < candidate.getBoundsCount(); j++) {
                if (candidate.getBounds(j).intersects(bounds)) {
                    return (true);
                }
            }
        }
        return (false);
    }

    /**
     * Elements are scanned from last to first, so where bounds overlap, the element later in the
     * list is returned. The result is null when there is no screen info or no bounds contain the
     * point.
     */
    private Element findElementAt(Point where) {
        HTMLScreenInfo screenInfo = (HTMLScreenInfo) ((HTMLBookView) this.controller
                .getBookView()).getScreenInfo();

        if (screenInfo == null) {
            return (null);
        }
        Element[] elements = screenInfo.getElements();
        for (int i = elements.length - 1; i >= 0; i--) {
            Element element = elements[i];
            for (int j = 0; j < element.getBoundsCount(); j++) {
                if (element.getBounds(j).contains(where)) {
                    return (element);
                }
            }
        }
        return (null);
    }

    public boolean isDownPannable(Element element) {
        return (this.canPan(element, HTMLBookNavigator.DOWN));
    }

    public boolean isUpPannable(Element element) {
        return (this.canPan(element, HTMLBookNavigator.UP));
    }

    public boolean isRightPannable(Element element) {
        return (this.canPan(element, HTMLBookNavigator.RIGHT));
    }

    public boolean isLeftPannable(Element element) {
        return (this.canPan(element, HTMLBookNavigator.LEFT));
    }

    /**
     * Answers from the screen's table status string, which must hold exactly one character per
     * screen element. A null element, element position, status or element list, an empty list, or
     * a length mismatch gives false.
     */
    private boolean canPan(Element element, int direction) {
        HTMLScreenInfo screenInfo = (HTMLScreenInfo) this.controller
                .getBookView().getScreenInfo();

        if (screenInfo == null) {
            return (false);
        }
        String status = screenInfo.getTableStatus();

        if (element == null || element.getElementPosition() == null || status == null) {
            return (false);
        }
        Element[] elements = screenInfo.getElements();
        if ((elements == null) || (elements.length == 0)) {
            return (false);
        }
        if (elements.length != status.length()) {
            LOG.error("Mismatched table status data in element file");
            return (false);
        }
        // one hex digit per element, one bit per pannable direction
        int mask = 0x00;
        // Example: a status digit 'a' is 10, binary 1010, so that element may pan DOWN (0x02) and
        // RIGHT (0x08) but not UP or LEFT. Direction codes other than UP, DOWN and LEFT take the
        // right bit.
        switch (direction) {
        case UP:
            mask |= 0x01;
            break;
        case DOWN:
            mask |= 0x02;
            break;
        case LEFT:
            mask |= 0x04;
            break;
        default:
            mask |= 0x08; // right
            break;
        }
        // The matching element is found by equal element position. The inner loop only requires
        // that the candidate has at least one bounds rectangle, since its test does not use j.
        for (int i = elements.length - 1; i >= 0; i--) {
            int statusCode = Character.digit(status.charAt(i), 16);

            if (statusCode < 0) {
                continue; // not a hex digit, skip this element
            }
            Element candidate = elements[i];
            for (int j = 0; j < candidate.getBoundsCount(); j++) {
                if (element.getElementPosition().equals(candidate.getElementPosition())
                        && ((statusCode & mask) != 0)) {
                    return (true);
                }
            }
        }
        return (false);
    }

    public boolean panTableRight(Element element) {
        return (this.panTable(element, HTMLBookNavigator.RIGHT));
    }

    public boolean panTableLeft(Element element) {
        return (this.panTable(element, HTMLBookNavigator.LEFT));
    }

    public boolean resetTablePanning(Element element) {
        // Returns true for any non-null element, even when the renderer fails to reset.
        if (element == null) {
            return (false);
        }
        try {
            HTMLRenderer.resetTable(element.getElementPosition().getIntPosition());
        } catch (java.io.IOException ex) {
            LOG.error("The renderer failed to reset the table panning", ex);
        }
        return (true);
    }

    /**
     * Moves only when canPan allows the direction. Success reflects that check, not the renderer
     * call, so a logged renderer failure still returns true. Only LEFT and RIGHT reach the
     * renderer.
     */
    private boolean panTable(Element element, int direction) {
        if (element == null) {
            return (false);
        }
        boolean success = false;
        if (this.canPan(element, direction)) {
            try {
                if (direction == HTMLBookNavigator.LEFT) {
                    HTMLRenderer.moveTableLeft(element.getElementPosition()
                            .getIntPosition());

                } else if (direction == HTMLBookNavigator.RIGHT) {
                    HTMLRenderer.moveTableRight(element.getElementPosition()
                            .getIntPosition());
                }
            } catch (java.io.IOException ex) {
                LOG.error("The renderer failed to move the table", ex);
            }
            success = true;
        }
        return (success);
    }

    /**
     * Returns true only when the table viewer opened without an IOException.
     */
    boolean openTable(int tableId) {
        boolean success = false;
        try {
            HTMLRendererViewer.openTable(tableId);
            success = true;
        } catch (java.io.IOException ex) {
            LOG.error("failed to open table", ex);
        }
        return (success);
    }

    boolean openImage(String resId) {
        boolean success = false;

        ((ContentPanel) (Object) this.controller.getReaderSdk().getReaderUI()
                .getContentComponent()).pause();

        try {
            HTMLRendererViewer.openImage(resId);

            success = true;
        } catch (java.io.IOException ex) {
            LOG.error("failed to open image", ex);
        }
        return (success);
    }

    /**
     * True only when the reader UI's active view has the same name as this controller's cover
     * view; a missing SDK, UI or active view gives false.
     */
    private boolean isSameBook() {
        ReaderSDK readerSdk = this.controller.getReaderSdk();
        boolean isSame = false;
        if (readerSdk != null && readerSdk.getReaderUI() != null
                && readerSdk.getReaderUI().getActiveView() != null)
            isSame = this.controller.getCoverView().getName()
                    .equals(readerSdk.getReaderUI().getActiveView().getName());
        return isSame;
    }

    public boolean hasElementAt(Point where) {
        if (this.getElementAt(where) != null) {
            return true;
        }
        return false;

    }

    /**
     * Allows a forward turn only while the cover view is not the active view and the last page has
     * not been reached.
     */
    public boolean isNextAllowed() {
        if (!this.isSameBook() && !this.isLastPage()) {
            return true;
        }
        return false;
    }

    public IPosition getCurrentIPosition() {
        return getCurrentPosition();
    }


    // BookNavigator's members under this navigator's names.
    /** Page index n is the page labelled n + 1. */
    public void goToPageIndex(int pageIndex) { goToPageLabel(Integer.toString(pageIndex + 1)); }
    public boolean navigateToLink(Link link) { return handleLink(link); }
    public void navigateToTocEntry(TableOfContentsEntry tocEntry) { goToTocEntry(tocEntry); }
    /**
     * The anchor is passed to the renderer as a link target; a failure is only logged.
     */
    public void navigateToAnchor(String anchor) {
        try {
            jumpToLink(anchor);
        } catch (java.io.IOException ex) {
            LOG.error("The renderer failed to jump to anchor " + anchor, ex);
        }
    }
    /**
     * These page-turn entry points delegate to the synchronized turn methods, so they share the
     * rendering-flag and loaded-book checks.
     */
    protected void turnToPreviousPage() { previousPage(); }
    protected boolean turnToNextPage() { return nextPage(); }
    /** The renderer pages by offset, not by a page offset in the chapter. */
    public void setPageOffset(int currentPage) { }
    /**
     * The last position is clamped like any other, so the jump lands on the last offset itself.
     */
    public void goToBookEnd() { goToPosition(getBook().getLastPosition()); }
    public boolean isAtStart() { return isFirstPage(); }
    public boolean hasNextPage() { return !isLastPage(); }
    /** The renderer shows one page at a time. */
    public boolean setTwoPageView(boolean twoPageView) { return false; }
    /**
     * A square viewport counts as portrait.
     */
    public boolean isLandscape() { Viewport v = getViewport(); return v.getWidth() > v.getHeight(); }
    /** Lays the page out again from the current position. */
    public void refreshLayout() { goToPosition(getCurrentPosition()); }
    /**
     * The scale is not applied by this navigator.
     */
    public void setScale(int scale) { }
    public void navigateToGuideItem(GuideItem guideItem) { handleGuideItem(guideItem); }
    /**
     * No optional features are reported.
     */
    public String[] getSupportedFeatures() { return new String[0]; }
    /**
     * False once the controller holds a different book, which is the same test the page-turn
     * methods use to refuse turning.
     */
    public boolean isLoaded() { return controller.getBook() == book; }
}
