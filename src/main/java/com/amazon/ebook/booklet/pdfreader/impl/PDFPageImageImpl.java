/*
 * Holds the state of one rendered page image and converts image coordinates back to page
 * coordinates. The constructor fixes the page, offset, original page size and zoom factor.
 * copyDimensions later brings in the full image size and screen-fit factor from another image, and
 * setters change the offset, zoom factor, identifier and native reference. Scaled width and height
 * are not stored but read from the page's current bounds on each call. toPageRectangle and
 * toPagePoint multiply by the screen-fit factor and then subtract the center offsets.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import java.awt.Point;
import java.awt.Rectangle;

public class PDFPageImageImpl  implements PDFPageImage {
	
	private PDFPage _page;
	private int _pageOffsetX;
	private int _pageOffsetY;
	private int _pageWidth;
	private int _pageHeight;
	/**
	 * PDFModel.saveCache sets this to 1.0 before it saves a cache.
	 */
	private double _zoomScaleFactor;
	private int _imageIdentifier;
	private boolean _doFinalZoom;
	private int _centerOffsetX = 0;
	private int _centerOffsetY = 0;
	/**
	 * The full image width and height stay 0 until copyDimensions fills them.
	 */
	private int _fullImageWidth ;
	private int _fullImageHeight ;
	/**
	 * Starts at 1.0, so the coordinate conversions leave values unscaled until copyDimensions
	 * brings in another image's factor.
	 */
	private double _screenFitScaleFactor = 1.0;
	private long _nativeImageReference = 0L;

	public PDFPageImageImpl(PDFPage page, int pageOffsetX, int pageOffsetY, int originalWidth, int originalHeight, double zoomScaleFactor) {
		this._page = page;
		this._pageOffsetX = pageOffsetX;
		this._pageOffsetY = pageOffsetY;
		this._pageWidth = originalWidth;
		this._pageHeight = originalHeight;
		this._zoomScaleFactor = zoomScaleFactor;
		// The center offsets and the final-zoom flag are set again to the values their
		// declarations already give; the image identifier is left at the int default 0.
		this._centerOffsetX = 0;
		this._centerOffsetY = 0;
		this._doFinalZoom = false;
	}
	
	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#copyDimensions(com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage)
	 */
	@Override
	public void copyDimensions(PDFPageImage img){
		// Copies only the full image size and the screen-fit factor; page offset, original page
		// size, zoom factor, identifier and native reference stay this image's own.
		this._fullImageWidth = img.getFullImageWidth();
		this._fullImageHeight = img.getFullImageHeight();
		this._screenFitScaleFactor = img.getScreenFitScaleFactor();
	}
	
	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#setFinalZoom(boolean)
	 */
	@Override
	public void setFinalZoom(boolean doFinalZoom) {
		_doFinalZoom = doFinalZoom;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getImageIdentifier()
	 */
	@Override
	public int getImageIdentifier() {
		return _imageIdentifier;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#setImageIdentifier(int)
	 */
	@Override
	public void setImageIdentifier(int imageIdentifier) {
		_imageIdentifier = imageIdentifier;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#setPageOffset(int, int)
	 */
	@Override
	public void setPageOffset(int pageOffsetX, int pageOffsetY) {
		this._pageOffsetX = pageOffsetX;
		this._pageOffsetY = pageOffsetY;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getScaledWidth()
	 */
	@Override
	public int getScaledWidth() {
		// Follows the page: getBounds runs computeScaledPageSize, so a rescaled page changes this
		// value with no call on the image; it needs a non-null page.
		return _page.getBounds().width;		
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getScaledHeight()
	 */
	@Override
	public int getScaledHeight() {
		return _page.getBounds().height;		
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getPageWidth()
	 */
	@Override
	public int getPageWidth() {
		return _pageWidth;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getPageHeight()
	 */
	@Override
	public int getPageHeight() {
		return _pageHeight;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getArea()
	 */
	@Override
	public long getArea() {
		// Multiplies in int before widening to long: 50000 by 50000 exceeds Integer.MAX_VALUE
		// (2147483647) and wraps to a negative area.
		return getPageHeight() * getPageWidth();
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getPage()
	 */
	@Override
	public PDFPage getPage() {
		return _page;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getPageOffsetX()
	 */
	@Override
	public int getPageOffsetX() {
		return _pageOffsetX;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getPageOffsetY()
	 */
	@Override
	public int getPageOffsetY() {
		return _pageOffsetY;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getZoomScaleFactor()
	 */
	@Override
	public double getZoomScaleFactor() {
		return _zoomScaleFactor;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#setZoomScaleFactor(double)
	 */
	@Override
	public void setZoomScaleFactor(double zsf) {
		_zoomScaleFactor = zsf;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getScreenFitScaleFactor()
	 */
	@Override
	public double getScreenFitScaleFactor() {
		return _screenFitScaleFactor;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getNativeImageReference()
	 */
	@Override
	public long getNativeImageReference() {
		return _nativeImageReference;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getCenterOffsetX()
	 */
	@Override
	public int getCenterOffsetX() {
		return _centerOffsetX;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getCenterOffsetY()
	 */
	@Override
	public int getCenterOffsetY() {
		return _centerOffsetY;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#setNativeImageReference(long)
	 */
	@Override
	public void setNativeImageReference(long ref) {
		_nativeImageReference = ref;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getFullImageWidth()
	 */
	@Override
	public int getFullImageWidth() {
		return _fullImageWidth;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#getFullImageHeight()
	 */
	@Override
	public int getFullImageHeight() {
		return _fullImageHeight;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#toPageRectangle(com.amazon.ebook.booklet.pdfreader.impl.PDFPage, com.amazon.ebook.booklet.pdfreader.impl.PDFPageImageRectangle)
	 */
	@Override	
	public PDFPageRectangle toPageRectangle(PDFPage page, PDFPageImageRectangle rect) {
		
		int centerOffsetX = getCenterOffsetX() ;
	    int centerOffsetY = getCenterOffsetY();
			      
	    Rectangle newRect = new Rectangle();
	    // Each coordinate is scaled, then truncated toward zero by the int cast; only x and y lose
	    // the center offsets, while width and height are scaled alone. Example: factor 1.5,
	    // offsets (4, 2), image rectangle (10, 7, 21, 9) gives (11, 8, 31, 13).
	    newRect.x = (int)(rect.getBounds().x * _screenFitScaleFactor) - centerOffsetX;
	    newRect.width =(int)(rect.getBounds().width * _screenFitScaleFactor);
	    newRect.y = (int)(rect.getBounds().y * _screenFitScaleFactor) - centerOffsetY;
	    newRect.height =(int)(rect.getBounds().height * _screenFitScaleFactor);
	    
	    // The page argument, not this image's own page, is attached to the result.
	    return new PDFPageRectangleImpl(page, newRect);
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage#toPagePoint(com.amazon.ebook.booklet.pdfreader.impl.PDFPage, com.amazon.ebook.booklet.pdfreader.impl.PDFPageImagePoint)
	 */
	@Override
	public PDFPagePoint toPagePoint(PDFPage page, PDFPageImagePoint pt) {
		
		int centerOffsetX = getCenterOffsetX() ;
	    int centerOffsetY = getCenterOffsetY();
			      
	    Point newPt = new Point();
	    // Same mapping as toPageRectangle: factor 2.0, offsets (3, 0), point (5, 4) gives (7, 8).
	    newPt.x = (int)(pt.getX() * _screenFitScaleFactor) - centerOffsetX;
	    newPt.y = (int)(pt.getY() * _screenFitScaleFactor) - centerOffsetY;
	    
	    return new PDFPagePointImpl(page, newPt);
	}
}
