/*
 * Holds shared constants for WhisperStoreMetrics: metric names, the priority, the map keys for
 * read-performance and error metrics, and a severity enum whose ordinal is sent as the error type.
 */
package com.amazon.ebook.booklet.reader.impl.whisperstore;

public class WhisperStoreMetricIdentifiers
{
    /**
     * Only the ordinal is sent: METRIC_TYPE_ERROR gives 3, so reordering these constants changes
     * the published type value.
     */
    public enum WHISPERSTORE_METRIC_TYPE {
        METRIC_TYPE_DEBUG,
        METRIC_TYPE_INFO,
        METRIC_TYPE_WARN,
        METRIC_TYPE_ERROR,
        METRIC_TYPE_CRITICAL
    }
    
    public static final int DEFAULT_PRIORITY = 0;
    
    /**
     * Metric name under which publishReadPerfMetrics publishes its counts.
     */
    public static final String WHISPERSTORE_READ_PERF_METRIC = "ksdksync_read_perf_metrics_m1";
    
    public static final String BOOK_FORMAT_KEY = "book_format";
    public static final String NOTE_LEGACY_COUNT_KEY = "note_legacy_count";
    public static final String HIGHLIGHT_LEGACY_COUNT_KEY = "highlight_legacy_count";
    public static final String BOOKMARK_LEGACY_COUNT_KEY = "bookmark_legacy_count";
    
    public static final String NOTE_KSDKSYNC_COUNT_KEY = "note_ksdksync_count";
    public static final String HIGHLIGHT_KSDKSYNC_COUNT_KEY = "highlight_ksdksync_count";
    public static final String BOOKMARK_KSDKSYNC_COUNT_KEY = "bookmark_ksdksync_count";
    
    public static final String NOTE_DIFF_KEY = "note_diff";
    public static final String HIGHLIGHT_DIFF_KEY = "highlight_diff";
    public static final String BOOKMARK_DIFF_KEY = "bookmark_diff";
    
    public static final int DEFAULT_FLAGS =0;
    
    /**
     * Metric name for error metrics; the next constant is the value stored under SOURCE_KEY in
     * each of them.
     */
    public static final String EINK_WHISPERSTORE_METRICS_SOURCE = "eink_whisperstore_metrics";
    public static final String EINK_JAVA_METRICS_REPORTER = "eink_java_metrics_reporter";
    public static final String SOURCE_KEY = "source";
    public static final String EVENT_KEY = "event";
    public static final String TYPE_KEY = "type";
    public static final String VALUE_KEY = "value";
}
