/*
 * Publishes one search metric per user action. Each MetricRecorder call passes a fixed action
 * label to recordAction. That method wraps the label in a single-entry dimensions map under the
 * key "action" and publishes it under one metric name with a constant value of zero.
 */
package com.amazon.ebook.booklet.reader.plugin.search.metrics;

import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Records search actions through MetricsPublisherUtils.
 */
public class FastMetricsRecorder implements MetricRecorder {
    private static final String METRIC_NAME = "reader_search_actions";
    private static final int METRIC_VALUE = 0;
    private static final String ACTION_KEY = "action";
    private static final String GOTO_RESULT_ACTION = "GotoResult";
    private static final String SEARCH_ACTION = "Search";

    @Override
    public void recordGotoResult() {
        recordAction(GOTO_RESULT_ACTION);
    }

    private void recordAction(String action) {
        Map<String, Object> dimensions = new HashMap<String, Object>();
        dimensions.put(ACTION_KEY, action);
        MetricsPublisherUtils.publishMetric(METRIC_NAME, METRIC_VALUE, dimensions);
    }

    @Override
    public void recordSearch() {
        recordAction(SEARCH_ACTION);
    }
}
