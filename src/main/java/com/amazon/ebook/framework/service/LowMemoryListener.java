package com.amazon.ebook.framework.service;

/**
 * Told when the Java heap runs low and when memory is available again.
 */
public interface LowMemoryListener {

    /**
     * Listeners free what they can here. onMemoryRecovered follows when memory is available again.
     */
    void onLowMemory();

    /** @param maxAllocation the largest allocation now expected to succeed, in bytes */
    void onMemoryRecovered(long maxAllocation);
}
