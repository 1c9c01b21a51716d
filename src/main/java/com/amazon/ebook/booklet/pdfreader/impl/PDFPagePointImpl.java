package com.amazon.ebook.booklet.pdfreader.impl;

/**
 * Implementation of a wrapper for PDF point.
 *
 */
public class PDFPagePointImpl implements PDFPagePoint {

    private PDFPage _page;
    private java.awt.Point point;

    /**
     * Constructor.
     *
     * @param page Page associated with this point.
     * @param point Point tranform into page wrapper.
     */
    public PDFPagePointImpl(PDFPage page, java.awt.Point point) {
        // Both the page and the Point are held by reference, so getX and getY reflect any later
        // change to the Point passed in.
        _page = page;
        this.point = point;
    }

    @Override
    public PDFPage getPage() {
        return _page;
    }

    @Override
    public int getX() {
        return point.x;
    }

    @Override
    public int getY() {
        return point.y;
    }
}
