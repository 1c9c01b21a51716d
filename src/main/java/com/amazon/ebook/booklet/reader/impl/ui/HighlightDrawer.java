package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.TextUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.TextListFormat;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Draws dashed underlines/sidebars for user and public annotations, and
 * overlay labels for popular highlights within a content element area.
 */
public class HighlightDrawer {

    private static final Log LOG = Log.getLogger(HighlightDrawer.class.getSimpleName());

    /**
     * Draws dashed highlights/popular annotations in a color element area.
     *
     * @param sdk
     *            - SDK
     * @param g2
     *            - graphics context
     * @param hm
     *            - has popular highlights, user highlights and public highlights
     *            in this element
     * @param elements
     *            - elements
     * @param bounds
     *            - element area bounds
     * @param tmpList
     *            - receives the popular highlight elements of the drawn labels
     * @param elementList
     *            - element list
     */
    public static void drawHighlights(ReaderSDK sdk, Graphics2D g2,
            final HighlightOverlayModel hm, final Element[] elements, final Rectangle bounds, final List tmpList, final ElementList elementList) {

        // Returns before any profiling or resource loading when there is nothing to draw.
        if (!hm.hasHighlights() && !hm.hasOverlays()) {
            return;
        }

        Profiler profiler = new Profiler("drawHighlights", LOG);

        final HighlightDrawer.HighlightStyle style = new HighlightDrawer.HighlightStyle();
        final HighlightDrawer.HighlightLayout layout = new HighlightDrawer.HighlightLayout(
                style, hm, elements, sdk, bounds);
        final HighlightDrawer.HighlightPainter painter = new HighlightDrawer.HighlightPainter(
                sdk, style, hm, elements);

        // Labels must be collected and drawn before painting, because the dashes skip the label
        // rectangles that collectHighlights returns.
        painter.paint(g2, layout.collectHighlights(g2, tmpList));

        profiler.dump();
    }

    /**
     * Style values loaded from the highlight drawer resources.
     *
     */
    private static class HighlightStyle {

        private static ResourceBundle RESOURCES;

        private final int dashWidth, dashSpaceWidth;

        private final Color highlightColor;

        private final int[] fontSizes;

        private final String fontFamily;

        private final int fontStyle;

        private final MessageFormat othersFormat, highlightersFormat;

        private final int verticalPadding, highlightHeight, textPadding, boundsPadding, rightMargin;

        private final Color textColor;

        private HighlightStyle() {
            // The bundle is loaded again, and the static field replaced, on every HighlightStyle,
            // that is, on every draw call.
            RESOURCES =
                ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.HighlightDrawerResources");
            this.verticalPadding =
                (Integer) RESOURCES.getObject("highlight.vertical.padding");
            this.highlightHeight =
                (Integer) RESOURCES.getObject("highlight.height");
            this.dashWidth =
                (Integer) RESOURCES.getObject("highlight.dash.width");
            this.dashSpaceWidth =
                (Integer) RESOURCES.getObject("highlight.space.width");
            this.highlightColor =
                (Color) RESOURCES.getObject("highlight.color");
            this.boundsPadding = (Integer) RESOURCES.getObject("highlight.bounds.padding");

            // font attributes
            this.fontFamily =
                RESOURCES.getString("font.family");
            this.fontStyle =
                (Integer) RESOURCES.getObject("font.style");
            // The array is indexed by the reader font-size index and must be non-empty.
            this.fontSizes =
                (int[]) RESOURCES.getObject("font.sizes");

            // resources for text labels
            this.highlightersFormat =
                (MessageFormat) RESOURCES.getObject("num.highlighters.format");
            this.othersFormat =
                (MessageFormat) RESOURCES.getObject("num.others.format");
            this.textPadding =
                (Integer) RESOURCES.getObject("text.padding");
            this.textColor =
                (Color) RESOURCES.getObject("text.color");
            this.rightMargin =
                (Integer) RESOURCES.getObject("right.margin");

        }
    }

    /**
     * Lays out and draws the labels of popular highlights and collects the
     * rectangles they occupy, so the dashes can be drawn around them.
     *
     */
    private static class HighlightLayout {

        private int currentLine;

        private final HighlightDrawer.HighlightStyle style;

        private final Element[] elements;

        private final HighlightOverlayModel model;

        /**
         * Labels used to build the current labelText.
         */
        private List labels;

        /** Keys of the annotations whose labels were already collected. */
        private HashSet seenKeys;

        /**
         * Number of highlighters summed from the counting annotations.
         */
        private int extraCount;

        /** Text to display as a label. */
        private String labelText;

        /** The anchor element and rect. */
        private Rectangle anchorRect, endRect;

        private Element anchorElement, endElement;

        private int labelRight, labelBottom;

        private List rects, occupiedRects;

