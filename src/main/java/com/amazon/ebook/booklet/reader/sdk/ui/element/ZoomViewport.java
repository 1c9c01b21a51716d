/*
 * Adds zoom state to a viewport: its level and scale, the zoomed page size and the scroll offset,
 * with getXOffset and getYOffset as other names for the offsets.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.element;

public interface ZoomViewport extends Viewport {

    public abstract int getZoomLevel();

    public abstract double getZoomScale();

    abstract public int getZoomedWidth();

    abstract public int getZoomedHeight();

    /** Horizontal and vertical scroll offset of the zoomed page. */
    public abstract int getOffsetX();

    public abstract int getOffsetY();
    default int getXOffset() { return getOffsetX(); }
    default int getYOffset() { return getOffsetY(); }
}
