/*
 * Adds nothing to LogEvent; both constructors hand the id, and any argument names, up.
 */
package com.amazon.ebook.util.log;

/**
 * A log event; see LogEvent.
 */
public class LogEventType extends LogEvent {

    public LogEventType(String id, String[] argumentNames) {
        super(id, argumentNames);
    }

    public LogEventType(String id) {
        super(id);
    }
}
