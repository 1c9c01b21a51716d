package com.amazon.ebook.booklet.reader.plugin.ea.metrics;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.DeviceMetricLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 Metric emission class. Manages data collection and submits it to the DeviceMetricLogger.
*/
public class Metric {
    private final static Log LOG = Log.getLogger( "Metric" );
    /**
     * Passed as the first argument of every record, whatever operation the instance was built
     * with. It holds the same text as MConstants.endActionsEvent but is a separate literal.
     */
    private static final String endActionsName = "EndActions";
    // operation name
    private final String operation;
    // a collection of all counters set for this metric
    private final Map<String, Integer> counters;
    // a collection of all timers (i.e. counters with durations) set for this metric
    private final Map<String, Long> timers;
    // a map of attributes, that will be included with metric recordings
    private final Map<String, String> attributes;
    // a collection of all flags set for this metric
    private final Map<String, Integer> flags;
    // a collection of all chronographs; timers that have an explicit start/stop
    private final Map<String, Chronograph> chronographs;
    /**
     * Set by the first close(); later close() calls find it true and submit nothing. The data maps
     * are plain HashMaps with no locking of their own.
     */
    private AtomicBoolean closed;

    /**
     Constructs a new instance of this class.
     @param operation a logical name for the current operation, or activity - e.g. ReadingBook, LoadingBook etc.
     It is submitted with every metric record of this instance.
    */
    public Metric( String operation ) {
	this.operation = operation;
	counters = new HashMap<String, Integer>();
	timers = new HashMap<String, Long>();
	attributes = new HashMap<String, String>();
	flags = new HashMap<String, Integer>();
	chronographs = new HashMap<String, Chronograph>();
	closed = new AtomicBoolean();
    }





    /**
     Initializes a flag counter, if it's not already so.
     @param  name           the name to include if submitted
     */
    public void initFlag( String name ) {
	// Adds a zero only when the name is absent, so an earlier setFlag value survives a later
	// initFlag.
	if ( !flags.containsKey( name ) ) {
	    flags.put( name, new Integer( 0 ) );
	}
    }

    /**
     Sets a flag counter.
     @param  name           the name to include if submitted
     @param  flag           the boolean value to include if submitted
     */
    public void setFlag( String name, boolean flag ) {
	// Stored as 1 or 0 and submitted like a counter, with type 0.
	flags.put( name, new Integer( flag ? 1 : 0 ) );
    }

    /**
     Initializes a counter, if it's not already so.
     @param  name           the name to include if submitted
     */
    public void initCounter( String name ) {
        // An existing count is left untouched. A name initialised here is reported as 0 even if it
        // is never incremented.
        if ( !counters.containsKey( name ) ) {
            counters.put( name, new Integer( 0 ) );
        }
    }

    /**
     Sets a counter.
     @param  name           the name to include if submitted
     @param  value          the integer value to include if submitted
     */
    public void setCounter( String name, int value ) {
        counters.put( name, new Integer( value ) );
    }

    /**
     Increments the counter.
     @param  name           the name to include if submitted
     */
    public void incrementCounter( String name ) {
        addToCounter( name, 1 );
    }

    /**
     Adds to  the counter.
     @param  name           the name to include if submitted
     @param  value          the integer value to add
     */
    public void addToCounter( String name, int value ) {
        // A missing name starts from 0, so calling addToCounter("X", 3) twice leaves 6. The int
        // sum wraps past Integer.MAX_VALUE.
        int currentValue = 0;
        if ( counters.containsKey( name ) ) {
            currentValue = counters.get( name ).intValue();
        }
        counters.put( name, new Integer( currentValue + value ) );
    }

    /**
     Initializes a timer (counter with time as duration in milliseconds) it's not already so.
     @param  name           the name to include if submitted
     */
    public void initTimer( String name ) {
        if ( !timers.containsKey( name ) ) {
            timers.put( name, new Long( 0 ) );
        }
    }

