package com.amazon.ebook.booklet.reader.plugin.iterator.metrics;

import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

/**
 * Records the time taken to perform certain actions in the result iterator.
 * This util class measures the time taken to perform certain actions and reports
 * it to the provided sink, like DeviceMetricsCapture.
 */
public class SearchResultIteratorPerformanceMetricsRecorder {

	/**
	 * Default instance of performance metrics recorder for the result iterator.
	 */
	public final static SearchResultIteratorPerformanceMetricsRecorder DEFAULT_RECORDER =
			new SearchResultIteratorPerformanceMetricsRecorder((name, time) -> 
					DeviceMetricsCapture.recordTime(SearchResultIteratorPerformanceMetricsRecorder.metricsPrefix, name, time, false));	
	/**
	 * A compile-time constant, so the default recorder's lambda sees it despite being declared
	 * later.
	 */
	private static final String metricsPrefix = "SearchResultIterator";

	/** The default recorder. */
	public final static SearchResultIteratorPerformanceMetricsRecorder INSTANCE = DEFAULT_RECORDER;
	
	/**
	 * Contains the name of the performance metrics to be reported.
	 */
	public static enum MetricNames {
		/**
		 * Labels are the names passed to the sink, under the common prefix in the default
		 * recorder.
		 */
		NEW_INSTANCE("RdrSearchIteratorNewInstanceTime"),
		ADVANCED("RdrSearchIteratorAdvancedTime"),
		ADVANCED_TO("RdrSearchIteratorAdvancedToTime"),
		BACK_TO_RESULTS("RdrSearchIteratorBackToResultsTime"),
		BACK_TO_READING("RdrSearchIteratorBackToReadingTime"),
		CLOSED("RdrSearchIteratorClosedTime"),
		GET_PROGRESS("RdrSearchIteratorGetProgressTime");
		
		MetricNames(String label) {
			this.label = label;
		}
		final String label;

	}
	
	private final BiConsumer<String, Long> metricsSink;
	
	/**
	 * Create a performance metrics recorder for search result iterator.
	 * @param metricsSink Sink that accepts the performance metrics about certain actions.
	 */
	public SearchResultIteratorPerformanceMetricsRecorder(final BiConsumer<String, Long> metricsSink) {
		// Not null-checked; a null sink only fails on the first measure call.
		this.metricsSink = metricsSink;
	}
	
	/**
	 * Measure how long the provided action takes to execute.
	 * This will only report the time taken to execute.
	 * @param action Action to execute and record metrics on.
	 * @param name Name of the action that is being recorded. The name should be
	 * unique within the iterator to avoid confusion.
	 */
	public <T> T measure(final Supplier<T> action, final MetricNames name) {
		// Wall-clock milliseconds, e.g. 1000 then 1012 reports 12. If the action throws, no time
		// is reported.
		final long t1 = System.currentTimeMillis();
		final T res = action.get();
		final long t2 = System.currentTimeMillis();
		metricsSink.accept(name.label, t2 - t1);
		return res;
	}

	public <T> T a(final Supplier<T> action, final MetricNames name) { return measure(action, name); }
	
	/**
	 * Measure how long the provided action takes to execute.
	 * This will only report the time taken to execute, but will not return anything.
	 * @param action Action to execute and record metrics on.
	 * @param name Name of the action that is being recorded. The name should be
	 * unique within the iterator to avoid confusion.
	 */
	public void measure(final Runnable action, final MetricNames name) {
		// Same timing as the Supplier overload, with no result to return.
		final long t1 = System.currentTimeMillis();
		action.run();
		final long t2 = System.currentTimeMillis();
		metricsSink.accept(name.label, t2 - t1);
	}
}
