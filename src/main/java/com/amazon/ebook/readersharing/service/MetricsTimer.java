package com.amazon.ebook.readersharing.service;

/**
 * A way for reader share dialog's clients to stop metrics timers they start.
 */
public interface MetricsTimer {
    /**
     * Stop the timer.
     */
    void stop();

}