    /**
     Adds to  the timer.
     @param  name           the name to include if submitted
     @param  milliValue     the long integer value in milliseconds to add
     */
    public void addToTimer( String name, long milliValue ) {
        // A missing name starts from 0. The long total is clamped to Integer.MAX_VALUE only when
        // close() submits it.
        long currentValue = 0;
        if ( timers.containsKey( name ) ) {
            currentValue = timers.get( name ).longValue();
        }
        timers.put( name, new Long( currentValue + milliValue ) );
    }

    /**
     Sets an attribute.
     @param  name           the name to include if submitted
     @param  value          the string value to include if submitted
     */
    public void setAttribute( String name, String value ) {
        attributes.put( name, value );
    }

    public void initializeMetric( String name ) { initCounter( name ); }
    public void initBoolean( String name ) { initFlag( name ); }
    public void setBoolean( String name, boolean flag ) { setFlag( name, flag ); }
    public void addAttribute( String name, boolean flag ) { setFlag( name, flag ); }
    public void setMetricValue( String name, int value ) { setCounter( name, value ); }
    public void addCount( String name, int value ) { addToCounter( name, value ); }
    public void addEvent( String name ) { incrementCounter( name ); }
    public static int toMetricValue( Long value ) { return clampToInt( value ); }
    public void markEvent( String name ) { incrementCounter( name ); }
    public void setTiming( String name, long milliValue ) { addToTimer( name, milliValue ); }
    public void startTimer( String name ) { startChronograph( name ); }
    public void stopTimer( String name ) { stopChronograph( name ); }

    /**
     * A simple self-updating timer. When started, it stores the system time, and when stopped, it records elapsed time.
     */
    private class Chronograph {
        /**
         * Holds the start time until stop(), then the elapsed duration. For example, started at
         * 1000 and stopped at 1250, it becomes 250. null means not started.
         */
        private Long elapsedMillis;
        private AtomicBoolean stopped;

        /**
	 * Create a new chronograph instance.
	 */
        public Chronograph() {
            stopped = new AtomicBoolean();
        }

        /**
	 * Start the chronograph.
	 */
        public void start() {
            // A non-null value means start() already ran, or stop() already turned it into a
            // duration, so a second start throws.
            if ( elapsedMillis != null ) { 
                throw new IllegalStateException( "Tried to start a chronograph that has already started" );
            }
	    elapsedMillis = System.currentTimeMillis();
        }

        /**
	 * Stop the chronograph.
	 */
        public void stop() {
            // Only the first stop() does anything; repeat calls return quietly. If that first call
            // throws because start() never ran, stopped stays true with a null value, so
            // getElapsed() returns null.
            if ( stopped.compareAndSet( false, true ) ) {
                if ( elapsedMillis == null ) {
                    throw new IllegalStateException( "Tried to stop a chronograph that hasn't started" );
                }
                elapsedMillis = System.currentTimeMillis() - elapsedMillis;
		if ( Log.isDebugEnabled() ) {
                    LOG.debug( operation + "." + MConstants.latency + ": " + elapsedMillis + " ms" );
                }
            }
        }

        /**
	 * Returns the approximate elapsed time in milliseconds.
	 * <dl>If the chronograph has finished, returns the elapsed time.</dl>
	 * <dl>If the chronograph is still running, returns null.</dl>
	 * @return the elapsed time in milliseconds, if the chronograph has finished, null otherwise
	 */
        public Long getElapsed() {
            // Returning null for a running chronograph lets close() skip it, rather than submit a
            // start timestamp as a duration.
            return ( stopped.get() ? elapsedMillis : null );
        }

	/**
	 * Outputs current elapsed time.
	 */
        public String toString() {
            return elapsedMillis.toString();
        }
    }

    /**
     Starts a new chronograph with the specified name.
     @param name               the name of the chronograph to create and start (this name will be later
     used to submit the elapsed time as an int metric value).
     */
    public void startChronograph( String name ) {
        // Names are never removed from the map, so each name can be started only once per Metric,
        // even after it was stopped.
        if ( chronographs.containsKey( name ) ) {
            throw new IllegalStateException( "Tried to start a chronograph that has already started" );
        }
        Chronograph chronograph = new Chronograph();
        chronographs.put( name, chronograph );
        chronograph.start();
    }

