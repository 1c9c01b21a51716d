/*
 * Declares what a PDF page offers the reader: its sizes before and after scaling, scale and fit
 * settings, scroll offset, analysed elements, links, text and search, and conversion of page
 * shapes into a page image's coordinates. The abstract members are what an implementation
 * supplies. Most default methods forward to one of them, sometimes reshaping the result, so the
 * short names share the implementation's state instead of keeping their own. PDFModel reaches
 * pages through these defaults, for example getPageIndex for native render calls.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.exception.ElementsException;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Interface for an individual PDF page
 */


public interface PDFPage {
	
	static final double DEFAULT_SCALE_FACTOR = 1.0;

	// The members PDFPageImpl, the only page, implements.
	PDFPageContent getPageContent();
	void loadPageSizes() throws PDFPageException, PDFDocumentException;
	void dispose();
	int getPageNumber();
	String getPageName();
	long getPixelCount();
	Rectangle getOriginalPageSize() throws PDFDocumentException, PDFPageException;
	Rectangle getOriginalDisplayArea() throws PDFDocumentException, PDFPageException;
	/**
	 * getBounds, getWidth, getHeight and getZoomedBounds all call this afresh, and
	 * PDFPageImageImpl's scaled width and height come through getBounds, so its cost is paid on
	 * each of those calls.
	 */
	Rectangle computeScaledPageSize();
	Rectangle getScaledDisplayArea() throws PDFDocumentException, PDFPageException;
	Point getCenterOffset();
	void setScaleFactor(double theScaleFactor);
	void setFitParameters(double screenFitScaleFactor, int centerOffsetX, int centerOffsetY);
	void setDisplaySize(int displayWidth, int displayHeight);
	double getScaleFactor();
	PDFSearchItem search(String query, int startOffset);
	int getElementCount() throws ElementsException;
	PDFTextElement[] getTextElements() throws ElementsException;
	PDFLink[] getLinks();
	int getColumnCount();
	PDFHeaderOrFooter[] getHeaderOrFooters() throws ElementsException;
	PDFZoomableElement[] getZoomableElements() throws ElementsException;
	Point getPointForElement(Element element);
	PDFPageImageRectangle toImageRectangle(PDFPageImage image, Rectangle rectangle);
	PDFPageImagePoint toImagePoint(PDFPageImage image, Point point);
	PDFPageElement[] getElements() throws ElementsException;
	PDFPageElement[] getLayoutElements() throws ElementsException;
	ArrayList getElementList();
	PDFHeaderOrFooter[] getPageHeaders() throws ElementsException;
	String getPageText();
	Position[] getPositions();
	void setScrollOffset(int scrollOffsetX, int scrollOffsetY);
	int getScrollOffsetX();
	int getScrollOffsetY();
	PDFPageElement getElement(int elementKey);
	Rectangle[] findTextRects(PDFPageElement element, String query);
	boolean hasTextLayer();
	boolean isImageOnly();
	TreeMap getElementMap();

	/**
	 * PDFModel.renderPage and renderPageToScreen send this value to the native engine as the page
	 * to render, so getPageNumber must return the index that engine expects.
	 */
	default int getPageIndex() { return getPageNumber(); }
	default Rectangle getOriginalDisplaySize() throws PDFDocumentException, PDFPageException { return getOriginalPageSize(); }
	default String getName() { return getPageName(); }
	default PDFPageContent getContent() { return getPageContent(); }
	default Rectangle getScaledBounds() throws PDFDocumentException, PDFPageException { return getScaledDisplayArea(); }
	default Rectangle getOriginalBounds() throws PDFDocumentException, PDFPageException { return getOriginalPageSize(); }
	/**
	 * Packs the two scroll offsets into a new Point on each call, so changing the returned point
	 * leaves the page as it is; setOffset writes offsets back.
	 */
	default Point getOffset() { return new Point(getScrollOffsetX(), getScrollOffsetY()); }
	default void setOffset(int left, int top) { setScrollOffset(left, top); }
	default void setScale(double scale) { setScaleFactor(scale); }
	default PDFPageElement[] getPageElements() throws ElementsException { return getElements(); }
	default PDFHeaderOrFooter[] getHeaders() throws ElementsException { return getPageHeaders(); }
	/**
	 * Asks getLinks for the whole array only to count it, so getLinks must return an empty array,
	 * not null, for a page without links.
	 */
	default int getLinkCount() { return getLinks().length; }
	default String getText() { return getPageText(); }
	default void setSize(int x, int y) { setDisplaySize(x, y); }
	/** A page rectangle in the image's (screen) coordinates (= toImageRectangle). */
	default PDFPageImageRectangle toScreen(PDFPageImage image, Rectangle rect) { return toImageRectangle(image, rect); }
	/**
	 * getBounds, getWidth and getHeight each run computeScaledPageSize separately, so reading
	 * width and height costs two computations while getBounds gives both at once.
	 */
	default Rectangle getBounds() { return computeScaledPageSize(); }
	default int getWidth() { return computeScaledPageSize().width; }
	default int getHeight() { return computeScaledPageSize().height; }
	default void zoomAt(double screenFitScaleFactor, int centerOffsetX, int centerOffsetY) { setFitParameters(screenFitScaleFactor, centerOffsetX, centerOffsetY); }
	/**
	 * @return The bounds of the page after zooming.
	 */
	default Rectangle getZoomedBounds() { return computeScaledPageSize(); }
	/**
	 * Unlike isLoaded, this reads getPageContent() without a null check, so call it only on a
	 * loaded page.
	 */
	default ArrayList getSearchResults() { return getPageContent().getSearchResults(); }
	/** The zoom scale factor a new page image is made with. */
	default double getPageData() { return getScaleFactor(); }
	/** Loaded once the page content has been read. */
	default boolean isLoaded() { return getPageContent() != null; }
	/** Pages are drawn whole. */
	default boolean isVisible() { return true; }
}
