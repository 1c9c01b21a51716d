/*
 * Pairs a page image with a point on it and answers getX and getY from that point.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import java.awt.Point;

public class PDFPageImagePointImpl implements PDFPageImagePoint{
	
	private PDFPageImage image;
	private Point point;
	
	public PDFPageImagePointImpl(PDFPageImage anImage, Point aPoint){
		this.image = anImage;
		// Keeps the given Point without copying it, so later changes to that point show in getX
		// and getY.
		this.point = aPoint;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImagePoint#getImage()
	 */
	@Override
	public PDFPageImage getImage() {
		return image;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImagePoint#getX()
	 */
	@Override
	public int getX() {
		return point.x;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImagePoint#getY()
	 */
	@Override
	public int getY() {
		return point.y;
	}

}
