package com.amazon.ebook.booklet.reader.plugin.iterator.metrics;

/**
 * A factory that produces instances of recorders. Recorders are util classes used to record metrics
 * related to search result iterator actions.
 */
public interface IteratorMetricsRecorderFactory {
	/**
	 * Create a search result iterator metrics recorder.
	 * There are no expectations that each instance is unique.
	 * @return An instance of search result iterator metrics recorder.
	 */
	public abstract IteratorMetricsRecorder createRecorder();

	default IteratorMetricsRecorder getMetricsRecorder() { return createRecorder(); }
}
