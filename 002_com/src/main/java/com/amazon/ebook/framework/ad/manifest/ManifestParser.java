package com.amazon.ebook.framework.ad.manifest;

/**
 * Parses an ad package's manifest.
 */
public interface ManifestParser {
}
