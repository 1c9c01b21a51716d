package com.amazon.ebook.framework.ad.exceptions.pkg;

import com.amazon.ebook.util.log.Logger;

/**
 * Thrown when an ad package cannot be unzipped.
 */
public class AdPackageUnzipException extends AdPackageException {

    /**
     * The message is passed on unchanged; the IO and CRC subclasses build their own.
     */
    public AdPackageUnzipException(Logger log, String message) {
        super(log, message);
    }
}
