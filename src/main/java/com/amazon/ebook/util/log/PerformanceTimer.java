/*
 * Adds nothing to LogTimer: every constructor forwards the name, plus a Log or Logger if given,
 * and timing begins at construction.
 */
package com.amazon.ebook.util.log;

/**
 * A timer; see LogTimer.
 */
public class PerformanceTimer extends LogTimer {

    public PerformanceTimer(String name) {
        super(name);
    }

    public PerformanceTimer(String name, Logger logger) {
        super(name, logger);
    }

    public PerformanceTimer(String name, Log log) {
        super(name, log);
    }
}