        /** The width of the label text. */
        private int labelWidth;

        /** The graphics object. */
        private Graphics graphics;

        /*
         * Last state stored for textual labels.
         */
        private int lastLabelCount, lastExtraCount, lastLine, lastTopY, lastBottomY;

        private Position maxPosition;

        private final ReaderSDK sdk;

        private boolean ended;


        public HighlightLayout(final HighlightDrawer.HighlightStyle style,
                final HighlightOverlayModel model,
                final Element[] elements,
                final ReaderSDK sdk,
                final Rectangle bounds) {

            this.style = style;
            this.model = model;
            this.elements = elements;
            // This is the initial right bound; adjustFont may narrow it per label and FontState
            // restores it.
            this.labelRight = bounds.width - style.rightMargin;
            this.labelBottom = bounds.height;
            this.rects = new ArrayList();
            this.occupiedRects = new ArrayList();
            this.seenKeys = new HashSet();
            this.labels = new ArrayList();
            this.sdk = sdk;
        }

        /**
         * Needs to be called before a new label needs to be drawn.
         */
        private void reset() {
            // Resets all per-label state; the placement history in the last* fields is left
            // untouched on purpose.
            this.extraCount = 0;
            this.seenKeys.clear();
            this.labels.clear();
            this.anchorRect = null;
            this.anchorElement = null;
            this.endRect = null;
            this.endElement = null;
            this.ended = false;
            this.lastLabelCount = 0;
            this.lastExtraCount = 0;
            this.labelText = null;
            this.labelWidth = 0;
            this.maxPosition = null;
        }


        /**
         * Collect all the the popular highlight element labels for the current graphics context.
         *
         * @param g
         *            - Graphics {@code Object}
         * @param tmpList
         *            - receives the popular highlight elements of the drawn labels
         * @return {@code List} of {@code Rectangle}  regions of drawn labels
         */
        public List collectHighlights(final Graphics2D g, final List tmpList) {

            rects.clear();
            occupiedRects.clear();

            if (!model.hasHighlights()) {
                return rects;
            }

            this.lastLine = -1;
            this.lastTopY = -1;
            this.lastBottomY = -1;
            this.reset();
            this.graphics = g;

            // setup graphics
            Color savedColor = g.getColor();
            Font savedFont = g.getFont();
            Rectangle savedClip = g.getClipBounds();
            // Clamps the settings index into the resource size table, so an out-of-range index
            // still gives a valid label font.
            int fontSize = style.fontSizes[Math.min(style.fontSizes.length - 1,
                    Math.max(0, sdk.getSettings().getFontSizeIndex()))];
            g.setFont(FontCache.getInstance().getFont(style.fontFamily,
                    style.fontStyle, fontSize));

            g.setColor(style.textColor);
            // Clip is cleared so labels may draw outside the element being painted; it is restored
            // at the end.
            g.setClip(null);

            // Starts at the first element's line, so a label range is judged against the line
            // where scanning began; -1 stands for no elements.
            this.currentLine = elements.length > 0 ? elements[0].getLine(0) : -1;
            List anchorAnnotations = new ArrayList();

            // loop through Elements and draw overlays
            for (int i = 0; i < elements.length; i++) {

                Element element = elements[i];

                // Image rectangles are recorded before labels are placed, so a vertical label that
                // would cover any image seen so far is dropped; images after the anchor are not
                // yet known.
                if (element.isImage()) {
                    // fill occupied space for images
                    int lines = element.getRectCount();
                    for (int j = 0; j < lines; ++j) {
                        occupiedRects.add(element.getRect(j));
                    }
                }

                // get the list of Annotation overlays
                List annoList = model.getAnnotations(i);

                // find the anchor of a popular highlight label
                if (anchorRect == null) {
                    int size = annoList.size();
                    for (int ii = 0; ii < size; ii++) {
                        Annotation a = (Annotation) annoList.get(ii);

                        if (a.getType() == 5
                                || a.getType() == 7) {

                            // collect the annotations for the label
                            anchorAnnotations.add(a);

                            // The first matching annotation fixes the anchor; later ones on the
                            // same element are only added to the label's list.
                            if (anchorRect == null) {
                                currentLine = element.getLine(0);
                                anchorElement = element;

                                // save the first location so we can draw
                                //  the label at the start of the highlight
                                anchorRect = element.getRect(0);
                            }
                        }
                    }
                }



                int n = element.getRectCount();
                // A line change anywhere in this element ends the label range at this element's
                // first rectangle.
                for (int j = 0; anchorRect != null && j < n; j++) {
                    // the label range ends at the first line change
                    if (element.getLine(j) != currentLine) {

                        ended = true;
                        endRect = element.getRect(0);
                        endElement = element;
                        break;

                    }
                }

                // Annotations on the current line are counted before the label is drawn;
                // annotations on another line are counted after the reset below, so they feed the
                // next label instead.
                if (annoList.size() > 0
                        && element.getLine(0) == currentLine) {

                    accumulateAnnotations(annoList);
                }


                // ===========
                // -- end the range here if the annotations end before this
                //    element and the label fits before the end of it
                // /////////////

                if (anchorRect != null && !ended
                        && maxPosition != null
                        && maxPosition.compareTo(element.getPosition()) < 0) {
                    buildLabelText();

                    Rectangle last = element.getRect(n - 1);
                    // For example, anchor x 100 with label width 80 ends here only if the last
                    // rectangle reaches at least x 180.
                    int end = anchorRect.x + labelWidth;
                    if (end <= last.x + last.width) {
                        endRect = element.getRect(0);
                        endElement = element;
                        ended = true;
                    }
                }


                // ===========
                // -- draw label
                // /////////////
                if (ended) {
                    Rectangle r = createLabelRect();
                    if (r != null) {
                        tmpList.add(new PopularHighlightsElement(anchorElement, anchorAnnotations
                                , r));
                    }
                    // Clears per-label state but keeps lastLine, lastTopY and lastBottomY, which
                    // the placement code uses to avoid stacking shifted labels.
                    this.reset();
                    // The list object was handed to PopularHighlightsElement, so clearing it here
                    // also empties the list held by that element.
                    anchorAnnotations.clear();
                }


                // ===========
                // -- add Annotations to list
                // /////////////
                if (annoList.size() > 0
                        && element.getLine(0) != currentLine) {

                    // add overlays on this element that are on a different
                    //  line than the current one to the list
                    this.accumulateAnnotations(annoList);
                }

                // set that this is the new current element line
                this.currentLine = element.getLine(n - 1);

            }

            // A label still open after the last element is drawn with whatever end, possibly null,
            // was found.
            if (anchorRect != null) {
                Rectangle r = createLabelRect();
                if (r != null) {
                    tmpList.add(new PopularHighlightsElement(anchorElement, anchorAnnotations, r));
                }
            }


            // restore graphics
            g.setFont(savedFont);
            g.setColor(savedColor);
            g.setClip(savedClip);

            return rects;
        }

