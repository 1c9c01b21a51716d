package com.amazon.ebook.util.log;

/**
 * Logs the steps of a task with the time since it began, and how it ended; see LogTimer.
 */
public class StatusLog extends LogTimer {

    public StatusLog(String name, Logger logger) {
        super(name, logger);
    }

    public void log(String step) {
        mark(step);
    }

    /**
     * Logs e.g. "name failed: 120 ms"; the timer keeps running afterwards.
     */
    public void finish(boolean succeeded) {
        logElapsed(succeeded ? "succeeded" : "failed");
    }
}
