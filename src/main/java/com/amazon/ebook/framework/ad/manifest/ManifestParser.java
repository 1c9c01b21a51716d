package com.amazon.ebook.framework.ad.manifest;

/**
 * Parses an ad package's manifest.
 */
public interface ManifestParser {

    /** Reads a manifest file; null when it can't be parsed. */
    AdManifest parseManifestFile(java.io.File manifest);

    /**
     * This is the same as parseManifestFile, so it also returns null when parsing fails.
     */
    default AdManifest parseManifest(java.io.File manifest) { return parseManifestFile(manifest); }
}
