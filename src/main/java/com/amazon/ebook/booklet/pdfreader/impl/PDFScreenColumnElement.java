/*
 * Screen element for a PDF column. It is built from a PDFColumn and reuses PDFScreenElement's
 * conversion of bounds to screen space. Left or right placement is read from the page element's
 * kind, children come straight from the underlying column, and the element reports no text of its
 * own. Events with bit 2 set are handled, and action type 2 gets the controller's shared element
 * action handler.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Column;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;

import java.util.ArrayList;

public class PDFScreenColumnElement
	extends PDFScreenElement
	implements Column {

	int columnIndex;

	public PDFScreenColumnElement(PDFColumn me, PDFPageImage page) {
		super(me, page);
	}

	/**
	 * Kinds 1 and 2 count as left and kinds 3 and 4 as right; any other kind is neither.
	 */
	public boolean isLeftColumn() {
		return pageElement.getKind() == 1 || pageElement.getKind() == 2;
	}

	public boolean isRightColumn() {
		return pageElement.getKind() == 4 || pageElement.getKind() == 3;
	}

	public boolean isFloating() {
		return false;
	}

	/**
	 * The cast requires the wrapped page element to implement Column.
	 */
	@Override
	public ArrayList getChildren() {
		return ((Column) pageElement).getChildren();
	}

	@Override
	public boolean hasText() {
		return false;
	}

	@Override
	public ElementActionHandler getActionHandler(int actionType) {
		// Only action type 2 gets a handler; every other type returns null.
		switch (actionType) {
			case 2 :
				return PDFBookController.getElementActionHandler();
		}
		return null;
	}

	@Override
	public boolean handlesEvent(int eventType) {
		// Tests a bit rather than equality, so event types 2, 3 and 6 are handled while 1, 4 and 5
		// are not. getActionHandler, by contrast, matches only exactly 2.
		if ((eventType & 2) != 0)
			return true;
		return false;
	}

	@Override
	public ElementType getElementType() {
		return ElementType.DEFAULT;
	}

	/** A column can be zoomed into; it is shown unzoomed and is never a footer. */
	public boolean isZoomable() {
		return true;
	}

	public boolean isZoomed() {
		return false;
	}

	public boolean isFooter() {
		return false;
	}
}
