/*
 * Read-only holder for one word's text, start and end positions and leading-space flag; no Java
 * code here assigns these fields.
 */
package com.amazon.ebook.mobi8sdk;

/* package */class Mobi8SDKWord implements Word {

	Mobi8SDKWord() {
	}

	public void finalize() {
		dispose();
	}

	public String get() {
		return content;
	}

	public long getPosition() {
		return position;
	}

	public long getEndPosition() {
		return endPosition;
	}

	public void dispose() {
	}

	public boolean hasLeadingSpace() {
		return leadingSpace;
	}

	private String content;
	private long position;
	private long endPosition;
	private boolean leadingSpace;
}
