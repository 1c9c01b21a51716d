package com.amazon.ebook.framework.ad.odot;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;

/**
 * Sends a device message of a given type, as the framework's services send them.
 */
public class MessageSender {

    /** Sends the payload as a message of the given type. */
    public static void send(String type, byte[] payload, ScreenSource context) throws InvalidMessageException {
        // No listener is passed; a queueing failure reaches the caller as InvalidMessageException.
        OdotQueue.enqueue(type, payload, null, context);
    }
}
