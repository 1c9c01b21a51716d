package com.amazon.ebook.util.log;

/**
 * A log event of the common widgets' event tables; see LogEvent.
 */
public class LogEventId extends LogEvent {

    public LogEventId(String id, String[] argumentNames) {
        super(id, argumentNames);
    }

    /**
     * No argument names; LogEvent passes null for them.
     */
    public LogEventId(String id) {
        super(id);
    }
}
