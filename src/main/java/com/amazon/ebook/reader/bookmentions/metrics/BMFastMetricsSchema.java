/*
 * Event name and entity keys for the fast-metrics record built by
 * BookMentionsMetrics.recordMetric; LOCATION holds an Integer parsed from the location string, and
 * the flags value is 0.
 */
package com.amazon.ebook.reader.bookmentions.metrics;

public class BMFastMetricsSchema {
	public static final String BOOK_MENTIONS_ACTIONS_EVENT = "book_mentions_actions";
	public static final String ACTION_KEY = "action";
	public static final String MENTIONED_ASIN_KEY = "mentioned_asin";
	public static final String LOCATION = "location";
    public static final String FAST_METRICS_THREAD_NAME = "BMFastMetricsThread";
    public static final int DEFAULT_FLAGS = 0;
}
