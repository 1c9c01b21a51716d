package com.amazon.ebook.util.log;

/**
 * Times an operation from construction (or start) and logs the elapsed milliseconds at debug
 * level to the given Log or Logger.
 */
public class LogTimer {

    private final String name;

    private final Log log;

    private final Logger logger;

    private long startTime;

    public LogTimer(String name) {
        this(name, null, null);
    }

    public LogTimer(String name, Logger logger) {
        this(name, null, logger);
    }

    public LogTimer(String name, Log log) {
        this(name, log, null);
    }

    private LogTimer(String name, Log log, Logger logger) {
        this.name = name;
        this.log = log;
        // With neither given, lines go to the Logger named after the operation. With a Log given,
        // logger stays null and log is used instead.
        this.logger = logger != null || log != null ? logger : Logger.getInstance(name);
        start();
    }

    /** Restarts the timer. */
    public void start() {
        startTime = System.currentTimeMillis();
    }

    /** Restarts the timer for the given operation (a name or an event); logged with stop. */
    public void start(Object operation) {
        // operation is not used; only the start time changes.
        start();
    }

    /** Restarts the timer; with log set, first logs the time so far. */
    public void start(boolean log) {
        restart(log);
    }

    /** Restarts the timer; with log set, first logs the time so far. */
    public void restart(boolean log) {
        if (log) {
            // Logs before resetting, so the line shows the time of the segment just ended.
            logElapsed(null);
        }
        start();
    }

    /** Milliseconds since the timer was started. */
    public long getElapsed() {
        return System.currentTimeMillis() - startTime;
    }

    /** Logs the time since the start, with the given text. */
    public void logElapsed(String text) {
        // Nothing is built when debug is off for both Log and Logger. Logging never resets the
        // start time.
        if (!Log.isDebugEnabled() && !Logger.isDebugEnabled()) {
            return;
        }
        // E.g. name "load", text "done" and 42 ms give "load done: 42 ms".
        String line = name + (text == null ? "" : " " + text) + ": " + getElapsed() + " ms";
        if (log != null) {
            log.debug(line);
        } else {
            logger.debug(line);
        }
    }

    /** Logs the time since the start. */
    public void stop() {
        logElapsed(null);
    }

    /** Logs the time since the start, with the given text. */
    public void stop(String text) {
        logElapsed(text);
    }

    public void end() {
        logElapsed(null);
    }

    /** Logs the time so far at a named point. */
    public void mark(String point) {
        logElapsed(point);
    }

    public void logTime(String point) {
        logElapsed(point);
    }

    public void lap(String point) {
        logElapsed(point);
    }

    public void finish(String text) {
        logElapsed(text);
    }

    public void startTimer() {
        start();
    }
}
