package com.amazon.ebook.util.net;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Converts between file paths, file URLs and URIs for catalog items.
 */
public final class UriUtil {

    private UriUtil() {
    }

    /** @return the path percent-encoded for use in a URI, as an absolute file URI path */
    public static String encodePath(String path) throws URISyntaxException {
        // getRawPath keeps the percent escapes that getPath would decode.
        return URIUtility.toUri(path).getRawPath();
    }

    /** Parses an encoded URI string; a bare path becomes a file URI. */
    public static URI toUri(String encoded) throws URISyntaxException {
        URI uri = new URI(encoded);
        return uri.getScheme() == null ? new URI("file", "", uri.getPath(), uri.getQuery(), uri.getFragment()) : uri;
    }

    public static URI createUri(String encoded) throws URISyntaxException {
        return toUri(encoded);
    }

    /** @return the file URL string of a path */
    public static String toFileUrl(String path) throws URISyntaxException {
        return URIUtility.toUri(path).toString();
    }

    /** @return the file path of a file URI, or null */
    public static String toFilePath(URI uri) {
        return SearchUriFactory.pathFromUri(uri);
    }

    public static String uriToPath(URI uri) {
        return toFilePath(uri);
    }

    public static String uriToString(URI uri) {
        // null gives null rather than the string "null".
        return uri == null ? null : uri.toString();
    }

    /** @return the store search URI whose query is the search term */
    public static URI buildSearchUri(String term) throws URISyntaxException {
        return SearchUriFactory.storeUri(term);
    }
}
