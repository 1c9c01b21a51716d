package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.exception.ElementsException;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Per-page content. PDFModel.saveCache casts it to PDFPageContentImpl, so other implementations
 * fail there.
 */
public interface PDFPageContent {
	
	PDFHeaderOrFooter[] getHeaders() throws ElementsException;	
	PDFZoomableElement[] getZoomableElements() throws ElementsException;
	PDFTextElement[] getTextElements() throws ElementsException;
	int getTextElementCount() throws ElementsException;
	PDFLink[] getLinks();
	int getLinkCount();
	PDFPageElement[] getPageElements() throws ElementsException;
	boolean hasContent();
	PDFPageElement[] getFormElements() throws ElementsException;
	PDFHeaderOrFooter[] getFooters() throws ElementsException;
	String getText();
	Position[] getPositions();
	ArrayList getSearchResults();
	PDFPageElement getElement(int deviceX);
	
	/**
	 * The element must be a PDFTextElement, unlike the PDFPageElement that PDFPage accepts.
	 */
	Rectangle[] getElementBounds(PDFTextElement element, String substring);
	boolean isVisible();
	boolean isLoaded();
	TreeMap getLinkMap();
}
