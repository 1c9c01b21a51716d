package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoFactory;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;

import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Produces ScreenInfo objects from the renderer's page description.
 * 
 */
public class YJScreenInfoFactory implements ScreenInfoFactory {

    static final Log LOG = Log.getLogger("YJScreenInfoFactory");

    YJScreenUpdate screenUpdate = null;
    private static final int LOWER_PERCENT = 50;
    private static final int FULL_PERCENT = 100;
    private static final int MARGIN_PERCENT = 13;
    private double lowerThreshold = 0.0;
    private double upperThreshold = 0.0;
    private boolean lowerThresholdSet = false;
    private boolean upperThresholdSet = false;

    /**
     * Must be called before any getter here, since they all read screenUpdate. Returns true when
     * the update needs a full rebuild: an initial, forced or reflowed update.
     */
    public boolean handleUpdate(ScreenUpdate screenUpdate) {
        this.screenUpdate = (YJScreenUpdate) screenUpdate;
        return (this.screenUpdate.initial || this.screenUpdate.forceFull || this.screenUpdate.reflowed);
    }

    // Fetch a screen info for layout.
    public ScreenInfo getScreenInfo() {
        YJScreenInfo screenInfo;

        // An initial update has no rendered page yet, so an empty screen info is returned without
        // touching the page buffer.
        if (screenUpdate.initial) {
            screenInfo = createEmptyScreenInfo();
        } else {
            if (YJRenderer.getPageBuffer() == null) {
                throw new NullPointerException();
            }

            screenInfo = buildScreenInfo(false);
        }
        // screenInfo must have Viewport and Elements
        if ((screenInfo.viewport == null) || (screenInfo.elements == null)) {
            throw new NullPointerException();
        }

        return screenInfo;
    }

    /**
     * Fetch a screen info that is free of any content, but always non-null.
     */
    public ScreenInfo getDefaultScreenInfo() {
        YJScreenInfo screenInfo;

        if (screenUpdate.initial) {
            screenInfo = createEmptyScreenInfo();
        } else {
            if (YJRenderer.getPageBuffer() == null) {
                throw new NullPointerException();
            }

            screenInfo = createDefaultScreenInfo();
        }
        // must have a ViewPort
        if (screenInfo.viewport == null) {
            throw new NullPointerException();
        }

        return screenInfo;
    }

    // Creates a default screen info
    private YJScreenInfo createDefaultScreenInfo() {
        // Same empty viewport as createEmptyScreenInfo, built through the one-argument constructor
        // with empty extra and trailing lists.
        YJViewport viewport =
                new YJViewport(screenUpdate.book, screenUpdate.controller, new YJPosition(screenUpdate.book), new YJPosition(
                        screenUpdate.book), YJScreenInfo.FLAG_NONE, 0);

        return new YJScreenInfo(viewport);
    }

    private ByteArrayOutputStream getPageBytes() {
        // Fixed-format books read from their own renderer's page buffer; all others use the shared
        // preview buffer.
        if (screenUpdate.book.getMetadata().isFixedFormat()) {
            return YJRenderer.getPageBuffer();
        } else {
            return YJRenderer.getPreviewBuffer();
        }
    }

