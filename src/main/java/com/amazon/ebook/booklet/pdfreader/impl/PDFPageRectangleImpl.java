package com.amazon.ebook.booklet.pdfreader.impl;

import java.awt.Rectangle;

/**
 * Implementation of a wrapper for PDF rectangle.
 *
 */
public class PDFPageRectangleImpl implements PDFPageRectangle {
    private PDFPage _page;
    private Rectangle bounds;

    /**
     * Constructor.
     *
     * @param page Page associated with this rectangle.
     * @param bounds Bounds in page coordinates.
     */
    public PDFPageRectangleImpl(PDFPage page, Rectangle bounds) {
        // The bounds are kept by reference and are in page coordinates, not image or screen
        // coordinates.
        _page = page;
        this.bounds = bounds;
    }

    @Override
    public PDFPage getPage() {
        return _page;
    }

    @Override
    public Rectangle getBounds() {
        return bounds;
    }
}
