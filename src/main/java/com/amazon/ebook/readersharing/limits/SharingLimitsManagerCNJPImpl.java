/*
 * Tightens the default sharing limits for one policy group. The quota becomes 5% of the book's
 * position span instead of 10%, while the word limit stays at 600, the same as the default.
 */
package com.amazon.ebook.readersharing.limits;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.readersharing.service.SharedText;

public class SharingLimitsManagerCNJPImpl extends SharingLimitsManagerDefaultImpl {
	SharingLimitsManagerCNJPImpl(Book book, SharedText sharedText) {
		super(book, sharedText);
	}

	@Override
	protected double getShareRatio() {
		return shareRatio2;
	}

	@Override
	protected int getWordLimit() {
		return wordLimit2;
	}
	
	private static final double shareRatio2 = 0.05;
	private static final int wordLimit2 = 600;
}
