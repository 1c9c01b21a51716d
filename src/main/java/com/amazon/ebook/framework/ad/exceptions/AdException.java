/*
 * Checked base of the ad errors; subclasses choose the constructor with or without a cause.
 */
package com.amazon.ebook.framework.ad.exceptions;

/**
 * Base of the ad errors.
 */
public class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }

    public AdException(String message, Throwable cause) {
        super(message, cause);
    }
}
