/*
 * Defines where X-Ray metric events go. Implementers supply record(XrayMetric), and the default
 * overloads build a metric from a builder and pass it on. Null builders are skipped without
 * recording anything.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.metrics;

public interface XrayMetricRecorder {
	void record(XrayMetric value);

	default void addAccessData(XrayMetric value) {
		record(value);
	}

	default void addAccessData(XrayMetric.Builder builder) {
		record(builder);
	}
	
	default void record(XrayMetric.Builder builder) {
		if (null != builder) {
			record(builder.build());
		}
	}
	
	default void record(XrayMetric.Builder.EntityDetailBuilder builder) {
		if (null != builder) {
			record(builder.copyBuilder());
		}
	}
	
	default void record(XrayMetric.Builder.FilterBuilder builder) {
		if (null != builder) {
			record(builder.copyBuilder());
		}
	}
}
