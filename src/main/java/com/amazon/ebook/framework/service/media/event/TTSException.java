package com.amazon.ebook.framework.service.media.event;

/**
 * Thrown when the text-to-speech engine fails.
 */
public class TTSException extends Exception {
    public TTSException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause, so it shows in stack traces.
     */
    public TTSException(String message, Throwable cause) {
        super(message, cause);
    }
}
