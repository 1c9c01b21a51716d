package com.amazon.ebook.framework.ad.exceptions.pkg;

import com.amazon.ebook.util.log.Logger;

/**
 * Thrown when an entry of an ad package does not match the checksum stored for it.
 */
public class AdPackageInvalidCRCException extends AdPackageUnzipException {

    /**
     * Both checksums print in hex, actual first; for example 255 and 4096 give "ff != 1000".
     */
    public AdPackageInvalidCRCException(Logger log, String entry, long actual, long expected) {
        super(log, "Bad CRC for " + entry + ": " + Long.toHexString(actual) + " != " + Long.toHexString(expected));
    }
}
