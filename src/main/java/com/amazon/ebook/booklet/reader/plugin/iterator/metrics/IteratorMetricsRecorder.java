package com.amazon.ebook.booklet.reader.plugin.iterator.metrics;

/**
 * Represents a metrics recorder for search result iterations.
 * This provides a way to record the metrics for search result iterators.
 */
public interface IteratorMetricsRecorder {

	/**
	 * Record that the user moved forward in the search result iterator.
	 */
	public void recordNext();

	/**
	 * Record that the user moved backwards in the search result iterator.
	 */
	public void recordPrevious();

	/**
	 * Record that the search result iterator was closed.
	 */
	public void recordClose();
	
	/**
	 * Record that the user wants to go back to the 
	 * full view of search results.
	 */
	public void recordBackToResults();
	
	/**
	 * Record that the user left off in the middle
	 * of search result list and wants to return
	 * to reading.
	 */
	public void recordBackToReading();

	/** The panel's names: read here closes, the progress label goes back to the results, go-back returns to reading. */
	default void FT() { recordClose(); }

	default void afV() { recordBackToResults(); }

	default void afW() { recordBackToReading(); }
}
