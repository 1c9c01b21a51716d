package com.amazon.ebook.booklet.reader.sdk.internal;

/**
 * Edges, scale and opacity of a frame around the view. isFramed tells whether there is a frame.
 */
public interface FramingViewer
{

    public float getFrameTop();

    public float getFrameBottom();

    public float getFrameLeft();

    public float getFrameRight();

    public float getFrameScale();

    public float getFrameOpacity();

    /**
     * @return  {@code true} if there is a frame
     */
    public boolean isFramed();

    /** How far the frame reaches across the page, as a fraction: its left and right edges. */
    public default float getScrollRatioStart() { return getFrameLeft(); }

    public default float getScrollRatioEnd() { return getFrameRight(); }

}
