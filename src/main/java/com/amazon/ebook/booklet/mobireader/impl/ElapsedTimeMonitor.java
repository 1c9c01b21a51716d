package com.amazon.ebook.booklet.mobireader.impl;

/**
 * Measures the time since it was made against a timeout, for waits that may wake up early.
 */
class ElapsedTimeMonitor {

    private final long start = System.currentTimeMillis();

    /** @return milliseconds left of the timeout; zero or less once it has passed */
    long getRemaining(long timeoutMillis) {
        // Example: asked 400 ms after creation with a 1000 ms timeout, this returns 600.
        return timeoutMillis - (System.currentTimeMillis() - start);
    }

    boolean isExpired(long timeoutMillis) {
        return getRemaining(timeoutMillis) <= 0;
    }
}
