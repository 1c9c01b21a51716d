/*
 * Checked ad error for rotation setup, and the parent of InvalidAdRotationConfigException.
 */
package com.amazon.ebook.framework.ad.exceptions.pkg;

import com.amazon.ebook.framework.ad.exceptions.AdException;

/**
 * Thrown when the ad rotation cannot be set up.
 */
public class AdRotationException extends AdException {
    public AdRotationException(String message) {
        super(message);
    }

    public AdRotationException(Throwable cause) {
        // The cause's string form becomes the message, and String.valueOf turns a null cause into
        // "null".
        super(String.valueOf(cause), cause);
    }

    public AdRotationException(String message, Throwable cause) {
        super(message, cause);
    }
}