        /**
         * Changes the font for the popular highlight's label based upon
         * the relative font size of the anchorElement in comparison to the
         * "base font size"
         */
        private void adjustFont() {
            // use the anchor element, else the end element
            Element target = null;
            if (anchorElement != null) {
                target = anchorElement;
            } else if (endElement != null) {
                target = endElement;
            }

            // With no document the label keeps the base font and bounds set in the constructor.
            if (sdk.getDocument() == null) {
                return;
            }

            // A null target is passed through when neither anchor nor end is set.
            Element chosenStyleElement = sdk.getLayout().getContainer(target);
            if (chosenStyleElement == null) {
                return;
            }

            // bound the label by the right/bottom of the containing element
            labelRight = chosenStyleElement.getRect(0).x + chosenStyleElement.getRect(0).width
                    - style.boundsPadding;
            labelBottom = chosenStyleElement.getRect(0).y + chosenStyleElement.getRect(0).height
                    - style.boundsPadding;

            // relative font scale of the containing element
            float h = sdk.getDocument().getRenderer().getStyleResolver().getFontScale(chosenStyleElement);

            // find the font size that is closest to the current size and
            //  change the fonts
            float[] ss = sdk.getSettings().getFontSizes();
            float size = ss[sdk.getSettings().getFontSizeIndex()];

            // In table mode the reader font size is scaled by the zoom, truncated to an int and
            // clamped to between 1 and the largest label size.
            if (DataTablesUtil.isTableMode()) {
                size *= DataTablesUtil.getInstance().getZoom();

                int largestFontSize = style.fontSizes[style.fontSizes.length - 1];
                size = Math.min(largestFontSize, Math.max(1, (int) size));

                Font f = FontCache.getInstance().getFont(style.fontFamily,
                        style.fontStyle, (int) size);

                graphics.setFont(f);
            } else {

                size = size * h;
                // A scale of exactly 1 keeps the font set in collectHighlights.
                if (h == 1) {
                    // same scale; keep the base font
                    return;
                }

                // Requires the settings font sizes to be sorted ascending. A size between two
                // entries takes the next larger one; for example, 13 among {10, 12, 14} gives
                // index 2.
                int pos = Arrays.binarySearch(ss, size);
                if (pos < 0) {
                    // use the insertion point
                    pos = -pos - 1;
                }
                // A size above every entry would yield ss.length, so it is clamped to the last
                // index, and then again to the length of the resource table.
                pos = Math.min(ss.length - 1, pos);

                int newSize = style.fontSizes[Math.min(style.fontSizes.length - 1,
                        pos)];

                Font f = FontCache.getInstance().getFont(style.fontFamily,
                        style.fontStyle, newSize);
                graphics.setFont(f);
            }
        }

