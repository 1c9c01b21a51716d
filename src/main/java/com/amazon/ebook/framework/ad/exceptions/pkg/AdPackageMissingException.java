package com.amazon.ebook.framework.ad.exceptions.pkg;

import com.amazon.ebook.util.log.Logger;

/**
 * Thrown when the ad package file is not there.
 */
public class AdPackageMissingException extends AdPackageException {

    /**
     * This extends AdPackageException directly, so a catch of AdPackageUnzipException does not
     * take it.
     */
    public AdPackageMissingException(Logger log, String path) {
        super(log, "Ad package missing: " + path);
    }
}
