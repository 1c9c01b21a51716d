package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.awt.Rectangle;

public interface PDFPageElement {
	
	Position getStartPosition();
	Position getEndPosition();
	Interval getInterval();
	String getText();
	/**
	 * The rectangle is looked up per image, keyed by an identifier like
	 * PDFPageImage.getImageIdentifier().
	 */
	Rectangle getRectangle(int imageIdentifier);
	int getOffset(int endPoint);
	int getPageIndex();
	int getLevel();
	int getType();
	String getName();	
	
}
