/*
 * Builds HTMLScreenInfo snapshots from the page stream that HTMLRenderer exposes. accepts records
 * the update it is given. Every later call reads that recorded update, so accepts must run before
 * getScreenInfo or getDefaultScreenInfo. A full-update request yields an empty screen. Other
 * requests run HTMLSSVPageElementReader over the stream. That pass collects the elements in sorted
 * order, gathers image elements separately and derives the viewport from the first and last chosen
 * elements. The alias methods at the end map the ScreenInfoFactory names onto these methods.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoFactory;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.util.log.Log;

import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * HTMLScreenInfoFactory creates and populates an instance of 
 * HTMLScreenInfo, it does this by using a reader object to
 * iterate over the page elements on a page.
 */
public class HTMLScreenInfoFactory implements ScreenInfoFactory {
    static final Log LOG = Log.getLogger(HTMLScreenInfoFactory.class.getSimpleName());
    
    HTMLScreenUpdate lastUpdate = null;

    /**
     * Checks if this factory can handle the screen update
     */
    public boolean accepts(ScreenUpdate screenUpdate) {
        // The cast requires an HTMLScreenUpdate, and the stored update persists until the next
        // call.
        lastUpdate = (HTMLScreenUpdate)screenUpdate;
        return lastUpdate.fullUpdate || lastUpdate.layoutChanged 
            || lastUpdate.styleChanged;
    }

    /**
     * Gets a ScreenInfo for the current screen
     */
    public ScreenInfo getScreenInfo() {
        HTMLScreenInfo screenInfo = null;
        // A full update skips the stream entirely and returns a zero-length element array.
        if (lastUpdate.fullUpdate) {
            screenInfo = createEmptyInfo();
        } else {
            if (HTMLRenderer.getPageStream() == null) {
                throw new NullPointerException();
            }
            // Uses the page stream, not the preview stream.
            screenInfo = buildScreenInfo(false);
        }
        //check that our screen info isn't totally bogus.
        if (screenInfo.viewport == null || screenInfo.elements == null) {
            throw new NullPointerException();
        }
        return screenInfo;
    }

    /**
     * Unlike getScreenInfo, only the viewport is checked, because createDefaultInfo leaves
     * elements null.
     */
    public ScreenInfo getDefaultScreenInfo() {
        HTMLScreenInfo result = null;
        if (lastUpdate.fullUpdate) {
            result = createEmptyInfo();
        } else {
            if (HTMLRenderer.getPageStream() == null) {
                throw new NullPointerException();
            }
            result = createDefaultInfo();
        }
        if (result.viewport == null) {
            throw new NullPointerException();
        }
        return result;
    }

    private HTMLScreenInfo createDefaultInfo() {
        HTMLViewport viewport = new HTMLViewport(lastUpdate.book, lastUpdate.controller,
                new HTMLPosition(lastUpdate.book, 0), new HTMLPosition(lastUpdate.book, 0),
                0,
                0);
        return new HTMLScreenInfo(viewport);
    }
    
