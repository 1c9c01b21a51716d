package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.utils.SelectionUtils;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.kindle.reader.commons.content.ElementPosition;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;
import com.amazon.kindle.reader.commons.interfaces.ui.IScreenInfo;
import com.amazon.kindle.reader.commons.interfaces.ui.ISelectionDrawer;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Draws the text selection as underlines beside the selected text, together with markers that
 * show how far the selection extends on the page.
 */
public class UnderlineSelectionDrawer implements ISelectionDrawer {

    /** ReaderSDK instance. */
    private final ReaderSDKImpl readerSdk;

    public static final String UNDERLINE_HEIGHT_KEY = "selection.underline.height";

    public static final String MARKER_SIDE_WIDTH_KEY = "selection.underline.marker.side.width";

    public static final String MARKER_SIDE_MARGIN_KEY = "selection.underline.marker.side.margin";

    // Thickness of the underline.
    private final int underlineHeight;

    // Width of the side markers.
    private final int markerSideWidth;

    // Margin of the side markers from the screen sides.
    private final int markerSideMargin;

    // Thickness of the top marker.
    private final int markerTopWidth;

    // Margin of the top marker above the topmost text line.
    private final int markerTopMargin;

    public static final String MARKER_TOP_WIDTH_KEY = "selection.underline.marker.top.width";

    public static final String MARKER_TOP_MARGIN_KEY = "selection.underline.marker.top.margin";

    /**
     * Constructor. Reads the underline and marker sizes from the reader resources.
     *
     * @param readerSdk : reference of ReaderSDK instance
     */
    public UnderlineSelectionDrawer(ReaderSDKImpl readerSdk) {
        this.readerSdk = readerSdk;
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        this.underlineHeight = (Integer) resources.getObject(UNDERLINE_HEIGHT_KEY);
        this.markerSideWidth = (Integer) resources.getObject(MARKER_SIDE_WIDTH_KEY);
        this.markerSideMargin = (Integer) resources.getObject(MARKER_SIDE_MARGIN_KEY);
        this.markerTopWidth = (Integer) resources.getObject(MARKER_TOP_WIDTH_KEY);
        this.markerTopMargin = (Integer) resources.getObject(MARKER_TOP_MARGIN_KEY);
    }

    /**
     * Draws selection on a given {@link Graphics2D} based on selection start and end. The color is
     * set to black and the clip is changed while drawing.
     *
     * @param graphics : {@link Graphics2D} object for drawing.
     * @param screenInfo : {@link IScreenInfo} for available IElements
     * @param selectionStart : {@link ElementPosition} of selection start
     * @param selectionEnd : {@link ElementPosition} of selection end
     */
    public void drawSelection(final Graphics2D graphics, final IScreenInfo screenInfo, final ElementPosition selectionStart, final ElementPosition selectionEnd) {
        // Nothing is drawn, and the graphics state is left unchanged, unless the start has a start
        // position and the end has an end position.
        if ((selectionStart == null) || (selectionStart.startPosition == null)) {
            return;
        }
        if ((selectionEnd == null) || (selectionEnd.endPosition == null)) {
            return;
        }

        // The offsets stay 0 unless the viewport is zoomed. Every rectangle below has them
        // subtracted so it lands at the scrolled position.
        int dx = 0;
        int dy = 0;
        if (screenInfo.getViewport() instanceof ZoomViewport) {
            final ZoomViewport zoomViewport = (ZoomViewport) screenInfo.getViewport();
            dx = zoomViewport.getOffsetX();
            dy = zoomViewport.getOffsetY();
        }

        ElementPosition realSelectionStart = selectionStart;
        ElementPosition realSelectionEnd = selectionEnd;
        // A selection dragged backwards arrives with its ends reversed. Swapping them lets the
        // index lookups and collectRects walk forward.
        if (selectionStart.startPosition.compareTo(selectionEnd.endPosition) > 0) {
            realSelectionStart = selectionEnd;
            realSelectionEnd = selectionStart;
        }

        final IElement[] elements = screenInfo.getElements();

        // A negative start index clamps to the first element on screen.
        int startIndex = screenInfo.findStartIndex(realSelectionStart.startPosition, realSelectionStart.endPosition);
        if (startIndex < 0) {
            startIndex = 0;
        }

        int endIndex;
        endIndex = screenInfo.findEndIndex(realSelectionEnd.startPosition, realSelectionEnd.endPosition);
        // -1 means the end lies past this screen, so the selection runs to the last element.
        if (endIndex == -1) {
            endIndex = elements.length - 1;
        }

        // Boxes are drawn during collection, before the paint mode and colour below are set, so
        // they use whatever the graphics already has.
        final List<Rectangle> rects = collectRects(graphics, elements, startIndex, endIndex);
        // Paint mode makes the fills overwrite pixels with black instead of combining with them.
        graphics.setPaintMode();

        graphics.setColor(KindleColor.BLACK);

        // Markers are drawn before the underlines. Every fill sets its own clip, so the clip left
        // on the graphics is the last one filled.
        drawSelectionEnds(graphics, elements[startIndex], elements[endIndex], screenInfo, dx, dy);

        for (final Rectangle rectOfDrawn : rects) {
            final Rectangle underline = getUnderlineBounds(rectOfDrawn, dx, dy);
            // Clipping to the underline itself keeps the fill from touching anything outside it.
            graphics.setClip(underline);
            graphics.fill(underline);
        }

        PerformanceLog.logEvent("SelectionPanel_DrawSelection");
    }

