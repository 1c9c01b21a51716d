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
	
	/**
	 * A scale of 1.0 leaves the page at its original size.
	 */
	static final double DEFAULT_SCALE_FACTOR = 1.0;
	
	void load() throws PDFPageException, PDFDocumentException;
	void unload();
	int getPageIndex();
	String getName();
	long getNativeReference();
	PDFPageContent getContent();
	/**
	 * Scaled and original bounds may throw. getBounds declares no checked exceptions, and
	 * PDFPageImageImpl reads its scaled width and height from it.
	 */
	Rectangle getScaledBounds() throws PDFDocumentException, PDFPageException;
	Rectangle getOriginalBounds() throws PDFDocumentException, PDFPageException;
	Rectangle getBounds();
	
	/**
	 * @return The bounds of the page after zooming.
	 * @throws PDFDocumentException
	 * @throws PDFPageException
	 */
	Rectangle getZoomedBounds() throws PDFDocumentException, PDFPageException;
	Point getOffset();
	void setScale(double scale);
	void zoomAt(double scale, int x, int y);
	void setOffset(int left, int top);
	double getScaleFactor();
	PDFSearchItem createSearch(String str, int direction);
	int getTextElementCount() throws ElementsException;
	PDFTextElement[] getTextElements() throws ElementsException;
	PDFPageElement[] getPageElements() throws ElementsException;
	PDFPageElement[] getFormElements() throws ElementsException;
	PDFHeaderOrFooter[] getHeaders() throws ElementsException;
	PDFZoomableElement[] getZoomableElements() throws ElementsException;
	/**
	 * Converts a rectangle on this page into coordinates on the given image.
	 * PDFPageImage.toPageRectangle goes the other way.
	 */
	PDFPageImageRectangle toImageRectangle(PDFPageImage image, Rectangle rect);
	PDFPageImagePoint toImagePoint(PDFPageImage image, Point pt);
	int getLinkCount();
	PDFLink[] getLinks();
	PDFHeaderOrFooter[] getFooters() throws ElementsException;
	String getText();
	Position[] getPositions();
	void setSize(int x, int y);
	int getWidth();
	int getHeight();
	ArrayList getSearchResults();
	PDFPageElement getElement(int deviceX);
	
	/**
	 * Takes a PDFPageElement, while PDFPageContent.getElementBounds takes the narrower
	 * PDFTextElement.
	 */
	Rectangle[] getElementBounds(PDFPageElement element, String subString);
	Point getElementPoint(Element element);
	boolean isVisible();
	boolean isLoaded();
	TreeMap getLinkMap();
}
