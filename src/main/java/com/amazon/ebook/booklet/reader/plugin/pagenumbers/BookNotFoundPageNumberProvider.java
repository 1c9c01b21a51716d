/*
 * Stands in as a page number manager when a book has no page number data, answering every query
 * with an empty or fixed value. hasPageNumbers returns false and isEmpty returns true, so callers
 * that check either one see there is nothing to show. The label methods return empty strings, and
 * the span methods return shared constant arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.pagenumbers;

import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;

/**
 * Page number provider used when no page number data is available; returns empty values.
 */
public class BookNotFoundPageNumberProvider implements PageNumberManager {
	/**
	 * A zero-length array shared by every instance and returned on every call, so no span ever
	 * reports a page break.
	 */
	private static final int[] EMPTY_PAGE_BREAKS = new int[]{};
	/**
	 * Holds two empty strings so getPageLabelPairInSpan still returns a pair, one label per span
	 * end, rather than an empty array. The same array instance is returned on each call.
	 */
	private static final String[] EMPTY_LABELS = new String[]{ "", "" };

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#hasPageNumbers()
	 */
	@Override
	public boolean hasPageNumbers() {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getMaxPageLabel()
	 */
	@Override
	public String getMaxPageLabel() {
		return "";
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPageBreakPositionsInSpan(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition, com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)
	 */
	@Override
	public int[] getPageBreakPositionsInSpan(ByteOffsetBasedPosition startPosition, ByteOffsetBasedPosition endPosition) {
		return EMPTY_PAGE_BREAKS;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPageLabelForFirstPosition(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)
	 */
	@Override
	public String getPageLabelForFirstPosition(ByteOffsetBasedPosition position) {
		return "";
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPageLabelForLastPosition(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)
	 */
	@Override
	public String getPageLabelForLastPosition(ByteOffsetBasedPosition position) {
		return "";
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#isEmpty()
	 */
	@Override
	public boolean isEmpty() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getDefaultPageLabel()
	 */
	@Override
	public String getDefaultPageLabel() {
		return "";
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPositionForPageLabel(java.lang.String)
	 */
	@Override
	public int getPositionForPageLabel(String pageLabel) {
		// Returns 1 for any label, including null, since no label is ever looked up.
		return 1;
	}	

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPageLabelPairInSpan(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition, com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)
	 */
	@Override
	public String[] getPageLabelPairInSpan(ByteOffsetBasedPosition firstPosition, ByteOffsetBasedPosition lastPosition) {
		return EMPTY_LABELS;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getMinPageLabel()
	 */
	@Override
	public String getMinPageLabel() {
		return "";
	}
}
