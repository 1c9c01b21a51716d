package com.amazon.ebook.booklet.pdfreader.impl;

/**
 * Holds the results of nativeOpenPDFDocument. No field has a setter in Java.
 */
public class PDFOpenBookCache {
	
	private long nativeReference;
	
	private long pageCount;
	
	private boolean isPasswordProtected;
	
	private boolean hasTOC;
	
	public long getNativeReference() {
		return this.nativeReference;
	}
	
	public long getPageCount() {
		return this.pageCount;
	}
	
	public boolean isPasswordProtected() {
		return this.isPasswordProtected;
	}
	
	public boolean hasTOC() {
		return this.hasTOC;
	}


	/** Whether the document has a table of contents (= hasTOC). */
	public boolean hasTableOfContents() {
		return hasTOC();
	}

	/**
	 * Whether clipping from this document is restricted. The native open reports only password
	 * protection, which is taken as the restriction (there is no separate permission flag).
	 */
	public boolean isRestricted() {
		return isPasswordProtected();
	}

	/** The native document handle (= getNativeReference). */
	public long getObjectNumber() {
		return getNativeReference();
	}
}
