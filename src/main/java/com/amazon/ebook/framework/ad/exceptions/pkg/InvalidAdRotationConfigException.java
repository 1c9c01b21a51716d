package com.amazon.ebook.framework.ad.exceptions.pkg;

/**
 * Thrown when an ad rotation configuration is inconsistent.
 */
public class InvalidAdRotationConfigException extends AdRotationException {
    /**
     * This is a rotation error, so a catch of AdRotationException also takes it.
     */
    public InvalidAdRotationConfigException(String message) {
        super(message);
    }
}
