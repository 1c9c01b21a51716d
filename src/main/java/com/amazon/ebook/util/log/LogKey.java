package com.amazon.ebook.util.log;

/**
 * A log event; see LogEvent.
 */
public class LogKey extends LogEvent {

    public LogKey(String id, String[] argumentNames) {
        super(id, argumentNames);
    }

    /**
     * No argument names; LogEvent passes null for them.
     */
    public LogKey(String id) {
        super(id);
    }
}
