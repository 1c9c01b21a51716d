package com.amazon.ebook.booklet.reader.plugin.iterator.metrics;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.IteratorEventHandler;
import com.amazon.ebook.booklet.reader.utils.Validate;

/**
 * This event handler listens for advancing and reverting backwards
 * in the context of search result iteration. When the user advances or reverts in the
 * iterator, this will record the action.
 */
public class IteratorMetricRecordingEventHandler implements IteratorEventHandler {
	
	private final IteratorMetricsRecorder recorder;
	private final ReaderSDK readerSdk;
	/**
	 * Zero doubles as "nothing remembered yet"; it is the start value and is restored on close.
	 */
	private int lastResultIndex = 0;
	
	/**
	 * Create a search iterator metric recording event handler.
	 * @param recorderFactory The factory to produce new instances of search result iterator metrics recorder.
	 * @param readerSdk The sdk to get page layout information
	 */
	public IteratorMetricRecordingEventHandler(final IteratorMetricsRecorderFactory recorderFactory,
			final ReaderSDK readerSdk) {
		Validate.notNull(recorderFactory, "Recorder factory must not be null.");
		// The recorder is created once and kept for the handler's lifetime.
		recorder = recorderFactory.createRecorder();
		this.readerSdk = readerSdk;
	}
	
	@Override
	public void onClosed() {
		// No metrics are recorded here; only the remembered index is reset.
		lastResultIndex = 0;
	}

	@Override
	public void onReady() {
		// No metrics are recorded for this event.
	}

	/**
	 * Records whether the user moved forward or backward in the search result iterator.
	 * The index seen before the move is remembered locally each time, and the layout
	 * direction decides which change of index counts as moving forward.
	 * @param currentIndex The current index in the search result iterator after the advancement.
	 * @param totalResults The total number of results.
	 * @param position The position where the user is viewing in the reading book panel after an advancement.
	 */
	@Override
	public synchronized void onAdvanced(int currentIndex, int totalResults, Position position) {
		// With a reversed layout a lower index counts as forward; otherwise a higher one does.
		// Example: not reversed, 2 to 3 records next.
		boolean advanced = lastResultIndex > currentIndex && isLayoutReversed()
							|| lastResultIndex < currentIndex && !isLayoutReversed();
		// Nothing is recorded when the remembered index is 0 or the index did not change; since 0
		// also means unset, a move away from index 0 is not recorded.
		boolean newIteratorIteration = lastResultIndex != 0 && lastResultIndex != currentIndex;
		lastResultIndex = currentIndex;
		if (advanced && newIteratorIteration) {
			recorder.recordNext();
		} else if (newIteratorIteration) {
			recorder.recordPrevious();
		}
	}
	
	private boolean isLayoutReversed() {
		// A null layout counts as not reversed.
		return readerSdk.getPageLayout() != null && readerSdk.getPageLayout().isReversed();
	}

}
