/*
 * Signals an invalid sidecar file; both constructors pass the same value to BookException, and
 * message stays "Invalid sidecar" unless a string is given.
 */
package com.amazon.ebook.booklet.reader.sdk.util;

import com.amazon.ebook.booklet.reader.sdk.BookException;

/**
 * InvalidSideCarFileException indicates that the side-car file is invalid.
 */
public class InvalidSideCarFileException extends BookException {

	protected String message = "Invalid sidecar";

	public InvalidSideCarFileException() {
		super(8);
	}

	public InvalidSideCarFileException(String msg) {
		super(8);
		this.message = msg;
	}

}
