/*
 * Measures wall-clock time from construction to the first stop() and reports it once through
 * DeviceMetricsCapture.logToDeviceMetricLogger as a non-countable value. The stopped flag turns
 * every later stop() into a logged no-op.
 */
package com.amazon.ebook.booklet.reader.utils.metrics;

import com.amazon.ebook.readersharing.service.MetricsTimer;
import com.amazon.ebook.util.log.Log;

import java.util.Map;

/**
 * This class implements the com.amazon.ebook.readersharing.service.MetricsTimer
 * interface which is used to time points in the booklet reader.
 */
public class MetricsTimerImpl implements MetricsTimer {

    private static final Log LOG = Log.getLog("MetricsTimerImpl");

    private final String category;

    private final String programSource;

    private final String metricName;

    private final Map details;

    private final boolean flagged;

    private final long startTimeMillis;

    private boolean stopped = true;

    // Package-private; instances are created through DeviceMetricsCapture.
    MetricsTimerImpl(final String programSource, final String metricName, final String tag, final Map details, final boolean flagged) {
        // The fields shift by one: category holds the program source, programSource the metric
        // name, and metricName the event tag; stop() passes them in that order.
        this.metricName = tag;
        this.details = details;
        this.flagged = flagged;
        this.category = programSource;
        this.programSource = metricName;

        this.startTimeMillis = System.currentTimeMillis();
        stopped = false;
    }

  public void stop() {
    // If stop is called a second time
    if (stopped) {
      LOG.warning("Invalid timer");
      return;
    }

    // Despite its name, this holds the elapsed milliseconds, clamped above at Integer.MAX_VALUE.
    long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
    if (endTimeMillis > Integer.MAX_VALUE) {
      LOG.info("Truncating elapsed time to max value of int.  Was: " + endTimeMillis);
      endTimeMillis = Integer.MAX_VALUE;
    }
    if (Log.isDebugEnabled()) {
      LOG.debug("programSource: " + category + ", metricName: " + programSource + ", time: "
          + endTimeMillis);
    }
    DeviceMetricsCapture.logToDeviceMetricLogger(category, programSource, metricName, endTimeMillis,
        details, flagged, false);
    // Set only after logging, so a second call only warns and returns.
    stopped = true;
  }
 }
