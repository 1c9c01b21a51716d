/*
 * Declares one piece of a PDF page: its start and end positions, interval, text and bounding
 * rectangle for a given image identifier. The defaults describe an element with one rectangle,
 * zero offsets, index -1 and kind 0, so implementations override only what they carry.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.awt.Rectangle;

public interface PDFPageElement {
	
	Position getStartPosition();
	Position getEndPosition();
	Interval getInterval();
	String getText();
	Rectangle getRectangle(int imageIdentifier);

	// Members only some elements have (text elements, zoomable areas); the others keep these.
	default int getRectangleCount() { return 1; }
	default String getAlternateText() { return null; }
	default int getCharOffset(int index) { return 0; }
	/**
	 * getStartOffset and getEndOffset pass 0 and 1 here, so overriding getCharOffset alone changes
	 * both of them.
	 */
	default int getOffset(int endPoint) { return getCharOffset(endPoint); }
	default int getStartOffset() { return getOffset(0); }
	default int getEndOffset() { return getOffset(1); }
	default int getPageIndex() { return -1; }
	default int getLevel() { return 0; }
	default String getWhitespace() { return null; }
	default String getElementName() { return null; }
	default int getKind() { return 0; }
	default int getSubKind() { return 0; }
	/** The element's index on its page (-1 when it has none). */
	default int getIndex() { return -1; }

	default Rectangle getBounds2(int index) { return getRectangle(index); }
	default int getBoundsCount() { return getRectangleCount(); }
	default int getIndex(int rectangle) { return getIndex(); }
}
