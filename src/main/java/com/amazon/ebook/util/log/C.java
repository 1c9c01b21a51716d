package com.amazon.ebook.util.log;

/**
 * A log message id; see MessageId.
 */
public class C extends MessageId {

    public C(String id, String[] argumentNames) {
        super(id, argumentNames);
    }

    public C(String id) {
        super(id, null);
    }
}