    private YJScreenInfo buildScreenInfo(boolean isPagePreviewing) {
        // Parses the renderer's page description into elements. An IOException from the reader
        // yields an empty screen info instead of propagating.
        try {
            // allocate the lists containing the parsed elements
            ArrayList elements = new ArrayList();
            ArrayList extraElements = new ArrayList();
            ArrayList tableOfContentsUnits = new ArrayList();

            // defaults
            boolean multiColumn = false;
            int extent = 0;
            int orientation = 0;

            // get the byte array containing the current page description
            byte[] raw;
            if (isPagePreviewing) {
                // Previewing a page, so use the preview buffer.
                raw = getPageBytes().toByteArray();
            } else {
                // Normal scenario, use the page buffer.
                raw = YJRenderer.getPageBuffer().toByteArray();
            }

            // get the content bounds from the bookview
            Rectangle contentBounds = ((YJBookView) screenUpdate.controller.getBookView()).getContentBounds();
            // Each threshold is computed once, from the first non-null content bounds; later
            // changes to the bounds do not update it.
            initLowerThreshold(contentBounds);
            initUpperThreshold(contentBounds);
            // parse elements

            YJPageElementReader reader = new YJLRPageElementParser(screenUpdate.controller, screenUpdate.book, contentBounds, raw);
            reader.reset();

            // Fetched before the loop and passed on as the trailing elements.
            List pendingElements = reader.getPendingElements();

            // Run over all the elements in the page
            while (true) {
                YJElement element = reader.readElement();
                if (element == null) {
                    break;
                }

                // Place the element at the correct position in the list
                int index = elements.size();
                // Insertion sort: step back past elements whose interval compares greater, so the
                // list stays ordered by compareToInterval and equal intervals keep arrival order.
                // E.g. with A<B<C in place and D between B and C, index goes from 3 to 2.
                while (index > 0) {
                    YJElement current = (YJElement) elements.get(index - 1);
                    if (current.compareToInterval(element) > 0) {
                        --index;
                    } else {
                        break;
                    }
                }

                // check if the element is a link
                if (!multiColumn && element.getLinkTarget() != null) {
                    // get the element's 1st bounding box
                    Rectangle box = element.getBoundingBox(0);

                    if (box != null) {
                        // compute the area of the box and compare it with the threshold
                        double area = box.getWidth() * box.getHeight();
                        // One link whose first box exceeds the threshold marks the page
                        // multi-column; from then on links are no longer measured.
                        if (area > getThreshold()) {
                            multiColumn = true;
                        }
                    }
                } else if (element.isInteractive()) {
                    // add extra elements to a separate list
                    extraElements.add(element);
                    // Do not include extraElements in the list of tappable elements.

                    continue;
                }

                // While multiColumn is false, link elements reach this add even when interactive;
                // once it is true, interactive links go to extraElements instead.
                elements.add(index, element);
            }

            // get the flags from the reader
            boolean leftPage = reader.seek(false);
            boolean rightPage = reader.seek(true);

            boolean fixedLayout = reader.hasMoreText();

            // get the screen orientation
            orientation = reader.readNextType();

            reader.close();

            if (!elements.isEmpty()) {
                // Positions are read after close. A null from the reader falls back to the first
                // and last elements, which the sort above keeps in interval order.
                YJPosition startPosition = reader.getStartPosition();
                YJPosition endPosition = reader.getEndPosition();

                // If the reader gave no positions, take them from the first
                // and last elements.
                if (startPosition == null) {
                    startPosition = ((YJElement) elements.get(0)).getStartPosition();
                }
                if (endPosition == null) {
                    endPosition = ((YJElement) elements.get(elements.size() - 1)).getEndPosition();
                }

                // get the viewport for this ScreenInfo by using the positions
                // we found
                YJViewport viewport =
                        new YJViewport(screenUpdate.book, screenUpdate.controller, startPosition, endPosition, extent, 0);

                // reflowable and scrollable are also taken from the reader after close.
                boolean reflowable = reader.hasNext();
                boolean scrollable = reader.isAtEnd();

                return new YJScreenInfo(viewport, elements, extraElements, multiColumn, fixedLayout, orientation, leftPage, rightPage,
                        pendingElements, reflowable, scrollable);
            } else {
                // If there are no elements found on a page, still return an
                // empty screen info
                return createEmptyScreenInfo();
            }
        } catch (IOException e) {
            return createEmptyScreenInfo();
        }
    }

    private double getUsableArea(Rectangle contentBounds) {
        // Height times width less a 13% margin, with the width rounded. E.g. 600x800 bounds:
        // round(600 - 78) = 522, area 800 * 522 = 417600.
        return contentBounds.getHeight() * Math.round(contentBounds.getWidth() - ((contentBounds.getWidth() * MARGIN_PERCENT) / 100d));
    }

    private void initUpperThreshold(Rectangle contentBounds) {
        if (!upperThresholdSet && contentBounds != null) {
            // The whole usable area: 417600 for 600x800 bounds.
            upperThreshold = Math.round((getUsableArea(contentBounds) * FULL_PERCENT) / 100);
            upperThresholdSet = true;
        }
    }

    private void initLowerThreshold(Rectangle contentBounds) {
        if (!lowerThresholdSet && contentBounds != null) {
            // Half the usable area: 417600 gives 208800.
            lowerThreshold = Math.round((getUsableArea(contentBounds) * LOWER_PERCENT) / 100);
            lowerThresholdSet = true;
        }
    }

    private double getThreshold() {
        // Chosen on every call. Until bounds were available both thresholds are 0.0, so any link
        // box with positive area exceeds them.
        if (ReaderUtils.useFullPageThreshold()) {
            return upperThreshold;
        } else {
            return lowerThreshold;
        }
    }

    private YJScreenInfo createEmptyScreenInfo() {
        YJViewport viewport =
                new YJViewport(screenUpdate.book, screenUpdate.controller, new YJPosition(screenUpdate.book), new YJPosition(
                        screenUpdate.book), YJScreenInfo.FLAG_NONE, 0);
        ArrayList elements = new ArrayList(0);

        YJScreenInfo screenInfo = new YJScreenInfo(viewport, elements);

        // screenInfo must have Viewport and Elements
        if ((screenInfo.viewport == null) || (screenInfo.elements == null)) {
            throw new NullPointerException();
        }

        return screenInfo;
    }

    public ScreenInfo getPreviewScreenInfo() {
        // Returns null until handleUpdate has supplied an update.
        if (screenUpdate == null) {
            return null;
        }
        return buildScreenInfo(true);
    }


    // ScreenInfoFactory's members under this factory's names.
    public ScreenInfo createPrimaryScreenInfo() { return getScreenInfo(); }
    public ScreenInfo createSecondaryScreenInfo() { return getPreviewScreenInfo(); }
    public ScreenInfo createFallbackScreenInfo() { return getDefaultScreenInfo(); }
    public boolean isRefreshNeeded(ScreenUpdate update) { return handleUpdate(update); }

    public boolean update(ScreenUpdate screenUpdate) { return handleUpdate(screenUpdate); }
    public ScreenInfo createScreenInfo() { return getScreenInfo(); }
}
