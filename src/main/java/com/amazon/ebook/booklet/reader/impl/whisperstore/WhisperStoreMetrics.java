/*
 * Publishes two kinds of metric through MetricsPublisherUtils. One is a read-performance metric
 * comparing per-type annotation counts from two sources. The other is an error metric that
 * WhisperStoreLipcBridge sends for a failed ingest-all call. Each call builds a fresh map keyed by
 * WhisperStoreMetricIdentifiers constants and publishes it at the default priority.
 */
package com.amazon.ebook.booklet.reader.impl.whisperstore;

import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

public class WhisperStoreMetrics
{
    
    private WhisperStoreMetrics()
    {
        // Not called - Static Class
    }
    /**
     * Reports each annotation type's legacy count, its ksdksync count, and the difference legacy
     * minus ksdksync. For example, 5 legacy notes and 3 ksdksync notes give note_diff 2, and the
     * difference is negative when ksdksync holds more.
     */
    public static void publishReadPerfMetrics(String bookFormat, int noteLegacyCount,
            int noteKsdksyncCount, int highlightLegacyCount, int highlightKsdksyncCount,
            int bookmarkLegacyCount, int bookmarkKsdksyncCount)
    {
        Map<Object, Object> map = new HashMap<Object, Object>();
        map.put(WhisperStoreMetricIdentifiers.BOOK_FORMAT_KEY, bookFormat);
        
        map.put(WhisperStoreMetricIdentifiers.NOTE_LEGACY_COUNT_KEY, noteLegacyCount);
        map.put(WhisperStoreMetricIdentifiers.NOTE_KSDKSYNC_COUNT_KEY, noteKsdksyncCount);
        map.put(WhisperStoreMetricIdentifiers.NOTE_DIFF_KEY, noteLegacyCount - noteKsdksyncCount);
        
        map.put(WhisperStoreMetricIdentifiers.HIGHLIGHT_LEGACY_COUNT_KEY, highlightLegacyCount);
        map.put(WhisperStoreMetricIdentifiers.HIGHLIGHT_KSDKSYNC_COUNT_KEY, highlightKsdksyncCount);
        map.put(WhisperStoreMetricIdentifiers.HIGHLIGHT_DIFF_KEY, highlightLegacyCount - highlightKsdksyncCount);
        
        map.put(WhisperStoreMetricIdentifiers.BOOKMARK_LEGACY_COUNT_KEY, bookmarkLegacyCount);
        map.put(WhisperStoreMetricIdentifiers.BOOKMARK_KSDKSYNC_COUNT_KEY, bookmarkKsdksyncCount);
        map.put(WhisperStoreMetricIdentifiers.BOOKMARK_DIFF_KEY, bookmarkLegacyCount - bookmarkKsdksyncCount);
        
        MetricsPublisherUtils.publishMetric(WhisperStoreMetricIdentifiers.WHISPERSTORE_READ_PERF_METRIC,
                WhisperStoreMetricIdentifiers.DEFAULT_PRIORITY, map);
    }
    
    /**
     * Tags the metric with the Java reporter source and error type 3, carrying the caller's event
     * name and value. The bridge passes the number of annotations in the failed ingest.
     */
    public static void publishErrorMetric(String event, int value){
        Map<Object, Object> map = new HashMap<Object, Object>();
        map.put(WhisperStoreMetricIdentifiers.SOURCE_KEY, WhisperStoreMetricIdentifiers.EINK_JAVA_METRICS_REPORTER);
        map.put(WhisperStoreMetricIdentifiers.EVENT_KEY, event);
        map.put(WhisperStoreMetricIdentifiers.TYPE_KEY, WhisperStoreMetricIdentifiers.WHISPERSTORE_METRIC_TYPE.METRIC_TYPE_ERROR.ordinal());
        map.put(WhisperStoreMetricIdentifiers.VALUE_KEY, value);
        MetricsPublisherUtils.publishMetric(
                WhisperStoreMetricIdentifiers.EINK_WHISPERSTORE_METRICS_SOURCE,
                WhisperStoreMetricIdentifiers.DEFAULT_PRIORITY, map);

    }
}
