package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

/**
 * The search service's log: one shared log, with a level that can be reduced while indexing runs in
 * the background (debug messages are then dropped).
 */
public final class Logger {

    private static final Log LOG = Log.getLog("Search");
    private static final Logger INSTANCE = new Logger();

    private static volatile LogLevel level = LogLevel.NORMAL;

    private Logger() {
    }

    /** The shared search log. */
    public static Logger getLog() {
        return INSTANCE;
    }

    public static void setLevel(LogLevel newLevel) {
        level = newLevel == null ? LogLevel.NORMAL : newLevel;
    }

    /** Errors are always logged. */
    public boolean isErrorEnabled() {
        return true;
    }

    public boolean isDebugEnabled() {
        return level == LogLevel.NORMAL && Log.isDebugEnabled();
    }

    public static void debug(String message) {
        if (INSTANCE.isDebugEnabled()) {
            LOG.debug(message);
        }
    }

    public static void error(String message) {
        LOG.error(message);
    }

    public static void error(String message, Throwable cause) {
        LOG.error(message, cause);
    }

    public static void logError(String message, Throwable cause) {
        error(message, cause);
    }

    /** Logs an event with its values. */
    public static void log(LogMessage event, String[] values) {
        LOG.logInfo(event, values, null);
    }

    public static void logMessage(LogMessage message, String[] values) {
        log(message, values);
    }
}