    /**
     * Collects the text rectangles to underline between the start and end elements. Rectangles of
     * the same run are merged into one; a line break after an element or a change of run starts a
     * new rectangle. Elements that get a box instead of an underline are boxed right away.
     *
     * @param graphics : for drawing
     * @param elements : elements to be drawn.
     * @param startIndex : selection start index in elements array
     * @param endIndex : selection end index in elements array
     * @return the rectangles to underline
     */
    private List<Rectangle> collectRects(final Graphics2D graphics, final IElement[] elements, final int startIndex,
            final int endIndex) {
        // Process rects for underline.
        final IElement startElem = elements[startIndex];
        final IElement endElem = elements[endIndex];
        final RectCollector currentRunRect = new RectCollector();

        // Seeded with the start element's first run, so the first rectangle of that run merges
        // instead of starting a new one.
        int oldRun = startElem.getRunId(0);
        for (int i = startIndex; i <= endIndex; ++i) {
            // Skip elements starting before the start element and stop
            // at the first element ending after the end element.
            final IElement currentElem = elements[i];
            if (startElem.getStartPosition().compareTo(currentElem.getStartPosition()) > 0) {
                continue;
            }
            if (endElem.getEndPosition().compareTo(currentElem.getEndPosition()) < 0) {
                break;
            }

            // A boxed element gets no underline. The empty rect closes the open run so no
            // underline spans across the box.
            if (hasSelectableRects(currentElem)) {
                drawElementBox(graphics, currentElem);
                currentRunRect.addRect(RectCollector.EMPTY_RECT);
                continue;
            }

            // Unselectable elements are skipped without closing the run or changing oldRun, so a
            // run can merge across them.
            if (!currentElem.isSelectable()) {
                continue;
            }

            final int localNumRects = currentElem.getRectCount();
            for (int k = 0; k < localNumRects; ++k) {
                final Rectangle currentRect = currentElem.getRect(k);
                final int run = currentElem.getRunId(k);
                // Before a line break, each rect is flushed on its own, so the next line starts a
                // new underline.
                if (SelectionUtils.isLineBreakAfterElement(elements, i)) {
                    currentRunRect.addRect(currentRect);
                    currentRunRect.addRect(RectCollector.EMPTY_RECT);
                } else if (run == oldRun) {
                    // Same run on the same line: the open rectangle grows to the union.
                    currentRunRect.addToRun(currentRect);
                } else {
                    currentRunRect.addRect(currentRect);
                }
                oldRun = run;
            }
        }

        // Flushes the last open run.
        return currentRunRect.finish();
    }

