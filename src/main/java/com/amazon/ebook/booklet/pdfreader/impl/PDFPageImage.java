/*
 * Declares a page image: the page it shows, its offset, the page's original size, zoom and
 * screen-fit factors, the native image reference that PDFModel passes to the native cache calls,
 * and conversions from image coordinates back to page coordinates. The default methods are shorter
 * names that forward to these members.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

/**
 * Data for a PDF page image
 */

public interface PDFPageImage {

	void copyDimensions(PDFPageImage img);
	void setFinalZoom(boolean doFinalZoom);

	int getImageIdentifier();
	void setImageIdentifier(int id);
	long getArea();
	int getScaledWidth();
	int getScaledHeight();
	int getPageWidth();
	int getPageHeight();
	double getScreenFitScaleFactor();
	double getZoomScaleFactor();
	PDFPage getPage();
	int getPageOffsetX();
	int getPageOffsetY();
	int getFullImageWidth();
	int getFullImageHeight();

	long getNativeImageReference();
	void setNativeImageReference(long ref);
	void setZoomScaleFactor(double zoomScaleFactor);

	int getCenterOffsetX();
	int getCenterOffsetY();

	PDFPageRectangle toPageRectangle(PDFPage page, PDFPageImageRectangle rect);
	PDFPagePoint toPagePoint(PDFPage page, PDFPageImagePoint pt);
	void setPageOffset(int left, int top);

	default int getOffsetX() { return getPageOffsetX(); }
	default int getOffsetY() { return getPageOffsetY(); }
	/**
	 * getScale is the zoom factor and getBaseScale the screen-fit factor, two separate values.
	 */
	default double getScale() { return getZoomScaleFactor(); }
	default double getBaseScale() { return getScreenFitScaleFactor(); }
	default int getWidth() { return getScaledWidth(); }
	default int getHeight() { return getScaledHeight(); }
	/** The native image reference identifies the image in the caches (0 = not rendered yet). */
	default long getId() { return getNativeImageReference(); }
	default void setId(long id) { setNativeImageReference(id); }
	default long getSize() { return getArea(); }
	/**
	 * Widens the int image identifier to long; this is not the native reference, which getId
	 * returns.
	 */
	default long getCacheKey() { return getImageIdentifier(); }
	default void setPosition(int left, int top) { setPageOffset(left, top); }
}
