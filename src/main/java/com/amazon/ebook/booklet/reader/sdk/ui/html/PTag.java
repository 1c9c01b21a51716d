/*
 * Paragraph tag that, while applied, raises attribute 0 by SPACING_OFFSET and sets attribute 1 to
 * its alignment, then puts both saved values back on restore.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

public class PTag extends BRTag {

	public static final int SPACING_OFFSET = 5;
	private Integer alignment = null;

	void setAlignment(Integer alignment) {
		this.alignment = alignment;
	}

	@Override
	public Object saveAttributes(ElementAttributes attributes) {
		return new IntegerPair(
				(Integer) attributes.getAttribute(0),
				(Integer) attributes.getAttribute(1));
	}

	@Override
	public void restoreAttributes(ElementAttributes attributes, Object data) {
		attributes.setAttribute(0, ((IntegerPair) data).first);
		attributes.setAttribute(1, ((IntegerPair) data).second);
	}

	@Override
	public void applyAttributes(ElementAttributes attributes, Object data) {
		// The spacing is relative to the saved value, so a saved 10 becomes 15; attribute 0 must
		// hold an Integer when saved.
		attributes.setAttribute(0, new Integer(SPACING_OFFSET
				+ ((IntegerPair) data).first.intValue()));
		// alignment stays null unless setAlignment was called, and is written as is.
		attributes.setAttribute(1, alignment);
	}
}
