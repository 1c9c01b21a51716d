package com.amazon.ebook.util.log;

/**
 * Handed along with a log message sent to the servers (see the framework's OdotMessage);
 * the queue that sends the message tells it of the outcome.
 */
public interface LogListener {
}
