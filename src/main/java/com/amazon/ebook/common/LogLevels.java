package com.amazon.ebook.common;

import com.amazon.ebook.util.log.LogEventId;

/**
 * Log events of the markup elements; see LogLevel.
 */
public final class LogLevels {

    /**
     * This has the same name as LogLevel.ERROR, and like it carries no values.
     */
    public static final LogEventId ERROR = new LogEventId("ERROR", null);

    private LogLevels() {
    }
}