        /**
         * Move information from the popular
         * overlay elements into this class.
         *
         * @param annoList
         *            - {@code List}
         */
        private void accumulateAnnotations(final List annoList) {
            int size = annoList.size();

            for (int ii = 0; ii < size; ii++) {
                Annotation a =  (Annotation) annoList.get(ii);
                // Type 5 carries an Integer count that is added to the "highlighters" total; type
                // 7 carries a list of key and label.
                if (a.getType() == 5) {
                    extraCount += ((Integer) a.getData()).intValue();

                } else if (a.getType() ==
                        7) {

                    // key and label of the highlighter
                    List key = (List) a.getData();

                    // Deduplicates by key, so the same highlighter seen on several elements adds
                    // its label only once.
                    if (!seenKeys.contains(key.get(0))) {
                        seenKeys.add(key.get(0));  // key
                        labels.add(key.get(1));  // label
                    }
                }

                // move our position forward
                if (a.getType() == 5
                        || a.getType() == 7) {

                    Position tmp = a.getEndPosition();
                    // maxPosition is the furthest end of any counted annotation and decides when a
                    // label range may end early.
                    if (maxPosition == null || maxPosition.compareTo(tmp) < 0) {
                        maxPosition = tmp;
                    }
                }
            }
        }

        /**
         * Helper to create the highlight overlay's current label text.
         * <p>Assumes graphics.getFont() is set</p>
         *
         */
        private void buildLabelText() {
            // The text and width are rebuilt only when the counts change. lastLabelCount and
            // lastExtraCount are never updated after a build, so any nonzero count rebuilds on
            // every call.
            if (lastLabelCount != labels.size()
                    || lastExtraCount != extraCount) {

                List vals = new ArrayList(labels.size() + 1);
                int size = labels.size();

                // One or two labels are all listed; three or more show the first label plus an
                // "others" count of size-1. For example, 4 labels give the first name and 3.
                if (size > 0 && size < 3) {
                    for (int ii = 0; ii < size; ii++) {
                        vals.add(labels.get(ii));

                    }
                } else if (size >= 3) {
                    vals.add(labels.get(0));
                    vals.add(style.othersFormat.format(new Object[]{new Integer(size - 1)}));
                }

                if (extraCount > 0) {
                    vals.add(style.highlightersFormat.format(new Object[]{new Integer(extraCount)}));
                }
                labelText = TextListFormat.getInstance().format(vals, TextListFormat.FormatListType.STANDARD);
                // The width is measured with the graphics' current font, so it must be called
                // after adjustFont for the width to match the drawn size.
                labelWidth = graphics.getFontMetrics().stringWidth(labelText);

            }
        }

        /**
         * Truncates the label text to the requested width.
         *
         * @param width
         *            - {@code int}
         */
        private void truncateLabel(int width) {
            labelText = TextUtils.truncate(labelText, graphics.getFontMetrics(), width);
            labelWidth = graphics.getFontMetrics().stringWidth(labelText);
        }

        /**
         * Create a Rectangle of where the label should be drawn.
         * <p>Calling this method is an indication that the last Element has been hit.</p>
         *
         * @return {@code Rectangle}
         */
        private Rectangle createLabelRect() {

            // In table mode an empty anchor rectangle yields no label and no tmpList entry.
            if (DataTablesUtil.isTableMode()
                    && anchorElement != null
                    && anchorElement.getRect(0).isEmpty()) {

                // guard against empty bounds/zero width
                return null;
            }

            // always calculate the new font size and undo after this job is done.
            FontState fontMetrics = new FontState(graphics.getFont(), labelRight, labelBottom);
            adjustFont();

            // determine whether the label runs horizontally (1, 2) or vertically (3, 4)
            int direction = resolveDirection(anchorElement, anchorRect, endElement, endRect, elements[0].getDirection() == 3 ? 3 : 1);

            Rectangle rect = null;
            if (direction == 3
                    || direction == 4) {
                rect = placeVerticalLabel();
            } else {

                rect = placeHorizontalLabel();
            }

            fontMetrics.restore();
            return rect;

        }