    /**
     Stops a chronograph with the specified name.
     @param name               the name of the chronograph to stop (this name was used when the
     chronograph was originally started).
     */
    public void stopChronograph( String name ) {
        // An unknown name throws. A known one that is already stopped is a no-op through
        // Chronograph.stop().
        if ( !chronographs.containsKey( name ) ) {
            throw new IllegalStateException( "Tried to start a chronograph that has already started" );
        }
        Chronograph chronograph = chronographs.get( name );
        chronograph.stop();
    }

    /**
     Finalize and submit all the data in this class to the DeviceMetricLogger. Only the first call
     submits anything; later calls do nothing.
     */
    public void close() {
	// Submission order is counters, flags, timers, then chronographs. Values set after this point
	// stay in the maps but are never sent.
	if ( closed.compareAndSet( false, true ) ) {
	    if ( Log.isDebugEnabled() ) {
		LOG.debug( "Submitting metrics for operation: " + operation + ". Counters: " + counters +
				", timers: " + timers + ", chronographs: " + chronographs + ", flags: " + flags +
				". With attributes: " + attributes );
	    }
	    for ( Iterator i = counters.entrySet().iterator(); i.hasNext(); ) {
		Map.Entry me = ( Map.Entry )i.next();
		recordMetric( operation, ( String )me.getKey(), ( ( Integer )me.getValue() ).intValue(), attributes,
			       0 );
	    }
	    for ( Iterator i = flags.entrySet().iterator(); i.hasNext(); ) {
		Map.Entry me = ( Map.Entry )i.next();
		recordMetric( operation, ( String )me.getKey(), ( ( Integer )me.getValue() ).intValue(), attributes,
			       0 );
	    }

            // Timers and chronographs go out with type 1, counters and flags with type 0. The same
            // attributes map goes with every record.
            for ( Iterator i = timers.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry me = (Map.Entry)i.next();
                int value = clampToInt( ( Long )me.getValue() );
                recordMetric( operation, ( String )me.getKey(), value, attributes, 1 );
            }
            for ( Iterator i = chronographs.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry me = (Map.Entry)i.next();
                // Chronographs that are still running are left out rather than reported.
                if ( ( ( Chronograph )me.getValue() ).getElapsed() != null ) {
                    int value = clampToInt( ( ( Chronograph )me.getValue() ).getElapsed() );
                    recordMetric( operation, ( String )me.getKey(), value, attributes, 1 );
                }
            }
        }
    }

    /**
     Pass through to DeviceMetricLogger.
     */
    protected void recordMetric( String operationName,
				 String metricName,
				 int value,
				 Map attributes,
				 int type ) {
	// A non-zero result is only logged, and close() carries on with the remaining records. The
	// method is protected so a subclass can redirect submissions.
	int result = DeviceMetricLogger.recordDeviceMetrics( endActionsName, operationName, metricName, value, attributes, 0, type );
	if ( result != 0 ) {
	    LOG.warning( "recordMetric: recordDeviceMetrics returned " + result + " for " + metricName );
	}
    }

    /**
     Clamps a long to an int. Values above Integer.MAX_VALUE are truncated to Integer.MAX_VALUE,
     all other values are cast to int.
     @param value         the long value to clamp down to a 32-bit integer
     @return              the clamped integer value
     */
    public static int clampToInt( Long  value ) {
	// A null value throws NullPointerException here. Examples: 3000000000L returns 2147483647, and
	// 1500L returns 1500.
	long lvalue = value.longValue();
	if ( lvalue > ( long )Integer.MAX_VALUE ) {
	    LOG.warning( "Value overflow, truncating " + lvalue );
	    return Integer.MAX_VALUE;
	}
	return ( int )lvalue;
    }

}
