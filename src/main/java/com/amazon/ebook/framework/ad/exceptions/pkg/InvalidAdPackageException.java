package com.amazon.ebook.framework.ad.exceptions.pkg;

import com.amazon.ebook.util.log.Logger;

/**
 * Thrown when an ad package is not a valid package.
 */
public class InvalidAdPackageException extends AdPackageException {

    /**
     * This extends AdPackageException, not AdPackageUnzipException, so a catch of unzip errors
     * misses it.
     */
    public InvalidAdPackageException(Logger log, String message) {
        super(log, message);
    }
}
