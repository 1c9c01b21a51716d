/*
 * Holds the elements and column elements of one rendered PDF page and answers position-range
 * lookups over them. Each list is copied into a cached array on first read, and setElements
 * replaces the element array and the element list together. findStartIndex binary-searches that
 * array, findEndIndex builds on it to find the end of a range, and isInRange shares their match
 * test. The viewport is fetched from the controller's navigator on each call.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A screen's worth of stuff.
 * 
 */
public class PDFScreenInfo extends ScreenInfo {

    final PDFBookController   bookController;
    /**
     * The lists passed in are kept by reference, so the lists the factory filled become this
     * screen's content.
     */
    final List                elementList;
    final List                columnElementList;

    final PDFPage             _page;

    private static final Log  LOG = Log.getLogger("PDFScreenInfo");
    /**
     * Once built, each array is returned unchanged; only setElements replaces the element array.
     */
    private Element[]         elementArray              = null;
    private PDFScreenColumnElement[]       columnElementArray        = null;

    public PDFScreenInfo(PDFBookController bookController, PDFPage page) {
        this(bookController, page, new ArrayList(), new ArrayList());
    }

    public PDFScreenInfo(PDFBookController bookController, PDFPage page, List elementList,
            List columnElementList) {
        this.bookController = bookController;
        this.elementList = elementList;
        this.columnElementList = columnElementList;
        this._page = page;
    }

    PDFPage getPDFPage() {
        return this._page;
    }

    public Viewport getViewport() {
        return bookController.getNavigator().getViewport();
    }

    /**
     * Keeps the given array as the cached snapshot and refills the list from it, so getElements
     * and the list agree.
     */
    public void setElements(Element[] elements) {
        elementArray = elements;
        elementList.clear();
        elementList.addAll(Arrays.asList(elements));
    }

    public Element[] getElements() {
        if (this.elementArray == null) {
            this.elementArray = new Element[this.elementList.size()];
            this.elementList.toArray(elementArray);
        }
        return this.elementArray;
    }

    public PDFScreenColumnElement[] getColumnElements() {
        if (this.columnElementArray == null) {
            this.columnElementArray = new PDFScreenColumnElement[this.columnElementList.size()];
            this.columnElementList.toArray(this.columnElementArray);
        }
        return this.columnElementArray;
    }

    /**
     * Compares the first rectangle of the given column with the first rectangle of each stored
     * column and returns the index of the first equal one, or -1.
     */
    public final int indexOfColumn(PDFScreenColumnElement column) {
        for (int i = 0; i < columnElementList.size(); i++) {
            if (column.getRectangle(0).equals(
                    ((PDFScreenColumnElement) columnElementList.get((i))).getRectangle(0))) {
                return i;

            }
        }
        return -1;
    }

    /**
     * Binary-searches for an element inside [startPos, endPos], then walks back to the first such
     * element; returns -1 when none matches. Elements without text narrow the search to the left.
     * Example with positions 10, 20, 30, 40, start 15 and end 35: pivot 2 (30) matches, the walk
     * back accepts 20 and stops at 10, giving 1.
     */
    public int findStartIndex(IPosition startPos, IPosition endPos) {
        Element[] e = getElements();
        if (e == null || e.length == 0) {
            return -1;
        }
        int low = 0, high = e.length, pivot = -1;
        // index of the first element lying inside the range, -1 if none was found
        int found = -1;
        while (low < high) {
            pivot = (low + high) / 2;
            if (!e[pivot].hasText()) {
                high = pivot;
            } else if (e[pivot].getStartPosition().compareTo(startPos) >= 0
                    && e[pivot].getEndPosition().compareTo(endPos) <= 0
                    && e[pivot].getEndPosition().compareTo(startPos) >= 0) {
                while (pivot > 0 && e[pivot - 1].getStartPosition().compareTo(startPos) >= 0
                        && e[pivot - 1].getEndPosition().compareTo(endPos) <= 0
                        && e[pivot - 1].getEndPosition().compareTo(startPos) >= 0) {
                    pivot--;
                }
                found = pivot;
                break;
            } else if (e[pivot].getStartPosition().compareTo(startPos) <= 0) {
                // The pivot starts at or before startPos without matching, so continue to the
                // right.
                low = pivot + 1;
            } else if (e[pivot].getEndPosition().compareTo(endPos) >= 0) {
                high = pivot;
            } else {
                // No side can be chosen, so the search ends with found still -1.
                LOG.error("Invalid pivot element reached for given range.");
                LOG.error("low " + low + " high " + high + " pivot " + pivot);
                LOG.error("start " + startPos + " end " + endPos);
                LOG.error("elements " + e[pivot].getEndPosition() + " "
                        + e[pivot].getStartPosition());
                break;
            }
        }

        // Steps back while the previous element ends after startPos, so a match on 0 is never moved and -1
        // stays -1.
        while (found > 0 && e[found - 1].getEndPosition().compareTo(startPos) > 0) {
            found--;
        }
        return found;
    }

    /**
     * Returns the element at endPos when it, or the one before it, lies in range. Otherwise it
     * scans forward from the start match and returns the last element starting at or before
     * endPos, or -1. Same example: nothing sits at 35, the start match is 1, and the scan passes
     * 20 and 30 and stops at 40, giving 2.
     */
    public int findEndIndex(IPosition startPos, IPosition endPos) {

        Element[] e = this.getElements();
        if (e == null || e.length == 0) {
            return -1;
        }

        int pivot = findStartIndex(endPos, endPos);

        // The pivot > 0 tests send index 0 and -1 to the forward scan.
        if (pivot > 0 && isInRange(startPos, endPos, e[pivot])) {
            return pivot;
        } else if (pivot > 0 && isInRange(startPos, endPos, e[pivot - 1])) {
            return pivot - 1;
        } else {
            pivot = Math.max(findStartIndex(startPos, endPos), 0);
        }

        // Scans forward from the start match, or from index 0 when there was none.
        while (pivot < e.length && e[pivot].getStartPosition().compareTo(endPos) <= 0) {
            pivot++;
        }
        // One less than the first element that starts after endPos; -1 when there was no start
        // match and element 0 already starts after endPos.
        return pivot - 1;
    }

    public IElement[] getIElements() {
        return getElements();
    }

    public IViewPort getIViewport() {
        return getViewport();
    }


    /** Same test as the match in findStartIndex: the element lies within the range. */
    private boolean isInRange(IPosition startPos, IPosition endPos, Element element) {
        return element.getStartPosition().compareTo(startPos) >= 0
                && element.getEndPosition().compareTo(endPos) <= 0
                && element.getEndPosition().compareTo(startPos) >= 0;
    }
}