    /**
     * Builds the underline rectangles by merging consecutive rects of one run. An empty
     * currentRect means no run is open.
     */
    private static class RectCollector {

        /**
         * Width and height -1 make isEmpty() true, so this serves as the closed-run marker. It is
         * never mutated, because addToRun copies when the run is empty.
         */
        private static final Rectangle EMPTY_RECT = new Rectangle(-1, -1);

        private List<Rectangle> rects = new ArrayList<Rectangle>(10);

        private Rectangle currentRect = EMPTY_RECT;

        /**
         * The first rect is copied, so the union never changes an element's own rectangle. A
         * zero-size rect stays empty and is replaced by the next one, so it never becomes an
         * underline.
         */
        void addToRun(final Rectangle r) {
            if (currentRect.isEmpty()) {
                currentRect = new Rectangle(r);
            } else {
                currentRect.add(r);
            }
        }

        /**
         * Adds given Rectangle and flushes the previous run.
         */
        void addRect(final Rectangle r) {
            // Only a non-empty run is flushed, so repeated empty rects add nothing.
            if (!currentRect.isEmpty()) {
                rects.add(currentRect);
                currentRect = EMPTY_RECT;
            }
            addToRun(r);
        }

        public List<Rectangle> finish() {
            addRect(EMPTY_RECT);
            return rects;
        }
    }

    /** Draws markers showing how far the selection extends. */
    private void drawSelectionEnds(Graphics2D graphics, IElement startElement, IElement endElement, IScreenInfo screenInfo, int dx, int dy) {
        // Horizontal books get bars on both screen sides. Others get one bar above the topmost
        // text line.
        boolean landscape = readerSdk.getCurrentBook().isHorizontal();

        // calculate selection range
        // selection start: if selection start is within the viewport, then use original selection start
        IElement[] elem = screenInfo.getPageElements();
        // A start with no rect, or one before the viewport start, clamps the marker to the first
        // element on the page. The page must have at least one element.
        Rectangle selectionStartRect = startElement.getRect(0);
        Position pStart = readerSdk.getNavigator().getViewport().getStart();
        if ((selectionStartRect == null) || (startElement.getStartPosition().compareTo(pStart) < 0)) {
            selectionStartRect = elem[0].getRect(0);
        }
        // selection end
        Rectangle selectionEndRect = endElement.getRect(0);
        Position pEnd = readerSdk.getNavigator().getViewport().getEnd();
        // An end with no rect, or one past the viewport end, extends the marker to the last
        // element on the page.
        if ((selectionEndRect == null) || (endElement.getEndPosition().compareTo(pEnd) > 0)) {
            selectionEndRect = elem[elem.length - 1].getRect(elem[elem.length - 1].getRectCount() - 1);
        }

        graphics.setColor(KindleColor.BLACK);
        if (landscape) {
            // The right bar is placed from the toolkit's screen width. With width 600, margin 10
            // and bar width 4, x is 586. With a start y of 100, an end y of 300 and an end height
            // of 20, the bar is 220 tall.
            int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            Rectangle rect = new Rectangle(screenWidth - markerSideMargin - markerSideWidth, selectionStartRect.y - dy, markerSideWidth, selectionEndRect.y
                    - selectionStartRect.y + selectionEndRect.height);
            graphics.setClip(rect);
            graphics.fill(rect);

            rect = new Rectangle(markerSideMargin, selectionStartRect.y - dy, markerSideWidth, selectionEndRect.y - selectionStartRect.y + selectionEndRect.height);
            graphics.setClip(rect);
            graphics.fill(rect);
        } else {
            // Only elements with text count. If none have text, line_top stays Integer.MAX_VALUE
            // and the bar lands far below the screen.
            int line_top = Integer.MAX_VALUE;
            for (IElement e : elem) {
                if (e.getText() != null && (e.getText().length() > 0)) {
                    line_top = Math.min(line_top, e.getRect(0).y);
                }
            }

            int selectionStartY = line_top - markerTopMargin;

            // Lines run right to left here, so the bar spans from the end's left edge to the
            // start's right edge. A start at x 500 with width 20 and an end at x 100 give a bar
            // 420 wide.
            final Rectangle underline = new Rectangle(selectionEndRect.x - dx, selectionStartY, (selectionStartRect.x - selectionEndRect.x) + selectionStartRect.width, markerTopWidth);

            graphics.setClip(underline);
            graphics.fill(underline);
        }

    }

