package com.amazon.ebook.common;

import com.amazon.ebook.util.log.LogEventId;

/**
 * Log events of the markup's tasks; see LogLevel.
 */
public final class LogCategory {

    /**
     * Carries no values.
     */
    public static final LogEventId GENERAL = new LogEventId("GENERAL", null);

    private LogCategory() {
    }
}
