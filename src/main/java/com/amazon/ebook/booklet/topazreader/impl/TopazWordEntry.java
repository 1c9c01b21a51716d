/*
 * Pairs a word with a TopazPosition at its start offset; the second constructor also passes an
 * end-of-file flag through.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;

public class TopazWordEntry extends WordEntry {

	public TopazWordEntry(TopazBook book, int start, String word) {
		super(word, new TopazPosition(start, book));
	}

	public TopazWordEntry(TopazBook book, boolean eof, int start, String word) {
		super(eof, word, new TopazPosition(start, book));
	}

}
