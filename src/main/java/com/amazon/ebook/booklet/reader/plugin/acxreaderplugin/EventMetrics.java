package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.HashMap;

/**
 * Tracks timings of plugin operations.
 */
public class EventMetrics {
	private static final Logger LOG =
		PluginFactory.getLogger();
			
	private static final LogEvent PERF_TIMER_EVENT =
        new LogEvent("AcxPerfTimer",
              new String[] {
                  "timerName", // Name of timer
                  "start", // Start time
                  "stop", // Stop time
                  "diff", // Time difference
                  "cancelled" // true if the same timer was started, prior to being stopped
              });    
    
	private static final LogEvent PERF_EVENT =
		new LogEvent("acxpluginPerf",
				new String[] {
					"unit",
					"time",
					"event"
				});
	
	/**
	 * suffix to append to the "event part" of the marker to indicate
	 * beginning of a measured interval
	 */
	public static final String START_SUFFIX = ".start";
	public static final String END_SUFFIX = ".end";
	public static final String HERE_SUFFIX = ".here";
	
	// running timers by name
	private static final HashMap activeTimers = new HashMap();

	
	private final String timerName;
	private final long startTime;

	public EventMetrics(final String timerName) {
		this.timerName = timerName;
		this.startTime = System.currentTimeMillis();
		register(this);
	}

	/* check for duplicates and log */
	private void register(final EventMetrics metric) {
		synchronized (activeTimers) {
		    Object output = null;    
            // Starting a timer whose name is already running ends the older one and logs it as
            // cancelled.
            if (null != (output = activeTimers.put(metric.timerName, metric))) 
            {    
                 /* 
                   log the previous timer with the same name as cancelled
                  */
                 ((EventMetrics) output).finish(true);
                
            } 
        }
	}
	
	/**
	 * Completes the current metric, stops its clock, logs its measured 
	 * time interval and makes its name available in the table for reuse
	 */
	public void stop() {
		finish(false);
	}

	private void finish(boolean cancelled) {
		synchronized (activeTimers) {
			final long stop = System.currentTimeMillis();
			
			LOG.infoEvent(
					PERF_TIMER_EVENT,
					new String[] { timerName,
								   Long.toString(startTime),
								   Long.toString(stop),
								   Long.toString(stop - startTime),
							       Boolean.toString(cancelled)
							    },
					null);
			// Logging happens before removal; only the timer's name is removed, so it must be the
			// one currently registered under it.
			activeTimers.remove(timerName);
		}		
	}

	/**
	 * Removes the named timer from the active timers and logs it as
	 * stopped. Does nothing if no timer by that name is running.
	 */
	public static void cancel(String timerName) {
		synchronized (activeTimers) {
			Object output = null;    
            // Despite the name, the removed timer is logged with cancelled set to false.
            if (null != (output = activeTimers.remove(timerName))) 
            {    
                ((EventMetrics) output).finish(false);                
            } 
		}
	}
	
	public static void logMark(final String event, final String markerSuffix) {
		 // perf logging bit of the level mask
		 if ((LOG.getLevelMask() & 0x80000) != 0) {
			 LOG.perfEvent(PERF_EVENT,
					 new String[] {
						   "ms",
						   Long.toString(System.currentTimeMillis()),
						   new StringBuffer().append(event).append(markerSuffix).toString()
			 		},null);
			 		
		 }
	}	

	public static void mark(final String event, final String markerSuffix) {
		logMark(event, markerSuffix);
	}

	public static void record(final String event, final String markerSuffix) {
		logMark(event, markerSuffix);
	}

	public static void logMetric(final String event, final String markerSuffix) {
		logMark(event, markerSuffix);
	}

	public static void recordTiming(final String event, final String markerSuffix) {
		logMark(event, markerSuffix);
	}
}
