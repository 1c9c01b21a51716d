/*
 * Static pass-throughs to SearchUriFactory: one ensures a path's leading slash, the other builds
 * its device search URI, possibly throwing URISyntaxException.
 */
package com.amazon.ebook.util.net;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Search URIs of device paths; see SearchUriFactory.
 */
public final class URIFactory {

    private URIFactory() {
    }

    public static String normalizePath(String path) {
        return SearchUriFactory.ensureLeadingSlash(path);
    }

    public static URI createDeviceSearchURI(String path) throws URISyntaxException {
        return SearchUriFactory.deviceUriForPath(path);
    }
}
