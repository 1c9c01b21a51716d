package com.amazon.ebook.framework.ad.exceptions.pkg;

import com.amazon.ebook.framework.ad.exceptions.AdException;
import com.amazon.ebook.util.log.Logger;

/**
 * Thrown when an ad package cannot be read or unpacked; the message is logged as an error on the
 * given logger when the exception is made.
 */
public class AdPackageException extends AdException {

    public AdPackageException(Logger log, String message) {
        super(message);
        // A null logger skips logging, but the exception is still made. Subclasses log under their
        // own class name.
        if (log != null) {
            log.error(getClass().getName() + ": " + message);
        }
    }
}
