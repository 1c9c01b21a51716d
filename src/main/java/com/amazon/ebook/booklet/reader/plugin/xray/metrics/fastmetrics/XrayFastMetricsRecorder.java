/*
 * Publishes each X-Ray metric through MetricsPublisherUtils as a single map under the actions
 * metric name and version. It does this from one shared enum instance. Action and entry point are
 * written for every non-null metric. Entity id and entity type are added only when set, so an
 * absent field is left out of the map instead of being sent as null.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.metrics.fastmetrics;

import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetricRecorder;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.HashMap;
import java.util.Map;

public enum XrayFastMetricsRecorder implements XrayMetricRecorder {
	INSTANCE;
	
	@Override
	public void record(XrayMetric value) {
		if (null == value) return;
		
		Map<String, Object> metric = new HashMap<>();
		metric.put(XrayFastMetricsConstants.KEY_ACTION, value.actionName.name);
		metric.put(XrayFastMetricsConstants.KEY_ENTRY_POINT, value.entryPoint.name);
		
		if (null != value.entityId) {
			metric.put(XrayFastMetricsConstants.KEY_ENTITY_ID, value.entityId);
		}
		if (null != value.entityType) {
			metric.put(XrayFastMetricsConstants.KEY_ENTITY_TYPE, value.entityType.name);
		}
		
		MetricsPublisherUtils.publishMetric(XrayFastMetricsConstants.ACTIONS_METRIC_NAME, XrayFastMetricsConstants.VERSION, metric);
	}
}
