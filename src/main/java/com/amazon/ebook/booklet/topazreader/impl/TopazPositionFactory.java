/*
 * Turns stored text and index data back into TopazPosition objects. Both paths produce a plain
 * integer position bound to the given book, and the factory keeps no state besides its format
 * version constant.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InvalidObjectException;

/*
 * (non-Javadoc)
 * 
 * @see com.amazon.ebook.booklet.reader.sdk.content.PositionFactory
 */
public class TopazPositionFactory implements PositionFactory {

	private static final int FORMAT_VERSION = 1;

	/**
	 * The string is read as a decimal integer, the same form TopazPosition.toPositionString
	 * writes, so a stored position parses back to the same value; non-numeric text throws
	 * NumberFormatException.
	 */
	public Position parsePosition(String str, Book book) throws IOException, InvalidObjectException {
		int position = Integer.parseInt(str);
		return new TopazPosition(position, book);
	}

	public Position readPosition(DataInputStream dis, int pageIndexOffset, int chunkBase, Book book)
			throws IOException {
		// The offset read from the index is relative, and chunkBase restores the absolute
		// position: offset 904 with chunkBase 4096 gives 5000.
		int position = Position.readOffset(dis, pageIndexOffset) + chunkBase;
		return new TopazPosition(position, book);
	}

	public int getFormatVersion() {
		return FORMAT_VERSION;
	}

}
