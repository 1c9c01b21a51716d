package com.amazon.ebook.util.log;

/**
 * A log event under the name the common widgets' event tables use; see LogEvent.
 */
public class LogEventId extends LogEvent {

    public LogEventId(String id, String[] argumentNames) {
        super(id, argumentNames);
    }

    public LogEventId(String id) {
        super(id);
    }
}
