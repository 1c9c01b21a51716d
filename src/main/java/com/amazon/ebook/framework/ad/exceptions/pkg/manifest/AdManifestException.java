package com.amazon.ebook.framework.ad.exceptions.pkg.manifest;

import com.amazon.ebook.framework.ad.exceptions.pkg.AdPackageException;
import com.amazon.ebook.util.log.Logger;

/**
 * Base of the errors about an ad package's manifest.
 */
public class AdManifestException extends AdPackageException {

    /**
     * Manifest errors are package errors, so a catch of AdPackageException takes them too.
     */
    public AdManifestException(Logger log, String message) {
        super(log, message);
    }
}
