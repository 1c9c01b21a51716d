/*
 * Holds an inclusive span of byte offsets, with start never above end, and orders spans by start
 * and then end so a TreeSet can keep them sorted and find neighbours.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.clippings;

import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;

/**
 * This is the interval built by a start and end byte offset of a clipping.
 * The intervals are used when a clipping is created and they act 
 * as the data structure for the clipping.
 */
public class SocialClippingInterval implements Comparable {

	private final int start;
	private final int end;

	/**
	 * Positions that are not byte-offset based map to offset 0.
	 */
	private static int byteOffsetOf(Position pos) {
		if (pos instanceof ByteOffsetBasedPosition) {
			return ((ByteOffsetBasedPosition) pos).getByteOffset();
		}
		return 0;
	}

	public SocialClippingInterval(Annotation anno) {
		this(byteOffsetOf(anno.getStartPosition()), byteOffsetOf(anno.getEndPosition()));
	}

	public SocialClippingInterval(Interval range) {
		this(byteOffsetOf(range.getStartPosition()), byteOffsetOf(range.getEndPosition()));
	}

	/**
	 * Arguments given in reverse order are swapped, so new SocialClippingInterval(9, 2) holds
	 * [2,9].
	 */
	public SocialClippingInterval(int start, int end) {
		if (end < start) {
			int tmp = start;
			start = end;
			end = tmp;
		}
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end; 
	}

	/**
	 * Both ends are inclusive, so [5,9] covers 5 positions.
	 */
	public int length() {
		return end - start + 1;
	}

	/**
	 * Touching spans count as overlapping: [1,3] overlaps 4..6 because 4 <= 3 + 1. This lets
	 * adjacent clippings merge into one span.
	 */
	public boolean overlaps(int otherstart, int otherend) {
		return getStart() <= otherend + 1 && otherstart <= getEnd() + 1;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append('[').append(start).append(',').append(end).append(']');
		return sb.toString();
	}

	public boolean equals(Object o) {
		if (!(o instanceof SocialClippingInterval))
			return false;
		return this.compareTo(o) == 0;
	}

	/**
	 * Orders by start and then by end. equals relies on this, so two intervals are equal exactly
	 * when both ends match.
	 */
	public int compareTo(Object o) {
		if (o == null) {
			throw new NullPointerException();
		}
		if (o == this) {
			return 0;
		} else {
			if (!(o instanceof SocialClippingInterval)) {
				throw new ClassCastException();
			}
			SocialClippingInterval other = (SocialClippingInterval)o;
			int result = start - other.start;
			if (result == 0) {
				result = end - other.end;
			}
			return result;
		}
	}

	public int hashCode() {
		int x = 31; 
		return x*(end + x * start);
	}
}
