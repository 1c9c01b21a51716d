package com.amazon.ebook.booklet.reader.sdk.ui.element;

/**
 * an element that can be zoomed into or out of
 * 
 */
public interface ZoomableElement extends Element {

    boolean isZoomable();

    boolean isZoomed();

    /**
     * Same signature as HeaderOrFooter.isFooter, so one method satisfies both.
     */
    boolean isFooter();
}
