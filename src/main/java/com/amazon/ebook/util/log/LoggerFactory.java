package com.amazon.ebook.util.log;

/**
 * Hands out the shared Logger of a source; see LogManager.
 */
public class LoggerFactory {

    /** True if the default debug level is enabled. */
    public static boolean isDebugEnabled() {
        return Logger.isDebugEnabled();
    }

    public static Logger getLogger(String source) {
        return LogManager.getLogger(source);
    }

    /**
     * The same call as getLogger; no separate instance is made here.
     */
    public static Logger createLogger(String source) {
        return LogManager.getLogger(source);
    }

    /** The logger of source writing through the given logger's sink; a new source shares the default sink. */
    public static Logger createLogger(String source, Logger parent) {
        // parent is not used; this returns exactly what getLogger(source) returns.
        return LogManager.getLogger(source);
    }

    /** The logger of source writing to the given sink (if the source has no logger yet). */
    public static Logger createLogger(String source, LogWriter sink) {
        return LogManager.getLoggerWithSink(source, sink);
    }
}