    private HTMLScreenInfo buildScreenInfo(boolean preview) {
        try {
            ArrayList elements = new ArrayList();
            ArrayList extra = new ArrayList();
            boolean hasAnchors = false;
            Rectangle bounds = ((HTMLBookView)lastUpdate.controller.getBookView()).getContentArea();
            HTMLPageElementReader reader = new HTMLSSVPageElementReader(lastUpdate.controller, lastUpdate.book,
                    bounds, preview);
            // Incremented for every line, not only text lines, so elements from different text
            // lines never share a run id.
            int runId = 0;
            HTMLElement element = null;
            HTMLElement firstVisibleElem = null;
            HTMLElement lastVisibleElem = null;
            int type = reader.readElementType();
            // -1 marks the end of the data, 0 a line of text elements
            while (type != -1) {
                runId++;
                if (type == 0) {
                    element = null;
                    while ((element = reader.readElement()) != null) {
                        element.setRunId(runId);
                        int index = elements.size();
                        // Insertion sort that walks left past every element comparing greater or
                        // equal, so a new element goes before earlier equal ones. Inserting C
                        // equal to B into A, B gives A, C, B.
                        while (index > 0 && ((HTMLElement)elements.get(index - 1)).compareTo(element) >= 0) {
                            index--;
                        }
                        elements.add(index, element);
                        // The element that first sets hasAnchors still goes through the image
                        // check, so every image is added to extra.
                        if (!hasAnchors && element.getExternalLink() != null) {
                            hasAnchors = true;
                        }
                        if (element.isImageElement()) {
                            extra.add(element);
                        }
                    }
                }
                type = reader.readElementType();
            }
            boolean canScrollBack = reader.skipElement(false);
            boolean canScrollForward = reader.skipElement(true);
            String currentLocation = reader.getCurrentLocation();
            reader.close();
            firstVisibleElem = null;
            lastVisibleElem = null;
            if (elements.isEmpty() == false) {
                element = (HTMLElement)elements.get(0);
                // The first element is chosen directly when it is not an image, or when it is an
                // image whose status digit is 0. Otherwise the scan takes the next element that
                // meets the same test.
                if (!element.isImageElement() || isElementHidden(element, extra, currentLocation)) {
                        firstVisibleElem = element;
                } else if (elements.size() > 1){
                    Iterator iter = elements.listIterator(1);
                    do {
                        element = (HTMLElement)iter.next();
                        if (element.isImageElement() == false) {
                            firstVisibleElem = element;
                            break;
                        } else if (isElementHidden(element, extra, currentLocation)) {
                            firstVisibleElem = element;
                            break;
                        }
                    } while (iter.hasNext());
                }
                // When no element passes, element holds the last one scanned, so the start falls
                // back to the final element.
                if (firstVisibleElem == null) {
                    firstVisibleElem = element;
                }
                // The end always comes from the last element in sorted order, whatever its type.
                lastVisibleElem = (HTMLElement)elements.get(elements.size() - 1);
        
                HTMLPosition startPos = firstVisibleElem.getStartPosition();
                HTMLPosition endPos = lastVisibleElem.getEndPosition();
                HTMLViewport viewport = new HTMLViewport(lastUpdate.book, lastUpdate.controller,
                        startPos, endPos , 0, 0);
                return new HTMLScreenInfo(viewport, elements, extra, currentLocation,
                        hasAnchors, canScrollBack, canScrollForward);
            }
        } catch (IOException e) {
            // fall back to an empty screen
        }
        // Reached when no text elements were read or reading failed, so callers always get a
        // non-null viewport and element array.
        return createEmptyInfo();
    }
    
    private HTMLScreenInfo createEmptyInfo() {
        HTMLViewport viewport = new HTMLViewport(lastUpdate.book, lastUpdate.controller, 
                new HTMLPosition(lastUpdate.book, 0), new HTMLPosition(lastUpdate.book, 0), 
                0, 0);
        ArrayList elements = new ArrayList(0);
        HTMLScreenInfo screenInfo = new HTMLScreenInfo(viewport, elements);
        if (screenInfo.viewport == null || screenInfo.elements == null) {
            throw new NullPointerException();
        }
        return screenInfo;
    }
    
    /**
     * Uses the image's index among the image elements to pick one hex digit from the location
     * string. For 0F, the first image's digit is 0 and gives true, and the second is 15 and gives
     * false. A short string or a non-hex character gives false.
     */
    private boolean isElementHidden(final HTMLElement element, final ArrayList extraElemList, final String str) {
        boolean result = false;
        if (element != null && element.isImageElement()) {
            int index = extraElemList.indexOf(element);
            if (index >= 0 && str != null && str.length() > index) {
                // the flag for the element is the hex digit at its index
                result = (0 == Character.digit(str.charAt(index), 0x10));
            }
        }
        return result;
    }

    public ScreenInfo getPreviewScreenInfo() {
        // Returns null until accepts has recorded an update; otherwise it ignores the fullUpdate
        // flag and always parses.
        if (lastUpdate == null) {
            return null;
        }
        return buildScreenInfo(true);
    }


    // ScreenInfoFactory's members under this factory's names.
    public ScreenInfo createPrimaryScreenInfo() { return getScreenInfo(); }
    public ScreenInfo createSecondaryScreenInfo() { return getPreviewScreenInfo(); }
    public ScreenInfo createFallbackScreenInfo() { return getDefaultScreenInfo(); }
    /**
     * Delegating to accepts also records the update for the later create calls.
     */
    public boolean isRefreshNeeded(ScreenUpdate update) { return accepts(update); }
}
