package com.amazon.ebook.booklet.reader.sdk.util;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.MessageId;

/**
 * Records reader metrics in a plug-in's log.
 */
public final class MetricsUtil {
    /** A named metric (a counted user action, such as opening a feature from the menu). */
    private static final MessageId METRIC = new MessageId("Metric", new String[] { "name" });

    private MetricsUtil() {
    }

    /**
     * Logs one occurrence of the named metric at the performance level.
     *
     * @param log the plug-in's logger
     * @param metricName the metric's name
     */
    public static void logMetric(Logger log, String metricName) {
        // One call records one occurrence. The name fills the only field of the METRIC message,
        // "name", so callers pass the whole metric name.
        log.logPerformance(METRIC, new String[] { metricName }, null);
    }
}
