/*
 * Holds the metric name, schema version and map keys that the fast-metrics recorder uses when it
 * publishes each X-Ray action event.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.metrics.fastmetrics;

public interface XrayFastMetricsConstants {
	public static final String ACTIONS_METRIC_NAME = "xray_actions";
	public static final int VERSION = 0;
	
	public static final String KEY_ACTION = "action";
	public static final String KEY_ENTRY_POINT = "entry_point";
	public static final String KEY_ENTITY_TYPE = "entity_type";
	public static final String KEY_ENTITY_ID = "entity_id";
}
