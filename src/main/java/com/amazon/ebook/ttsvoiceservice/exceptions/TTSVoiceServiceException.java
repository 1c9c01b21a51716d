package com.amazon.ebook.ttsvoiceservice.exceptions;

/**
 * Exceptions thrown by the {@link com.amazon.ebook.ttsvoiceservice.interfaces.TTSVoiceService TTSVoiceService}.
 */
public class TTSVoiceServiceException extends Exception {
    /**
     * Construct a new exception with an explanatory message and an underlying cause.
     *
     * @param message The description of why the failure occurred.
     * @param cause The cause of the error.
     */
    public TTSVoiceServiceException(String message, Throwable cause) {
        // Keeps the cause so its stack trace stays attached.
        super(message, cause);
    }

    /**
     * Construct a new exception with an explanatory message.
     *
     * @param message The description of why the failure occurred.
     */
    public TTSVoiceServiceException(String message) {
        // This is a checked exception, so callers must catch or declare it.
        super(message);
    }
}
