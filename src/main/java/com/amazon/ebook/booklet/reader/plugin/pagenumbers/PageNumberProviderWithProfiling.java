/*
 * Subclass of SidecarPageNumberProvider that times its four span and label queries. Each override
 * creates a Profiler named after the method, calls the superclass method, dumps the profiler and
 * returns the superclass result unchanged. Every other provider method is inherited and runs
 * untimed.
 */
package com.amazon.ebook.booklet.reader.plugin.pagenumbers;

import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

/*
 * It wraps calls to the sidecar page number provider with some profiling.
 */
public class PageNumberProviderWithProfiling extends SidecarPageNumberProvider {
	
	/**
	 * The logger is named after the superclass, so the profiling output appears under the
	 * SidecarPageNumberProvider log name.
	 */
	private static final Log log = Log.getLogger("SidecarPageNumberProvider");
	
	
	public PageNumberProviderWithProfiling() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPageBreakPositionsInSpan(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition, com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)
	 */
	@Override
	public int[] getPageBreakPositionsInSpan(ByteOffsetBasedPosition startPosition, ByteOffsetBasedPosition endPosition) {
		// Created just before the superclass call and dumped just after it, so it brackets only
		// that call. If the superclass throws, the dump is skipped and the exception propagates,
		// so that call is not logged.
		Profiler profiler = new Profiler("getPageBreakPositionsInSpan()", log);
		int[] result = null;
		result = super.getPageBreakPositionsInSpan(startPosition, endPosition);
		profiler.dump();
		return result;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPageLabelForFirstPosition(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)
	 */
	@Override
	public String getPageLabelForFirstPosition(ByteOffsetBasedPosition position) {

		// Same bracketing pattern as getPageBreakPositionsInSpan, named so its log entry can be
		// told apart from the other three.
		Profiler profiler = new Profiler("getPageLabelForFirstPosition()", log);
		String result = null;
		result = super.getPageLabelForFirstPosition(position);
		profiler.dump();
		return result;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPageLabelForLastPosition(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)
	 */
	@Override
	public String getPageLabelForLastPosition(ByteOffsetBasedPosition position) {
		Profiler profiler = new Profiler("getPageLabelForLastPosition()", log);
		String result = null;
		result = super.getPageLabelForLastPosition(position);
		profiler.dump();
		return result;
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager#getPageLabelPairInSpan(com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition, com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition)
	 */
	@Override
	public String[] getPageLabelPairInSpan(ByteOffsetBasedPosition firstPosition, ByteOffsetBasedPosition lastPosition) {
		Profiler profiler = new Profiler("getPageLabelPairInSpan()", log);
		String[] result = null;
		result = super.getPageLabelPairInSpan(firstPosition, lastPosition);
		profiler.dump();
		return result;
	}

}
