package com.amazon.ebook.booklet.pdfreader.impl;

import java.awt.Rectangle;

/**
 * Pairs a rectangle with the page image it was mapped onto; both are held by reference, so later
 * changes to the passed Rectangle show through getBounds().
 */
public class PDFPageImageRectangleImpl implements PDFPageImageRectangle {
    private PDFPageImage image;
    private Rectangle bounds;

    /**
     * Creates the page image rectangle.
     *
     * @param image Image the bounds refer to
     * @param bounds Rectangle within image coordinates
     */
    public PDFPageImageRectangleImpl(PDFPageImage image, Rectangle bounds) {
        this.image = image;
        this.bounds = bounds;
    }

    /**
     * Gets the PDFPageImage these bounds refer to.
     *
     * @return PDFPageImage
     */
    @Override
    public PDFPageImage getImage() {
        return image;
    }

    /**
     * Gets the Rectangle in PDFPageImage coordinates.
     *
     * @return Rectangle
     */
    @Override
    public Rectangle getBounds() {
        return bounds;
    }
}
