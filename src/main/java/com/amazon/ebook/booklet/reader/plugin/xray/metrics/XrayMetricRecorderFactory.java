/*
 * Supplies the recorder that X-Ray code sends metric events to.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.metrics;

public interface XrayMetricRecorderFactory {
	XrayMetricRecorder createRecorder();
}
