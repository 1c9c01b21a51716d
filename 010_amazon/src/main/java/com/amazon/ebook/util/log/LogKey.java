package com.amazon.ebook.util.log;

/**
 * A log event under the name some callers use; see LogEvent.
 */
public class LogKey extends LogEvent {

    public LogKey(String id, String[] argumentNames) {
        super(id, argumentNames);
    }

    public LogKey(String id) {
        super(id);
    }
}