        private Rectangle placeVerticalLabel() {
            buildLabelText();
            int y = anchorRect.y;
            // For vertical text the label width runs along y; the +1 matches the extent used for
            // the horizontal label.
            int y2 = y + labelWidth + 1;

            // don't allow immediately 'shifting over and up' multiple text boxes
            if (y2 > labelBottom
                    && (lastLine != currentLine || lastBottomY < labelBottom - labelWidth - 1)) {
                y2 = labelBottom;
                y = labelBottom - labelWidth - 1;

                // Keeps the top at least rightMargin and truncates the text to the space that is
                // left.
                if (y < style.rightMargin) {
                    y = style.rightMargin;
                    //  adjust by how much the draw spot shifted
                    truncateLabel(y2 - y);
                }
            }

            int x = anchorRect.width;

            // half the font size as padding
            int fontPadding = (int) Math.ceil((graphics.getFontMetrics().getFont().getSize()) / 2);


            // draw at the expected location
            int x1 = anchorRect.x + x + fontPadding;
            // store certain values used to know if the new coordinates would be off the screen
            this.lastLine = currentLine;
            this.lastBottomY = y2;


            // A label that would overlap an image is not drawn and returns null, so no
            // PopularHighlightsElement is added for it.
            Rectangle rr = drawRotatedText(graphics, labelText, x1, y);
            if (rr != null) {
                rects.add(rr);
            }

            return rr;

        }

        /**
         * Draws text like {@code Graphics.drawString} with a 90 degree rotation.
         *
         * @param g
         *            - {@code Graphics}
         * @param txt
         *            - {@code String}
         * @param x
         *            - {@code int}
         * @param y
         *            - {@code int}
         * @return {@code Rectangle} the rectangle containing the text
         */
        private Rectangle drawRotatedText(final Graphics g, final String txt, final int x, final int y) {

            int direcMaxWidth = g.getFontMetrics().stringWidth(txt);
            // x is moved left by two paddings; the height covers the text width plus padding and
            // two pixels of slack.
            Rectangle rr = new Rectangle(x - (style.textPadding * 2), y,
                    g.getFontMetrics().getMaxAdvance()
                    + style.verticalPadding + style.highlightHeight + 1,
                    direcMaxWidth + (2 + (style.textPadding * 2)));

            if (overlapsOccupied(rr)) {
                return null;
            }

            Graphics2D tmpG = (Graphics2D) g;
            // write at 90 degree angle. rotate back the same angle
            tmpG.rotate(Math.toRadians(90), x, y);

            // draw the text
            tmpG.drawString(txt, x, y);

            tmpG.rotate(Math.toRadians(-90), x, y);

            return rr;
        }

        /**
         * Helper to test if a rectangle (for drawn text) overlaps with occupied
         * Rectangles (for images).
         *
         * @param r
         *            - {@code Rectangle}
         * @return {@code true} if it overlaps
         */
        private boolean overlapsOccupied(Rectangle r) {
            if ((r == null) || ((occupiedRects == null ||
                    occupiedRects.size() == 0))) {
                return false;
            }
            int size = occupiedRects.size();

            for (int i = 0; i < size; i++) {
                if (r.intersects((Rectangle) occupiedRects.get(i))) {
                    return true;
                }
            }
            return false;
        }


        /**
         * Places the horizontal label.
         * 
         * @return {@code Rectangle} the rectangle containing the text
         */
        private Rectangle placeHorizontalLabel() {

            // draw the label
            buildLabelText();
            int x1 = anchorRect.x;
            int x2 = x1 + labelWidth + 1;

            // don't allow immediately 'shifting over and up' multiple text boxes
            if (x2 > labelRight
                    && (lastLine != currentLine || lastTopY < labelRight - labelWidth - 1)) {
                x2 = labelRight;
                x1 = labelRight - labelWidth - 1;

                if (x1 < style.rightMargin) {
                    x1 = style.rightMargin;
                    //  adjust by how much the draw spot shifted
                    truncateLabel(x2 - x1);
                }

            }

            // height of the label text
            int textHeight = graphics.getFontMetrics().getAscent()
                + graphics.getFontMetrics().getDescent();

            int lineHeight = model.getLineHeight(currentLine);

            int y;
            // When the line is taller than the text, or its height is unknown, the text sits
            // padding below the line top, offset by half its ascent; otherwise it is centered on
            // the line.
            if (lineHeight == 0 || lineHeight > textHeight) {
                y = style.verticalPadding;
                y += model.getLineY(currentLine);
                y += graphics.getFontMetrics().getAscent() / 2;
            } else {
                y = model.getLineY(currentLine);
                y += lineHeight / 2;
                y += textHeight / 2;

                y -= graphics.getFontMetrics().getDescent();
            }


            // store certain values used to know if the new coordinates would be
            //  off the screen
            this.lastLine = currentLine;
            // Stores the right end in lastTopY before x2 is reused for the text bottom.
            this.lastTopY = x2;

            // bottom of the label text
            x2 = y + graphics.getFontMetrics().getDescent();


            // A label whose bottom falls below labelBottom is skipped and logged, and does not
            // reserve dash space.
            if (x2 > labelBottom) {
                LOG.warning("Not drawing the highlighter text (" + labelText + ") "
                        + "since the bottom of text (" + x2 + ") is larger "
                        + "than the bottom of window (" + labelBottom + ")");
                return null;
            }


            // draw the text
            graphics.drawString(labelText, x1, y);


            // reserve the dash area under the label
            Rectangle line = new Rectangle(x1 - style.textPadding, model.getLineY(currentLine),
                    labelWidth + 2 + (style.textPadding * 2),
                    style.verticalPadding + style.highlightHeight + 1);


            rects.add(line);

            // The text rectangle is shrunk by four vertical paddings in height.
            return new Rectangle(x1 - style.textPadding, y - graphics.getFontMetrics().getAscent()
                    + (style.verticalPadding * 2), labelWidth + (style.textPadding * 2),
                    textHeight - (style.verticalPadding * 4));
        }


