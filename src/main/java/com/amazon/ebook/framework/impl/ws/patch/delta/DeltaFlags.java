/*
 * Bit masks for the flag word that opens a text patch in a delta stream, with one test per bit.
 * The two lowest bits are passed straight to the listener and bit 2 marks run-length segment
 * indexes. Bits 3 to 5 choose the trailer encoding, which DeltaReader checks in the order null,
 * explicit, then run-length.
 */
package com.amazon.ebook.framework.impl.ws.patch.delta;

public class DeltaFlags
{
	static final int FIRST_LISTENER_FLAG = 1;

	static final int SECOND_LISTENER_FLAG = 2;

	static final int SEGMENT_INDEXES = 4;

	static final int RUN_LENGTH_TRAILERS = 8;

	static final int NULL_TRAILERS = 16;

	static final int EXPLICIT_TRAILERS = 32;

	static boolean hasFirstListenerFlag(int flags)
	{
		return (flags & FIRST_LISTENER_FLAG) != 0;
	}

	static boolean hasSecondListenerFlag(int flags)
	{
		return (flags & SECOND_LISTENER_FLAG) != 0;
	}

	static boolean hasSegmentIndexes(int flags)
	{
		return (flags & SEGMENT_INDEXES) != 0;
	}

	static boolean hasRunLengthTrailers(int flags)
	{
		return (flags & RUN_LENGTH_TRAILERS) != 0;
	}

	static boolean hasNullTrailers(int flags)
	{
		return (flags & NULL_TRAILERS) != 0;
	}

	static boolean hasExplicitTrailers(int flags)
	{
		return (flags & EXPLICIT_TRAILERS) != 0;
	}
}
