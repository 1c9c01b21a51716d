/*
 * Times a supplied action in wall-clock milliseconds and passes the enum constant's label and the
 * elapsed time to the BiConsumer given at construction. The shared INSTANCE forwards each pair to
 * DeviceMetricsCapture under the "SearchResultIterator" tag with a false flag, while other
 * instances can take any consumer. Both measure overloads run the action on the caller's thread
 * and report only after it returns, so an action that throws reports nothing.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.metrics;

import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

public class SearchResultIteratorPerformanceMetricsRecorder {
	private static final String TAG = "SearchResultIterator";

	public static final SearchResultIteratorPerformanceMetricsRecorder INSTANCE =
			new SearchResultIteratorPerformanceMetricsRecorder((name, time) ->
			DeviceMetricsCapture.recordMetric(TAG, name, time, false));

	/**
	 * Receives the label string and duration in milliseconds, once per completed measurement.
	 */
	private final BiConsumer<String, Long> consumer;

	public enum MetricNames {
		NEW_INSTANCE("RdrSearchIteratorNewInstanceTime"),
		ADVANCED("RdrSearchIteratorAdvancedTime"),
		ADVANCED_TO("RdrSearchIteratorAdvancedToTime"),
		BACK_TO_RESULTS("RdrSearchIteratorBackToResultsTime"),
		BACK_TO_READING("RdrSearchIteratorBackToReadingTime"),
		CLOSED("RdrSearchIteratorClosedTime"),
		GET_PROGRESS("RdrSearchIteratorGetProgressTime");

		/**
		 * The string handed to the consumer, rather than the constant's own name.
		 */
		final String label;

		MetricNames(String label) {
			this.label = label;
		}
	}

	public SearchResultIteratorPerformanceMetricsRecorder(BiConsumer<String, Long> consumer) {
		this.consumer = consumer;
	}

	/**
	 * Delegates straight to the Supplier overload of measure with the same arguments.
	 */
	public <T> T a(Supplier<T> runnable, MetricNames metricName) { return measure(runnable, metricName); }

	public <T> T measure(Supplier<T> runnable, MetricNames metricName) {
		long time = System.currentTimeMillis();
		T result = runnable.get();
		// Millisecond resolution, so an action finishing within the same millisecond reports 0.
		time = System.currentTimeMillis() - time;
		consumer.accept(metricName.label, time);
		return result;
	}

	public void measure(Runnable runnable, MetricNames metricName) {
		long time = System.currentTimeMillis();
		runnable.run();
		time = System.currentTimeMillis() - time;
		consumer.accept(metricName.label, time);
	}
}
