/*
 * Unchecked exception reporting that a booklet is disabled, with the booklet's name in its
 * message.
 */
package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.Booklet;

public class BookletDisabledException extends RuntimeException {
	private static final String BOOKLET_DISBALED_TEMPLATE = " is disabled";

	public BookletDisabledException(Booklet booklet) {
		// The name comes before the suffix, so a booklet named Reader gives "Reader is disabled".
		super(new StringBuffer().append(booklet.getName()).append(BOOKLET_DISBALED_TEMPLATE).toString());
	}

}
