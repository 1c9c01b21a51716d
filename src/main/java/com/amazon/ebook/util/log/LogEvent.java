package com.amazon.ebook.util.log;

/**
 * A log event: an id and the names of the values logged with it.
 */
public class LogEvent extends MessageId {

    public LogEvent(String id, String[] argumentNames) {
        super(id, argumentNames);
    }

    public LogEvent(String id) {
        // Without argument names, MessageId gets null, not an empty array.
        super(id, null);
    }
}
