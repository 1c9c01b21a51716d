package com.amazon.ebook.booklet.search.sdk;

/**
 * Measures elapsed time but can be suspended and resumed by pausing and
 * unpausing the system clock.
 */
public class ElapsedTimer {
    /**
     * Static and shared: time added here is subtracted from now() for every instance, so paused
     * periods do not count as elapsed.
     */
    private static long accumulated = 0; ; // same for all instances
    private long startTime;

    /** Adds to the accumulated elapsed time, affecting all instances. */
    public static void addAccumulated(long millis) {
        // Synchronized on the class so additions and reads of accumulated from different threads
        // stay consistent.
        synchronized(ElapsedTimer.class) {            
            accumulated += millis;
        }
    }

    /** Starts the timer. */
    public ElapsedTimer() {
        reset();
    }

    /** Resets the start time for this instance. */
    public void reset() {
        startTime = now();
    }

    /** Gets the number of elapsed millis on this instance. */
    public long getElapsedMillis() {
        return now() - startTime;
    }

    /** Returns the number of millis before the given timeout will expire. */
    public long remainingMillis(long timeoutMillis) {
        // Negative once the timeout has passed. For example, a 5000 ms timeout after 6000 ms
        // elapsed returns -1000.
        return timeoutMillis - getElapsedMillis();
    }

    /** Returns true if the given timeout has expired. */
    public boolean isExpired(long timeoutMillis) {
        return remainingMillis(timeoutMillis) <= 0;
    }

    /** Other name the search booklet uses for isExpired. */
    public boolean hasElapsed(long timeoutMillis) {
        return isExpired(timeoutMillis);
    }

    /** Gets the current (system) time in millis without resetting any instances. */
    private static long now() {
        synchronized(ElapsedTimer.class) { 
            return System.currentTimeMillis() - accumulated;
        }
    }

}
