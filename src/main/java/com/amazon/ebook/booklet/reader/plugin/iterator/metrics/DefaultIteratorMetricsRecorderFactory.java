package com.amazon.ebook.booklet.reader.plugin.iterator.metrics;

/**
 * A factory that produces normal instances or recorders of search result iterator
 * related actions by the user in the reader.
 */
public enum DefaultIteratorMetricsRecorderFactory implements IteratorMetricsRecorderFactory {
	INSTANCE;
	
	@Override
	public IteratorMetricsRecorder createRecorder() {
		// Every call returns the same shared recorder, which the factory contract allows.
		return IteratorFastMetricsRecorder.DEFAULT_RECORDER;
	}	
}
