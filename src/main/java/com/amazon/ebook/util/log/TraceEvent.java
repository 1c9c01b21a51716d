/*
 * A LogEvent with nothing added; constructors forward the id and optional argument names.
 */
package com.amazon.ebook.util.log;

/**
 * A log event; see LogEvent.
 */
public class TraceEvent extends LogEvent {

    public TraceEvent(String id, String[] argumentNames) {
        super(id, argumentNames);
    }

    public TraceEvent(String id) {
        super(id);
    }
}
