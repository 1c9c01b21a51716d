package com.amazon.ebook.framework.ad.exceptions.pkg.manifest;

import com.amazon.ebook.util.log.Logger;

/**
 * Thrown when an unpacked ad package holds no manifest.
 */
public class AdManifestMissingException extends AdManifestException {

    /**
     * The message is fixed and does not name the package path.
     */
    public AdManifestMissingException(Logger log) {
        super(log, "Ad package manifest missing");
    }
}
