package com.amazon.ebook.framework.ad.exceptions.pkg;

import com.amazon.ebook.util.log.Logger;

/**
 * Thrown when the ad package file cannot be read.
 */
public class AdPackageIOException extends AdPackageUnzipException {

    /**
     * The message carries the path, so the log shows which package could not be read.
     */
    public AdPackageIOException(Logger log, String path) {
        super(log, "Cannot read ad package: " + path);
    }
}