        private class FontState {

            private Font font;

            private int savedRight, savedBottom;

            public FontState(Font f, int r, int b) {
                this.font = f;
                this.savedRight = r;
                this.savedBottom = b;
            }

            public void restore() {
                // restore the bounds and font changed by adjustFont
                labelRight = savedRight;
                labelBottom = savedBottom;

                // The bounds are always restored; the font is restored only when both the graphics
                // and the saved font are non-null.
                if (graphics != null && font != null) {
                    graphics.setFont(font);
                }
            }
        }
    }

    /**
     * Draw a dashed line along the bottom of each line.
     *
     */
    private static class HighlightPainter {

        private final HighlightDrawer.HighlightStyle style;

        private final HighlightOverlayModel model;

        private final Element[] elements;

        private List rects;

        /**
         * Cursor into rects shared by all paintUnderline calls of one paint; it only moves
         * forward, which relies on the underline rows arriving in increasing y and on rects being
         * in that order too.
         */
        private int rectIndex;

        private ReaderSDK sdk;

        public HighlightPainter(final ReaderSDK sdk, final HighlightDrawer.HighlightStyle style,
                final HighlightOverlayModel model, final Element[] elements) {

            // The sdk argument is not stored; sdk stays null in this class.
            this.style = style;
            this.model = model;
            this.elements = elements;
        }

        /**
         * Paint all the highlight content for this element onto the intermediate graphics
         * object.
         *
         * @param g2
         *            - {@code Graphics2D}
         * @param rects
         *            - the label rectangles the dashes must not cross
         */
        public void paint(final Graphics2D g2, List rects) {

            if (!model.hasHighlights()) {
                // nothing to do
                return;
            }

            Color savedColor = g2.getColor();
            Rectangle savedClip = g2.getClipBounds();


            g2.setColor(style.highlightColor);
            g2.setClip(null);

            Rectangle start = null;
            int startLine = 0;
            Element startElement = null;

            // The label rectangles are kept for paintUnderline and paintSideBar, which must run
            // after collectHighlights has filled them so that dashes skip the labels.
            this.rects = rects; 

            // loop through Elements to find where the highlighted runs start and end
            for (int i = 0; i < elements.length; i++) {
                Element e = elements[i];
                boolean pHltr = model.isPopularHighlighted(i);
                boolean hltr = model.isHighlighted(i);

                // A run closes on the element before the first element that is not
                // user-highlighted. A run held only by popular highlights is closed here too, and
                // may restart just below when pHltr is still true.
                if (start != null && !hltr) {
                    // the run ended on the previous element
                    Rectangle tmp = elements[i - 1].getRect(elements[i - 1].getRectCount() - 1);
                    paintSegment(g2, startElement, start, elements[i - 1], tmp, startLine);
                    start = null;
                    startElement = null;
                }

                if (start == null && (pHltr || hltr)) {
                    // start a new run
                    start = e.getRect(0);
                    startElement = e;
                    startLine = e.getLine(0);
                }

                // handle a single element having multiple lines
                int n = e.getRectCount();
                // Splits a run whenever the line changes inside an element, so each segment lies
                // on one line.
                for (int j = 0; start != null && j < n; j++) {

                    if (e.getLine(j) != startLine) {

                        Rectangle end = null;
                        Element endElement = null;

                        if (j > 0) {
                            // the run ends on the previous rectangle
                            end = e.getRect(j - 1);
                            endElement = e;
                        } else {
                            // j == 0 means the element starts on a new line, so the segment ends
                            // on the last rectangle of the previous element; start was set from
                            // that earlier element.
                            end = elements[i - 1].getRect(elements[i - 1].getRectCount() - 1);
                            endElement = elements[i - 1];
                        }
                        paintSegment(g2, startElement, start, endElement, end, startLine);

                        if (pHltr || hltr) {
                            // start a new run on this line
                            start = e.getRect(j);
                            startElement = e;
                            startLine = e.getLine(j);
                        } else {
                            start = null;
                            startElement = null;
                        }
                    }
                }
            }

            // Closes a run that is still open after the last element.
            if (start != null) {
                Element lastE = elements[elements.length - 1];
                Rectangle end = lastE.getRect(lastE.getRectCount() - 1);
                paintSegment(g2, startElement, start, lastE, end,
                        startLine);
            }


            // restore graphics
            g2.setColor(savedColor);
            g2.setClip(savedClip);
        }

