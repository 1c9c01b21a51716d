package com.amazon.ebook.booklet.reader.plugin.iterator.metrics;

import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

/**
 * Measures the run time of wrapped code and reports it as a metric.
 */
public class ResultIteratorPerformanceMetricsRecorder extends SearchResultIteratorPerformanceMetricsRecorder {

    /**
     * The list of metric names with the associated metric label
     */
    public static enum MetricNames {
        NEW_INSTANCE("IteratorNewInstanceTime"),
        ADVANCED("IteratorAdvancedTime"),
        ADVANCED_TO("IteratorAdvancedToTime"),
        BACK_TO_RESULTS("IteratorBackToResultsTime"),
        BACK_TO_READING("IteratorBackToReadingTime"),
        CLOSED("IteratorClosedTime"),
        GET_PROGRESS("IteratorGetProgressTime");

        /**
         * The label, not the enum constant name, is the timer name passed to the consumer.
         */
        final String label;

        MetricNames(final String label) {
            this.label = label;
        }
    }

    private final BiConsumer<String, Long> metricConsumer;

    /**
     * Creates a performance metrics recorder with the given metric consumer.
     *
     * @param metricConsumer The metric consumer.
     */
    public ResultIteratorPerformanceMetricsRecorder(final BiConsumer<String, Long> metricConsumer) {
        super(metricConsumer);
        this.metricConsumer = metricConsumer;
    }

    /**
     * Creates an instances of the {@link ResultIteratorPerformanceMetricsRecorder} with default metrics implementation.
     *
     * @param unit   The unit for metrics.
     * @param source The prefix for metric names.
     */
    public static ResultIteratorPerformanceMetricsRecorder create(final String unit, final String source) {
        // Each timer name is prefixed with source; for example, source "Search" with ADVANCED
        // records "SearchIteratorAdvancedTime".
        return new ResultIteratorPerformanceMetricsRecorder(
                (nameOfTimer, time) -> DeviceMetricsCapture.recordTimer(unit, source + nameOfTimer, time, false)
        );
    }

    /**
     * Process and logs a metric for the given runnable and the associated metric name.
     *
     * @param runnable   The runnable to measure.
     * @param metricsName The name of the metric.
     */
    public void measure(final Runnable runnable, final MetricNames metricsName) {
        // Wall-clock milliseconds, so a clock change during the run skews the value. If the
        // runnable throws, no metric is recorded.
        final long startTimeMs = System.currentTimeMillis();
        runnable.run();
        metricConsumer.accept(metricsName.label, System.currentTimeMillis() - startTimeMs);
    }

    /** Times the action like measure and returns its result. */
    public <T> T recordDuration(final java.util.function.Supplier<T> action, final MetricNames metricsName) {
        final long startTimeMs = System.currentTimeMillis();
        final T result = action.get();
        metricConsumer.accept(metricsName.label, System.currentTimeMillis() - startTimeMs);
        return result;
    }

    /**
     * Process and logs a metric for the given supplier and the associated metric name.
     *
     * @param supplier   The supplier to measure.
     * @param metricsName The name of the metric.
     *
     * @return The object from the supplier.
     */

    public <T> T measure(final Supplier<T> supplier, final MetricNames metricsName) {
        // Same timing as the Runnable form; the supplier's result is returned unchanged after
        // recording.
        final long startTimeMs = System.currentTimeMillis();
        final T result = supplier.get();
        metricConsumer.accept(metricsName.label, System.currentTimeMillis() - startTimeMs);
        return result;
    }
}
