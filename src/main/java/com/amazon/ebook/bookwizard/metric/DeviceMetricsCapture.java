/*
 * Sends book wizard counters, values and timings to the platform DeviceMetricLogger under one
 * fixed source name. Every public entry point ends in logMetric, which clamps the value to int
 * range and reports a nonzero platform result only as a log warning. Several public methods are
 * one-line aliases of others. A Timer stamps its start time on creation and logs the elapsed
 * milliseconds once, on its first stop.
 */
package com.amazon.ebook.bookwizard.metric;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.device.DeviceMetricLogger;

import java.util.HashMap;
import java.util.Map;

public final class DeviceMetricsCapture {

	private static final Log LOG = Log.getLogger("DeviceMetricsCapture");
	private static final String METRICS_SOURCE = "EInkBookWizard";

	public static void recordMetric(String category, String metricName) { incrementCounter(category, metricName); }

	public static void captureMetric(String category, String metricName) { incrementCounter(category, metricName); }

	public static void captureEvent(String category, String metricName) { incrementCounter(category, metricName); }

	public static void incrementCounter(String category, String metricName) {
		DeviceMetricsCapture.incrementCounterWithDetails(category, metricName, null);
	}

	public static void captureMetricWithProperties(String category, String metricName, Map more) { incrementCounterWithDetails(category, metricName, more); }

	public static void incrementCounterWithDetails(String category, String metricName, Map more) {
		DeviceMetricsCapture.logMetric(category, metricName, 1, more, true);
	}

	public static void recordCounter(String category, String metricName, int count) { recordCount(category, metricName, count); }

	public static void recordCount(String category, String metricName, int count) {
		DeviceMetricsCapture.logMetric(category, metricName, count, null, true);
	}

	public static void recordValue(String category, String metricName, long value) {
		DeviceMetricsCapture.logMetric(category, metricName, (int) value, null, false);
	}

	public static void recordValueWithDetails(String category, String metricName, long value, Map details) {
		DeviceMetricsCapture.logMetric(category, metricName, (int) value, details, false);
	}

	/**
	 * A details map is always created, but holds an entry only when StringUtil.isNotEmpty accepts
	 * detail; that entry is keyed by metricName alone, while the logged name gets subMetric
	 * appended, so metricName "A", subMetric "B", detail "x" logs "AB" with details {A=x}.
	 */
	public static void recordCountWithSubMetric(String category, String metricName, int count, String subMetric, String detail) {
		Map details = new HashMap();
		if (StringUtil.isNotEmpty(detail)) {
			details.put(metricName, detail);
		}

		if (StringUtil.isNotEmpty(subMetric)) {
			DeviceMetricsCapture.logMetric(category, metricName + subMetric, count, details, true);
		} else {
			DeviceMetricsCapture.logMetric(category, metricName, count, details, true);
		}
	}

	// Counters are logged with type 0, everything else with type 1
	private static void logMetric(String methodName, String metricName, long value, Map details, boolean isCounter) {
		// The -1 is only a starting value; both branches below overwrite it.
		int intValue = -1;
		// Values above int range are clamped, so 3000000000 is logged as 2147483647.
		if (value > Integer.MAX_VALUE) {
			LOG.warning("Value overflow, truncating " + value);
			intValue = Integer.MAX_VALUE;
		} else {
			intValue = (int) value;
		}
		// The 0 before the type flag is the same on every call; a failed log does not reach the
		// caller.
		int hopefullyZeroForSuccess = DeviceMetricLogger.logMetric(METRICS_SOURCE, methodName,
				metricName, intValue, details, 0, isCounter ? 0 : 1);
		if (hopefullyZeroForSuccess != 0) {
			LOG.warning("Return from Platform Device Metrics for " + metricName + "indicates it was NOT logged!");
		}
	}

	public static Timer startTimer(String category, String metricName) {
		return startTimerWithDetails(category, metricName, null);
	}

	public static Timer startTimerWithDetails(String category, String metricName, Map details) {
		// This method creates a timer and immediately starts it.
		return new Timer(category, metricName, details);
	}

	public static class Timer {
		private final long startTime;
		private final String metricName;
		private final String methodName;
		private final Map details;
		/**
		 * Set to false by the constructor, and back to true by stop(), so each Timer logs at most
		 * once.
		 */
		private boolean stopped = true;

		/**
		 * Package-private, so code outside this package gets a Timer only through startTimer or
		 * startTimerWithDetails.
		 */
		Timer(String category, String metricName, Map details) {
			this.methodName = category;
			this.metricName = metricName;
			this.details = details;
			this.startTime = System.currentTimeMillis();
			this.stopped = false;
		}

		public void stop() {
			// A repeated stop() logs a warning and records nothing.
			if (stopped) {
				LOG.warning("Invalid timer");
				return;
			}
			long stopTime = System.currentTimeMillis();
			// Wall-clock difference from System.currentTimeMillis, so changing the device clock
			// between start and stop changes the result.
			long timeDiff = stopTime - startTime;

			// Restrict time difference to maximum integer Value
			if (timeDiff > Integer.MAX_VALUE) {
				LOG.info("Truncating elapsed time to max value of int.  Was: " + timeDiff);
				timeDiff = Integer.MAX_VALUE;
			}

			DeviceMetricsCapture.logMetric(methodName, metricName, timeDiff, details, false);
			stopped = true;
		}
	}
}
