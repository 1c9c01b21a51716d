/*
 * Log event whose getParameterNames returns the argument names from construction, through
 * getArgNames; the id-only constructor passes none.
 */
package com.amazon.ebook.util.log;

/**
 * A log event; see LogEvent.
 */
public class Command extends LogEvent {

    public Command(String id, String[] argumentNames) {
        super(id, argumentNames);
    }

    public Command(String id) {
        super(id);
    }

    public String[] getParameterNames() {
        return getArgNames();
    }
}
