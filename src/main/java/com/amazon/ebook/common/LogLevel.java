/*
 * Declares the store booklet's log event ids as constants. Each pairs an event name with the names
 * of the values it logs, or with null when it logs none. The private constructor keeps the class
 * from being instantiated.
 */
package com.amazon.ebook.common;

import com.amazon.ebook.util.log.LogEventId;

/**
 * Log events of the store booklet; the values each event logs are named where it has them.
 */
public final class LogLevel {

    /**
     * ERROR, WARNING, CACHE_FLUSHED and PREFS_LOAD_FAILED name no values.
     */
    public static final LogEventId ERROR = new LogEventId("ERROR", null);
    public static final LogEventId WARNING = new LogEventId("WARNING", null);
    public static final LogEventId INFO = new LogEventId("INFO", new String[] { "count", "size", "ms" });
    public static final LogEventId EVENT = new LogEventId("EVENT", new String[] { "contentType", "contentKey", "time" });
    public static final LogEventId CACHE_FLUSHED = new LogEventId("CACHE_FLUSHED", null);
    public static final LogEventId PREFS_LOAD_FAILED = new LogEventId("PREFS_LOAD_FAILED", null);
    public static final LogEventId FILE_IO_ERROR = new LogEventId("FILE_IO_ERROR", new String[] { "file" });
    /**
     * File failures have their own event, FILE_IO_ERROR, which names a file. This IO_ERROR names a
     * url instead, unlike the IO_ERROR of ErrorCodes, which names a file.
     */
    public static final LogEventId IO_ERROR = new LogEventId("IO_ERROR", new String[] { "url" });
    public static final LogEventId PARSE_ERROR = new LogEventId("PARSE_ERROR", new String[] { "url", "xyml" });
    /**
     * It has the same name and value names as ErrorCodes.COMMUNICATION_ERROR, but it is a separate
     * instance.
     */
    public static final LogEventId COMMUNICATION_ERROR = new LogEventId("COMMUNICATION_ERROR", new String[] { "url" });
    public static final LogEventId WIRELESS_CALL_FAILED = new LogEventId("WIRELESS_CALL_FAILED", new String[] { "class" });
    public static final LogEventId HISTORY_ERROR = new LogEventId("HISTORY_ERROR", new String[] { "url" });
    public static final LogEventId NAVIGATION_ERROR = new LogEventId("NAVIGATION_ERROR", new String[] { "url" });
    public static final LogEventId OPEN_TSC = new LogEventId("OPEN_TSC", new String[] { "contentKey", "time" });
    public static final LogEventId OPEN_PREVIEW_FAILED = new LogEventId("OPEN_PREVIEW_FAILED", new String[] { "event" });

    private LogLevel() {
    }
}
