package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.exception.ElementsException;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * The analysed content of one PDF page: its text, links, headers and footers and zoomable areas.
 * PDFModel.saveCache casts it to PDFPageContentImpl, so other implementations fail there.
 */
public interface PDFPageContent {

	// The members PDFPageContentImpl, the only implementation, has.
	PDFTextElement[] getTextElements() throws ElementsException;
	ArrayList getSearchResults();
	boolean isHorizontalLayout();
	boolean hasLineBreaks();
	TreeMap getLineBounds();
	PDFZoomableElement[] getZoomableElements() throws ElementsException;
	PDFHeaderOrFooter[] getHeadersAndFooters() throws ElementsException;
	int getWordCount() throws ElementsException;
	PDFLink[] getLinks();
	int getLinkCount();
	PDFPageElement[] getPageElements() throws ElementsException;
	PDFHeaderOrFooter[] getHeaderFooterElements() throws ElementsException;
	boolean isLayoutComplete();
	PDFPageElement[] getTextAndLinkElements() throws ElementsException;
	String getContentLanguage();
	Position[] getStartAndEndPositions();
	PDFPageElement getElement(int index);
	/**
	 * The element must be a PDFTextElement, unlike the PDFPageElement that PDFPage accepts.
	 */
	Rectangle[] getElementBounds(PDFTextElement e, String s);

	default int getElementCount() throws ElementsException { return getPageElements().length; }
	default PDFHeaderOrFooter[] getHeaderOrFooters() throws ElementsException { return getHeadersAndFooters(); }
	default PDFPageElement[] getElements() throws ElementsException { return getPageElements(); }
	default PDFPageElement[] getLayoutElements() throws ElementsException { return getPageElements(); }
	default Position[] getPositions() { return getStartAndEndPositions(); }
	default Rectangle[] findTextRects(PDFTextElement e, String s) { return getElementBounds(e, s); }
	default boolean isImageOnly() { return !hasTextLayer(); }
	default boolean isReliableDetection() { return isLayoutComplete(); }

	/** Number of columns (zoomable areas) found on the page; 0 when the page cannot be analysed. */
	default int getColumnCount() {
		try {
			return getZoomableElements().length;
		} catch (ElementsException e) {
			return 0;
		}
	}

	/** The page's elements as a list; empty when the page cannot be analysed. */
	default ArrayList getElementList() {
		ArrayList list = new ArrayList();
		try {
			PDFPageElement[] elements = getPageElements();
			for (int i = 0; i < elements.length; i++) {
				list.add(elements[i]);
			}
		} catch (ElementsException e) {
			// nothing to list
		}
		return list;
	}

	/** The page's elements keyed by their index in getPageElements(). */
	default TreeMap getElementMap() {
		TreeMap map = new TreeMap();
		ArrayList list = getElementList();
		for (int i = 0; i < list.size(); i++) {
			map.put(Integer.valueOf(i), list.get(i));
		}
		return map;
	}

	/** The headers only (footers left out). */
	default PDFHeaderOrFooter[] getPageHeaders() throws ElementsException {
		PDFHeaderOrFooter[] all = getHeadersAndFooters();
		ArrayList headers = new ArrayList();
		for (int i = 0; all != null && i < all.length; i++) {
			if (all[i].isHeader()) {
				headers.add(all[i]);
			}
		}
		return (PDFHeaderOrFooter[]) headers.toArray(new PDFHeaderOrFooter[headers.size()]);
	}

	/** The text of the page's text elements, separated by spaces; empty when there is none. */
	default String getPageText() {
		StringBuffer sb = new StringBuffer();
		try {
			PDFTextElement[] elements = getTextElements();
			for (int i = 0; elements != null && i < elements.length; i++) {
				String t = elements[i].getText();
				if (t != null) {
					if (sb.length() > 0) {
						sb.append(' ');
					}
					sb.append(t);
				}
			}
		} catch (ElementsException e) {
			// no text layer
		}
		return sb.toString();
	}

	/** True when the page has text (not only images). */
	default boolean hasTextLayer() {
		try {
			PDFTextElement[] elements = getTextElements();
			return elements != null && elements.length > 0;
		} catch (ElementsException e) {
			return false;
		}
	}
}
