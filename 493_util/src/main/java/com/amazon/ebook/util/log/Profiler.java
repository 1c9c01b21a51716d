/*
 * Profiler records a start time and reports elapsed time and JVM memory figures as performance
 * events through a Logger, using a shared "Profiler" logger when none is given. Each method first
 * tests the PERFORMANCE bit of the global mask read from LogManager. When that bit is clear,
 * nothing is timed or logged and getElapsed returns -1. The start time is set at construction and
 * by resetTimer, and dump measures from it, so a caller resets before the stretch to time and
 * dumps after it.
 */
package com.amazon.ebook.util.log;

/**
 * Measures and logs elapsed time and memory status while performance logging
 * is enabled.
 *
 */
public class Profiler {

    private static final MessageId RESET_TIME_MESSAGE = new MessageId( "ResetTime", new String[] {
        "id", "abs-time" } );

    private static final MessageId PERF_DUMP_MESSAGE = new MessageId( "PerfDump", new String[] {
        "id", "time", "type", "abs-time", "start-time" } );

    private static final MessageId MEMORY_STATUS_MESSAGE = new MessageId( "MemoryStatus",
            new String[] { "maximum", "total", "free" } );

    private static final Logger DEFAULT_LOGGER = LogManager.getLogger( "Profiler" );

    private long startTime = 0;

    private String name;

    private Logger logger = null;

    /**
     * @param name
     * @param logger
     */
    public Profiler( String name, Logger logger ) {
        this.name = name;
        // A null logger falls back to the class-wide DEFAULT_LOGGER, so later calls never need a
        // null check.
        this.logger = ( logger == null ) ? Profiler.DEFAULT_LOGGER : logger;

        // The timer starts only under the PERFORMANCE bit. If the bit is set later, startTime
        // stays 0 until a reset runs while the bit is set.
        if ( ( LogManager.getLogMask() & Logger.PERFORMANCE ) != 0 ) {
            this.startTime = System.currentTimeMillis();
        }
    }

    /**
     * @param name
     */
    public Profiler( String name ) {
        this( name, null );
    }

    public void resetTimer( boolean flag ) {
        if ( ( LogManager.getLogMask() & Logger.PERFORMANCE ) != 0 ) {
            this.startTime = System.currentTimeMillis();

            // The flag only controls the ResetTime event. The abs-time value comes from a second
            // clock read, so it can be a millisecond or so after startTime.
            if ( flag ) {
                this.logger
                        .logPerformance(
                                RESET_TIME_MESSAGE,
                                new String[] { this.name, String.valueOf( System.currentTimeMillis() ) },
                                "reset timer to zero" );
            }
        }
    }

    public void reset() {
        this.resetTimer( true );
    }

    /**
     * @return the elapsed time, or -1 if performance logging is disabled
     */
    public long getElapsed() {
        // -1 is returned when the PERFORMANCE bit is clear, so callers can tell a disabled
        // profiler from a zero interval.
        long elapsed = -1;

        if ( ( LogManager.getLogMask() & Logger.PERFORMANCE ) != 0 ) {
            elapsed = ( System.currentTimeMillis() - this.startTime );
        }

        return elapsed;
    }

    /**
     * @param message
     */
    public void dump( String message ) {
        if ( ( LogManager.getLogMask() & Logger.PERFORMANCE ) != 0 ) {
            // One clock read feeds both the relative and the absolute value so they agree. For
            // example, with start 1000 and time 1250 the event carries time "250", abs-time "1250"
            // and start-time "1000".
            long time = System.currentTimeMillis();
            // The value order must match PERF_DUMP_MESSAGE's names: id, time, type, abs-time,
            // start-time.
            this.logger.logPerformance( PERF_DUMP_MESSAGE, new String[] { this.name,
                String.valueOf( time - this.startTime ), "relative", String.valueOf( time ),
                String.valueOf( this.startTime ) }, message );
        }
    }

    public void dump() {
        this.dump( null );
    }

    public void logMemory( String message ) {
        if ( ( LogManager.getLogMask() & Logger.PERFORMANCE ) != 0 ) {
            Runtime r = Runtime.getRuntime();

            // The three byte counts are written in the order of MEMORY_STATUS_MESSAGE's names:
            // maximum, total, free.
            this.logger.logPerformance( MEMORY_STATUS_MESSAGE, new String[] {
                Long.toString( r.maxMemory() ),
                Long.toString( r.totalMemory() ),
                Long.toString( r.freeMemory() ) }, message );
        }
    }
}
