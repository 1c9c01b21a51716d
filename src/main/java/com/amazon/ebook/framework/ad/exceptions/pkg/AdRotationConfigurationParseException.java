package com.amazon.ebook.framework.ad.exceptions.pkg;

import com.amazon.ebook.framework.ad.exceptions.AdException;

/**
 * Thrown when an ad rotation configuration cannot be read. A failure beside the rotation
 * errors (AdRotationException), so handlers may catch each.
 */
public class AdRotationConfigurationParseException extends AdException {
    public AdRotationConfigurationParseException(String message) {
        super(message);
    }

    /**
     * The cause's toString becomes the message; a null cause gives the message "null".
     */
    public AdRotationConfigurationParseException(Throwable cause) {
        super(String.valueOf(cause), cause);
    }
}
