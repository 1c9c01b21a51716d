package com.amazon.ebook.booklet.pdfreader.impl;

/**
 * A point on an Image
 */


public interface PDFPageImagePoint {

	/**
	 * The image whose coordinate space X and Y are given in.
	 */
	PDFPageImage getImage();
    int getX();
    int getY();
	
}