        /**
         * Paints dashes between (or between and alongside if the direction is vertical).
         *
         * @param g2
         *            - the graphics object
         * @param element1
         *            - Element on which the start Rectangle is located
         * @param start
         *            - the Rectangle object of the start of the range
         * @param element2
         *            - Element on which the end Rectangle is located
         * @param end
         *            - the Rectangle object of the end of the range
         * @param line
         *            - the non-adjusted location of the start.  The end may be adjust to
         *              differ from this number.
         */
        private void paintSegment(Graphics2D g2, Element element1, Rectangle start, Element element2, Rectangle end, int line) {
            // The start element decides: a run that starts on an image is not dashed at all.
            if (element1.isImage()) {
                // do not draw highlighting on images
                return;
            }

            int direction = resolveDirection(element1, start, element2, end, 1);
            if (direction == 3
                        || direction == 4) {
                paintSideBar(g2, start, end, line);
            } else {
                paintUnderline(g2, start, end, line);
            }
        }

        /**
         * Paints a dashed underline from the start to the end, leaving out the label areas.
         *
         * @param g2
         *            - {@code Graphics}
         * @param start
         *            - the start {@code Rectangle}
         * @param end
         *            - the end {@code Rectangle}
         * @param line
         *            - the line number
         */
        private void paintUnderline(final Graphics2D g2, Rectangle start, Rectangle end, int line) {

            // In table mode, lines whose y is at or above zero are left undashed.
            if (DataTablesUtil.isTableMode() && model.getLineY(line) <= 0) {
                // nothing to paint for lines at or above the top
                return;
            }

            int x = start.x;

            // y of the dashes below the line
            int y = style.verticalPadding + model.getLineY(line);
            int endX = end.x + end.width;

            Rectangle nextRect;

            // -- skip all the occupied rectangles that are before our target
            while (rectIndex < rects.size()) {
                nextRect = (Rectangle) rects.get(rectIndex);
                // A row below a rectangle's bottom can never meet it again, so moving past it is
                // final.
                if (y > (nextRect.y + nextRect.height)) {
                    rectIndex++;
                } else if (y >= nextRect.y && y <= (nextRect.y + nextRect.height)
                            // checks if x is AFTER the rect ends
                            && x > (nextRect.x + nextRect.width - 1)) {
                        rectIndex++;
                } else {
                    break;
                }
            }

            // get the next rectangle, if it exists
            nextRect = (rectIndex < rects.size()) ? (Rectangle) rects.get(rectIndex) : null;

            // No label rectangle reaches down to this row, so the whole segment is dashed.
            if (nextRect == null || nextRect.y > y) {
                fillDashedRow(g2, x, y, endX);
            } else {

                // the rectangle is the correct y range; figure out what
                //  edges of the element that are uncovered

                int nextX1 = nextRect.x;
                // The right edge is inclusive, so the right piece starts at nextX2 + 1 to avoid
                // painting the label's last column.
                int nextX2 = nextRect.x + nextRect.width - 1;

                // Only the first rectangle on the row is cut out; a second label on the same row
                // is not checked here.
                if (x <= nextX2 && endX >= nextX1) {
                    // draw the left of the line
                    if (x < nextX1) {
                        fillDashedRow(g2, x, y, nextX1 - 1);
                    }

                    // draw the right of the line
                    if (endX > nextX2) {
                        // careful to draw from nextX2+1, since nextX2 has been already handled
                        fillDashedRow(g2, nextX2 + 1, y, endX);
                    }
                } else {
                    // line x range does not overlap
                    fillDashedRow(g2, x, y, endX);
                }
            }
        }

