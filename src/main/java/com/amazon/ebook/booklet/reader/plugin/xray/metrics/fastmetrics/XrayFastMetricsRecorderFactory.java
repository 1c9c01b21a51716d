/*
 * Hands out the single fast-metrics recorder, so every call to createRecorder returns the same
 * shared enum instance.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.metrics.fastmetrics;

import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetricRecorder;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetricRecorderFactory;

public class XrayFastMetricsRecorderFactory implements XrayMetricRecorderFactory {
	@Override
	public XrayMetricRecorder createRecorder() {
		return XrayFastMetricsRecorder.INSTANCE;
	}
}
