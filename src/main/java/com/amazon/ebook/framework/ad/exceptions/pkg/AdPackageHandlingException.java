package com.amazon.ebook.framework.ad.exceptions.pkg;

import com.amazon.ebook.util.log.Logger;

/**
 * Thrown when the files of an ad package cannot be set up on disk.
 */
public class AdPackageHandlingException extends AdPackageException {

    public AdPackageHandlingException(Logger log, String message) {
        // The message is logged by the parent constructor, once, when the exception is made.
        super(log, message);
    }
}
