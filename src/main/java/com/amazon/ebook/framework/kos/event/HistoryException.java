package com.amazon.ebook.framework.kos.event;

/**
 * Thrown when the booklet history cannot record or replay an entry.
 */
public class HistoryException extends Exception {
    /**
     * Checked, and only built with a message.
     */
    public HistoryException(String message) {
        super(message);
    }
}
