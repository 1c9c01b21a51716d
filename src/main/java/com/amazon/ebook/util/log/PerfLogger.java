package com.amazon.ebook.util.log;

/**
 * Logs elapsed times of a named operation; see LogTimer.
 */
public class PerfLogger extends LogTimer {

    /**
     * A null Log or Logger falls back to the Logger named name.
     */
    public PerfLogger(String name, Log log) {
        super(name, log);
    }

    public PerfLogger(String name, Logger logger) {
        super(name, logger);
    }
}
