package com.amazon.ebook.booklet.pdfreader.impl;

import java.awt.Rectangle;

/**
 * Wrapper for PDF rectangle.
 *
 */
public interface PDFPageRectangle {
    /**
     * Gets the PDF page object associated with this rectangle.
     *
     * @return PDF page object associated with this rectangle.
     */
    PDFPage getPage();

    /**
     * Gets the bounds of this rectangle, in PDFPage coordinates
     *
     * @return The bounds.
     */
    Rectangle getBounds();
}
