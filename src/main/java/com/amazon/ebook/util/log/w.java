package com.amazon.ebook.util.log;

/**
 * A log message id; see MessageId.
 */
public class w extends MessageId {

    public w(String id, String[] argumentNames) {
        super(id, argumentNames);
    }

    public w(String id) {
        super(id, null);
    }
}
