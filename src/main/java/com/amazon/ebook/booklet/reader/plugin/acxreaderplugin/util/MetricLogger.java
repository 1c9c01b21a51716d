/*
 * Logs one metric per call through the "ACX_Metric" logger. A new MessageId named action_event
 * with a single "context" field carries the value, so logMetric("open","start","x") logs id
 * "open_start" with context "x".
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.util;

import com.amazon.ebook.util.log.MessageId;
import com.amazon.ebook.util.log.d;

public class MetricLogger {
    static final d LOG;
    
    private MetricLogger() {
        super();
    }
    
    public static void logMetric(final String action, final String event, final String value) {
    	MessageId logEvent = new MessageId(action + "_" + event, new String[]{"context"});
        MetricLogger.LOG.alB(logEvent, new String[] { value }, "");
    }
    
    
    static {
        LOG = d.CBb("ACX_Metric");
    }
}
