/*
 * Subclass of LogTimer with no additions; its constructors forward the name and optional Log or
 * Logger, starting the clock.
 */
package com.amazon.ebook.util.log;

/**
 * A timer; see LogTimer.
 */
public class PerfTimer extends LogTimer {

    public PerfTimer(String name) {
        super(name);
    }

    public PerfTimer(String name, Logger logger) {
        super(name, logger);
    }

    public PerfTimer(String name, Log log) {
        super(name, log);
    }
}
