package com.amazon.ebook.util.net;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * This is a factory class for creating search:// URIs.
 */
public final class SearchUriFactory {
    
    /**
     * Our scheme.
     */
    public static final String SEARCH_SCHEME = "search";
    
    /**
      * Host we to do searching of local device/user-specific
      * content.
      */
    public static final String DEVICE_HOST = "device";
    
    /**
      * Host we to do searching of all Amazon content and services.
      */
    public static final String AMAZON_HOST = "amazon";
    
    /**
     * Ensure file path has a leading slash present. Many times we
     * have to do this because the file path may be a relative
     * pathname e.g. "MyDocs/contacts" versus "/MyDocs/contacts".
     * This method changes the input path to have a leading slash if
     * there isn't one already present.
     *
     * @param fullPathName The input path to check.
     * @return new leading slashed path.
     */
    public static String ensureLeadingSlash(String fullPathName) {
        // A null path stays null so callers can pass lookups through unchanged.
        if (fullPathName == null) {
            return null;
        }
        // Example: "MyDocs/contacts" becomes "/MyDocs/contacts", while "/a" is returned unchanged.
        if (!fullPathName.startsWith("/")) {
            fullPathName = new StringBuffer().append("/")
                .append(fullPathName).toString();
        }
        return fullPathName;
    }
    
    /**
     * This routine allows us to get the path from a URI object in a
     * very cross platform way.  Sometimes, the incorrect path
     * separator is used in the wrong location or simply missing.
     * This routine will return the path as is if it starts with the
     * platform path separator, and on Windows it will chop off the
     * leading character that shouldn't be in a file path.
     *
     * @param uri Input uri to extract the path from.
     * @return null on error.
     */
    public static String pathFromUri(URI uri) {
        if (uri == null) {
            return null;
        }
        // A URI with no path gives null here, and the startsWith check below then throws
        // NullPointerException.
        String path = uri.getPath();
        // With "/" as the separator, any absolute path is returned as is. On Windows the separator
        // is "\", so a path such as "/C:/x" falls through to the next branch.
        if (path.startsWith(File.separator)) {
            return path;
        } else if (isWindows()) {
            // This drops the first character on Windows, so "/C:/x" becomes "C:/x".
            return path.substring(1);
        }
        return path;
    }
    
    /**
     * Return the canonicalpath of a URI, taking care of details such
     * as those detailed in the pathFromUri routine above.
     *
     * @param uri Input uri to extract the path from.
     * @return null on error.
     */
    public static String canonicalPathOf(URI uri) {
        String path = pathFromUri(uri);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        try {
            // If the path cannot be canonicalised, the raw path is returned instead of null.
            return file.getCanonicalPath();
        } catch (IOException ioe) {
            return path;
        }
    }
    
    //
    //  Java doesn't have a isWindows() method so we sniff it
    //  ourselves like this.
    //
    private static boolean isWindows() {
        // This assumes "os.name" is set; if the property is missing, this line throws
        // NullPointerException.
        String osName = System.getProperty("os.name").toLowerCase();
        return osName.startsWith("windows");
    }
    
    /**
     * Create a URI to a file found on the device (e.g.
     * search:/device/path) versus a search:/amazon/some/service/..
     * type of thing. The input path should be of the following types:
     * /DiskA/user/books/mybook.txt (preferred) or simply
     * user/books/mybook.txt.
     *
     * @param devicePath a String pathname This is the filesystem path.
     * @return URI created.
     */
    public static URI deviceUriForPath(String devicePath)
        throws URISyntaxException {
        return new URI(SEARCH_SCHEME, DEVICE_HOST,
                       ensureLeadingSlash(devicePath), null, null);
    }
    
    /**
     * Create a URI containing on the device (i.e.,
     * search:/device/devicePath?queryString#fragment). The input path
     * should be of the following types: /DiskA/user/books/mybook.txt
     * (preferred) or simply user/books/mybook.txt.
     *
     * @param devicePath This is the filesystem path.
     * @param queryString The query string for the URI.
     * @param fragment The fragment for the URI.
     * @return URI created.
     */
    public static URI deviceUri(String devicePath, String queryString,
                                String fragment)
        throws URISyntaxException {
        return new URI(SEARCH_SCHEME, DEVICE_HOST,
                       ensureLeadingSlash(devicePath), queryString, fragment);
    }
    
    /**
     * Create a URI for invoking the amazon:/store.xyml .
     *
     * @param queryString The input string containing the query
     * portion of the URI, e.g. "category=announcement"
     * <p>
     * @return URI thus created.
     */
    public static URI storeUri(String queryString)
        throws URISyntaxException {
        // The query is quoted by the URI constructor, so the caller passes it unencoded.
        return new URI(SEARCH_SCHEME, AMAZON_HOST, "/store.xyml",
                       queryString, null);
    }
    
}
