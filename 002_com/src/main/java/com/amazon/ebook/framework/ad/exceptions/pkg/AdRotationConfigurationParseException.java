package com.amazon.ebook.framework.ad.exceptions.pkg;

/**
 * Thrown when an ad rotation configuration cannot be read.
 */
public class AdRotationConfigurationParseException extends AdRotationException {
    public AdRotationConfigurationParseException(String message) {
        super(message);
    }

    public AdRotationConfigurationParseException(Throwable cause) {
        super(cause);
    }
}