    /**
     * Gets the underline bounds, passing text bounds
     *
     * @param textBounds
     *            bounds of the text to underline
     * @param dx
     *            horizontal offset for zoom viewport, otherwise 0
     * @param dy
     *            vertical offset for zoom viewport, otherwise 0
     * @return the bounds of the underline
     */
    private Rectangle getUnderlineBounds(final Rectangle textBounds, final int dx, final int dy) {
        Rectangle underline = null;
        // Horizontal text: the bar sits directly below the text. Text at y 100 with height 30 gets
        // its bar at y 130.
        if (readerSdk.getCurrentBook().isHorizontal()) {
            underline = new Rectangle(textBounds.x - dx, textBounds.y - dy + textBounds.height, textBounds.width, this.underlineHeight);
        } else {
            // Vertical Chinese text gets the bar left of the column. Other vertical text gets it
            // right of the column.
            if (LanguageTag.matchesLanguage(readerSdk.getContentLanguage(), Locale.CHINESE.getLanguage())) {
                underline = new Rectangle(textBounds.x - dx - underlineHeight, textBounds.y - dy, underlineHeight, textBounds.height);
            } else {
                // underline on right-ends
                underline = new Rectangle(textBounds.x - dx + textBounds.width, textBounds.y - dy, underlineHeight, textBounds.height);
            }
        }
        return underline;
    }

    /**
     * Tells whether the provided {@link IElement} gets a box drawn around it instead of an
     * underline.
     *
     * @param element
     *            to check
     * @return if the element is boxed
     */
    private boolean hasSelectableRects(final IElement element) {
        // True only when action 4 is enabled and the element has at least one rect, since
        // getRect(0) is read when boxing.
        return ((element.isActionEnabled(4)) && element.getRectCount() > 0);

    }

    private void drawElementBox(final Graphics2D g, final IElement element) {
        final Rectangle r = element.getRect(0);
        // The clip is saved and cleared so the frame can extend past it, then restored.
        final Rectangle clip = g.getClipBounds();

        final int BOX_WIDTH = 3;
        final int BOX_OFFSET = 4;

        g.setClip(null);
        // Frames the first rect with 3-pixel bars. For r = (100, 50, 40, 20) the bars cover x 93
        // to 147 and y 45 to 78.
        g.fillRect(r.x - BOX_OFFSET - BOX_WIDTH, r.y - BOX_OFFSET, BOX_WIDTH, r.height + 12);
        g.fillRect(r.x + r.width + BOX_OFFSET, r.y - BOX_OFFSET, BOX_WIDTH, r.height + 12);
        g.fillRect(r.x - BOX_OFFSET - BOX_WIDTH, r.y - BOX_WIDTH - 2, r.width + 12 - 1, BOX_WIDTH);
        g.fillRect(r.x - BOX_OFFSET - BOX_WIDTH, r.y + r.height + 6 - 1, r.width + 12 - 1, BOX_WIDTH);

        g.setClip(clip);
    }

    public void a(final Graphics2D graphics, final IScreenInfo screenInfo, final ElementPosition selectionStart, final ElementPosition selectionEnd) {
        drawSelection(graphics, screenInfo, selectionStart, selectionEnd);
    }
    public void draw(final Graphics2D graphics, final IScreenInfo screenInfo, final ElementPosition selectionStart, final ElementPosition selectionEnd) {
        drawSelection(graphics, screenInfo, selectionStart, selectionEnd);
    }
}
