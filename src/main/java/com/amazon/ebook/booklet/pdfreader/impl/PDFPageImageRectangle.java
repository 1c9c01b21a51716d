package com.amazon.ebook.booklet.pdfreader.impl;

import java.awt.Rectangle;

/**
 * A rectangle on an image
 */


public interface PDFPageImageRectangle {
	
    PDFPageImage getImage();
    /**
     * Bounds in image coordinates. PDFPageImageImpl.toPageRectangle scales them by the screen-fit
     * factor.
     */
    Rectangle getBounds();
	
}
