/*
 * Word source used as start, then hasNext and next, then stop; getPosition defaults to
 * getStartPosition.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

public interface TextProvider {

	void start();

	void stop();

	boolean hasNext();

	Object next();

	Position getStartPosition();

	default Position getPosition() { return getStartPosition(); }
}
