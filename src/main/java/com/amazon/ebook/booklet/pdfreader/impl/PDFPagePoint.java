package com.amazon.ebook.booklet.pdfreader.impl;

/**
 * Wrapper for PDF point.
 *
 */
public interface PDFPagePoint {
    /**
     * Gets the PDF page object associated with this point.
     *
     * @return PDF page object associated with this point.
     */
    PDFPage getPage();

    /**
     * Gets x coordinate of this point.
     *
     * @return X coordinate of this point.
     */
    int getX();

    /**
     * Gets y coordinate of this point.
     *
     * @return Y coordinate of this point.
     */
    int getY();
}
