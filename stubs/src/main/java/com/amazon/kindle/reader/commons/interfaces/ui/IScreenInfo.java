// Stand-in for the device's reader commons API: the laid-out elements of the screen and its viewport.
package com.amazon.kindle.reader.commons.interfaces.ui;

public interface IScreenInfo<V extends IViewPort, E extends IElement> {
    /** Every element laid out for the screen, including those outside the visible page. */
    IElement[] getAllScreenElements();

    IElement[] getScreenElements();

    IViewPort getScreenViewport();

    /** Index of the first element overlapping start..end, or -1. */
    int findFirstIndex(com.amazon.kindle.reader.commons.interfaces.IPosition start, com.amazon.kindle.reader.commons.interfaces.IPosition end);

    /** Index of the last element overlapping start..end, or -1. */
    int findLastIndex(com.amazon.kindle.reader.commons.interfaces.IPosition start, com.amazon.kindle.reader.commons.interfaces.IPosition end);

    default IElement[] getElements() { return getScreenElements(); }
    default IElement[] getPageElements() { return getAllScreenElements(); }
    default IViewPort getViewport() { return getScreenViewport(); }
    default int findStartIndex(com.amazon.kindle.reader.commons.interfaces.IPosition start, com.amazon.kindle.reader.commons.interfaces.IPosition end) { return findFirstIndex(start, end); }
    default int findEndIndex(com.amazon.kindle.reader.commons.interfaces.IPosition start, com.amazon.kindle.reader.commons.interfaces.IPosition end) { return findLastIndex(start, end); }
}
