/*
 * Italic styling: save returns attribute 7's current value, apply sets it to true, and restore
 * writes the saved value back, including null.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

public class ItalicsTag extends Tag {

	@Override
	public Object saveAttributes(ElementAttributes attributes) {
		return attributes.getAttribute(7);
	}

	@Override
	public void restoreAttributes(ElementAttributes attributes, Object data) {
		attributes.setAttribute(7, data);
	}

	@Override
	public void applyAttributes(ElementAttributes attributes, Object data) {
		attributes.setAttribute(7, new Boolean(true));
	}
}
