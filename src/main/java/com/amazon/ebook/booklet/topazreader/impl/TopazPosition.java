package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A position is one int that serves as byte offset, location, start offset and raw position.
 */
public class TopazPosition extends ByteOffsetBasedPosition {

	private static final Log LOG = Log.getLogger("MobiPosition");
	private final int position;

	// Ratio used to map positions to display pages
	static final int RATIO_MULTIPLIER = 3;
	static final int RATIO_OFFSET = 100;
	/**
	 * Position delta below which two TopazPositions are deemed to be
	 * "nearby" one another.
	 * 
	 * @see #isNear(Position)
	 */
	private static final int NEARBY_THRESHOLD = 200;

	public TopazPosition(int position, Book book) {
		super(book);
		this.position = position;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * <p>
	 * Note that comparison is permitted only between TopazPosition objects.
	 */
	@Override
	public int compareTo(Object obj) {
		// Any other type throws ClassCastException rather than returning an ordering.
		if (obj instanceof TopazPosition) {
			return compareToPosition((TopazPosition) obj);
		}
		// else
		throw new ClassCastException(obj.getClass().toString() + ' ' + obj.toString());
	}

	public int compareToPosition(TopazPosition obj) {
		return this.difference(obj);
	}

	/**
	 * @return the difference between this position and another. A positive
	 *         result indicates that this position is after that; a negative
	 *         result indicates the reverse; and a result of zero indicates that
	 *         the two compare equal.
	 */
	private int difference(TopazPosition pos) {
		// The sign gives the order: 50 against 30 yields 20.
		return this.position - pos.position;
	}

	public int getPosition() {
		return position;
	}

	public Position asPosition() {
		return this;
	}

	// The byte offset equals the position
	public int getByteOffset() {
		return position;
	}

	/** @inheritDoc */
	@Override
	public String getBookIdentifier() {
		return book.getIdentifier();
	}

	public double getProgress() {
		return (double) position / (double) book.getLength();
	}

	public String toPositionString() {
		return Integer.toString(position);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Uses only the position, matching equals, which compares positions alone.
		return 211 * position;
	}

	@Override
	public String toString() {
		return "TopazPosition: " + Integer.toString(position);
	}

	public String getDisplayPage() {
		// Position 100 gives (300 + 100) / 100 = 4, and position 0 gives page 1.
		return Integer.toString((position * RATIO_MULTIPLIER + RATIO_OFFSET) / 100);
	}

	/**
	 * Indicates whether this Position is index-able, that is, whether it should
	 * be stored into a page-lookup index.
	 * 
	 * @return <code>true</code>
	 * @see #writeIndex(DataOutputStream, int, int)
	 */
	public boolean isIndexable() {
		return true;
	}

	public int getLocation() {
		return position;
	}

	public int getStartOffset() {
		return position;
	}

	/**
	 * {@inheritDoc}
	 */
	public void writeIndex(DataOutputStream dos, int pageIndex, int startOffset) throws IOException {
		// A position before startOffset is logged but still written as a negative offset.
		if (position - startOffset < 0) {
			LOG.error("Indexing negative position value!");
		}
		writeOffset(dos, pageIndex, position - startOffset);
	}

	/**
	 * Helper method to convert topaz page to position
	 * 
	 * @param page
	 *            Input page to convert to TopazPosition
	 * @return the position, never below zero
	 */
	public static int pageToPosition(int page) {
		// Rough inverse of getDisplayPage: page 4 gives (400 - 100) / 3 = 100. Position 101 also
		// shows as page 4, so the round trip is lossy. Page 1 or below gives 0.
		int pos = (page * RATIO_OFFSET - RATIO_OFFSET) / RATIO_MULTIPLIER;

		if (pos < 0)
			pos = 0;

		return pos;
	}

	/**
	 * Returns the position unchanged.
	 */
	@Override
	public int getRawPosition() {
		return position;
	}

	public boolean isNear(Position other) {
		if (other instanceof TopazPosition) {
			// Near means strictly under 200 apart, in either direction.
			return Math.abs(difference((TopazPosition) other)) < NEARBY_THRESHOLD;
		}
		throw new ClassCastException(((Object) other).getClass().toString() + ' ' + other.toString());
	}


	/** The internal offset is the word position. */
	public int getInternalOffset() {
		return getPosition();
	}

	// Position's members under this position's names. Sortable keys run from 0 to the book length.
	public String getBookID() { return getBookIdentifier(); }
	public int createSortableIndexKey() { return getRawPosition(); }
	public String store() { return toPositionString(); }
	public double getPercentage() { return getProgress(); }
	public Position convertToSerializablePosition() { return asPosition(); }
	public boolean canBeJournaled() { return isIndexable(); }
	public int getMinIndexValue() { return 0; }
	public int getMaxIndexValue() { return book.getLength(); }
	/** Equal when at the same place (compareTo answers 0). */
	public boolean equals(Object obj) { return obj instanceof TopazPosition && compareTo(obj) == 0; }
	public String getUIString() { return getDisplayPage(); }
}