        /**
         * Fills a sidebar that has a group of dashes on the side with whitespace in
         * between based upon the occupied space.
         *
         * <p>This function must be run after the label rectangles have been collected</p>
         *
         * @param g2
         *            - the {@code Graphics}
         * @param element1
         *            - the {@code Rectangle} of the start
         * @param element2
         *            - the {@code Rectangle} of the end
         * @param line
         *            - the line on which the start is drawn
         */
        private void paintSideBar(Graphics2D g2, Rectangle element1, Rectangle element2,
                final int line) {

            // The sidebar sits one vertical padding past the right edge of the start rectangle; it
            // is one pixel wide for the intersection test, and the dashes themselves are
            // highlightHeight wide.
            int folioX = element1.x + element1.width + style.verticalPadding - 1;
            int folioY = element1.y;
            int folioY2 = element2.y + element2.height;

            // A one-pixel-wide probe column: only labels that actually cross the sidebar's x split
            // it.
            Rectangle folio = new Rectangle(folioX, folioY, 1, folioY2 - folioY);
            // -- find the first occupied rectangle crossing the sidebar
            int ii = 0;
            // Unlike paintUnderline this is a fresh linear scan from the start each call, so the
            // order of rects does not matter for sidebars.
            while (ii < rects.size()) {
                if (((Rectangle) rects.get(ii)).intersects(folio)) {
                    break;
                }
                ++ii;
            }

            // get the next rectangle, if it exists
            Rectangle nextRect = ii < rects.size() ? (Rectangle) rects.get(ii) : null;

            if (nextRect == null) {
                fillDashedColumn(g2, folioX, folioY, folioY2);
            } else {

                // the rectangle is the correct x range; figure out what
                //  edges of the element that are uncovered
                int nextY1 = nextRect.y;
                int nextY2 = nextRect.y + nextRect.height - 1;

                if (folioY <= nextY2 && folioY2 >= nextY1) {
                    // draw the top of the line
                    if (folioY < nextY1) {
                        fillDashedColumn(g2, folioX, folioY, nextY1 - 1);
                    }

                    // draw the bottom of the line
                    if (folioY2 > nextY2) {
                        // careful to draw from nextY2+1, since nextY2 has been already handled
                        fillDashedColumn(g2, folioX, nextY2 + 1, folioY2);
                    }
                } else {
                    // line y range does not overlap
                    fillDashedColumn(g2, folioX, folioY, folioY2);
                }
            }
        }



        /**
         * Fill from x1 to x2 (no inclusive) with dashes.
         *
         * @param g2
         *            - {@code Graphics}
         * @param x1
         *            - the starting x value
         * @param y
         *            - the y value
         * @param x2
         *            - the ending x value
         */
        private void fillDashedRow(final Graphics2D g2, int x1, int y, int x2) {
            int height = style.highlightHeight;
            int dashW = style.dashWidth;
            int space = style.dashSpaceWidth;

            // Stops before x2. Full dashes are dashWidth long, separated by dashSpaceWidth gaps,
            // and the last one is clipped to end exactly at x2. For example, x1=0, x2=10, dash 3,
            // space 2 paints 0–3, 5–8 and then a clipped dash from 10 that is skipped because 10
            // is not less than 10.
            while (x1 < x2) {
                // the last dash is cut at x2
                if (x1 + dashW >= x2) {
                    g2.fillRect(x1, y, x2 - x1, height);
                    break;
                }

                g2.fillRect(x1, y, dashW, height);

                // increment
                x1 = x1 + dashW + space;
            }
        }


        /**
         * Fill from y1 to y2 (no inclusive) with dashes.
         *
         * @param g2
         *            - {@code Graphics}
         * @param x
         *            - the x value
         * @param y1
         *            - the starting y value
         * @param y2
         *            - the ending y value
         */
        private void fillDashedColumn(final Graphics2D g2, int x, int y1, int y2) {
            int height = style.highlightHeight;
            int dashW = style.dashWidth;
            int space = style.dashSpaceWidth;

            // Same dashing as fillDashedRow with the axes swapped: dashWidth runs along y and
            // highlightHeight sets the column's thickness.
            while (y1 < y2) {
                // the last dash is cut at y2
                if (y1 + dashW >= y2) {
                    g2.fillRect(x, y1, height, y2 - y1);
                    break;
                }

                g2.fillRect(x, y1, height, dashW);

                // increment
                y1 = y1 + dashW + space;
            }
        }

    }

    /**
     * Picks the direction for a range: shared element direction first, then the default when
     * either rectangle is null or both are the same object, else the dominant axis between the
     * rectangle centers. An axis wins only when it is more than twice the other, so dx=30, dy=10
     * gives 1 (or 2 if dx is negative), while dx=15, dy=10 falls back to the default.
     */
    private static int resolveDirection(Element e1, Rectangle start, Element e2, Rectangle end, int defaultDirection) {
        int direction;
        // Elements that agree on direction decide it outright; geometry is consulted only when
        // they differ or one is null.
        if (e1 != null && e2 != null && e1.getDirection() == e2.getDirection()) {
            direction = e1.getDirection();
        } else if (end == null || start == null || start == end) {
            direction = defaultDirection;
        } else {
            // determine direction by comparing end and start: 1/2 horizontal, 3/4 vertical
            double dx = end.getCenterX() - start.getCenterX();
            double dy = end.getCenterY() - start.getCenterY();
            if (Math.abs(dx) > 2 * Math.abs(dy)) {
                direction = dx < 0
                        ? 2
                        : 1;
            } else if (Math.abs(dy) > 2 * Math.abs(dx)) {
                direction = dy < 0
                        ? 4
                        : 3;
            } else {
                direction = defaultDirection;
            }
        }
        return direction;
    }
}
