package com.amazon.ebook.util.log;

/**
 * A log message id with the names of its values; see MessageId.
 */
public class MessageTemplate extends MessageId {

    /**
     * Extends MessageId directly, so it is not a LogEvent.
     */
    public MessageTemplate(String id, String[] argumentNames) {
        super(id, argumentNames);
    }
}
