package com.amazon.ebook.util.log;

/**
 * A log event named by a command, with the names of its values; see MessageId.
 */
public class LogCommand extends MessageId {

    /**
     * Extends MessageId directly, so it is not a LogEvent.
     */
    public LogCommand(String command, String[] argumentNames) {
        super(command, argumentNames);
    }
}
