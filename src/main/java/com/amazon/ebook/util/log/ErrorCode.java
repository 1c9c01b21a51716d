package com.amazon.ebook.util.log;

/**
 * A log event; see LogEvent.
 */
public class ErrorCode extends LogEvent {

    public ErrorCode(String id, String[] argumentNames) {
        super(id, argumentNames);
    }

    /**
     * No argument names; LogEvent passes null for them.
     */
    public ErrorCode(String id) {
        super(id);
    }
}
