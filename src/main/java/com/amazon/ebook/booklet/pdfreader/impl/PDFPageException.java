package com.amazon.ebook.booklet.pdfreader.impl;

/**
 * An error that takes place inside the bounds of a PDF Page
 */


@SuppressWarnings("serial")
public class PDFPageException extends Exception {

	/**
	 * Constructs the error
	 * @param errorDescription The error description
	 * @param error The source error
	 */
	
	public PDFPageException(String errorDescription, Throwable error) {
		// Keeps the source error as the cause so the stack trace is preserved.
		super(errorDescription, error);
	}
}
