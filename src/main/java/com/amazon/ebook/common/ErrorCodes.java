package com.amazon.ebook.common;

import com.amazon.ebook.util.log.LogEventId;

/**
 * Error log events of the store booklet and its markup; see LogLevel.
 */
public final class ErrorCodes {

    public static final LogEventId BOOKLET_EVENT_ERROR = new LogEventId("BOOKLET_EVENT_ERROR", null);
    /**
     * The array names the values the event logs, in order. A null array means the event carries no
     * values.
     */
    public static final LogEventId COMMUNICATION_ERROR = new LogEventId("COMMUNICATION_ERROR", new String[] { "url" });
    public static final LogEventId DECODE_ERROR = new LogEventId("DECODE_ERROR", null);
    /**
     * This has the same name as LogLevel.IO_ERROR, but it logs a file where that one logs a url.
     */
    public static final LogEventId IO_ERROR = new LogEventId("IO_ERROR", new String[] { "file" });

    private ErrorCodes() {
    }
}
