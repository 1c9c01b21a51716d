package com.amazon.ebook.framework.kos.util;

import com.amazon.ebook.framework.AppFramework;
import com.amazon.ebook.framework.booklet.BookletContext;

import java.io.File;
import java.net.URI;

/**
 * Utility class for dealing with URI/file system paths.
 */
public class PathUtils {

    /**
     * Ensures that a string path has a leading slash.
     *
     * @param path a string path
     * @return a path that has a leading slash
     */
    public static String ensureLeadingSlash(final String path) {
        // Null passes through; an empty string becomes "/".
        if (path == null) {
            return null;
        } else if (path.startsWith("/")) {
            return path;
        } else {
            return new StringBuffer().append("/").append(path).toString();
		}
	}


    /**
     * Removes the host path from a file URI, for example:
     * file://localhost/ROOT/some/path/to/file becomes /ROOT/some/path/to/file.
     * On Windows, this will look like /C:/ROOT/some/path/to/file.
     *
     * @param uri the URI to convert
     * @return a file path as a string in OS format
     */
    public static String getOsPath(final URI uri) {
        // Throws NullPointerException for URIs whose path is null, such as opaque URIs.
        final String path = uri.getPath(); // removes file://localhost
        // Compares against the platform separator, so on Windows a "/C:/…" path takes the branch
        // below and loses its leading slash.
        if (path.startsWith(File.separator)) {
            return path;
        } else if (isWindows()) {
            // remove leading slash for pathname conversion to work on windows.
            return path.substring(1);
        } else {
            return path;
        }
    }

    /**
     * Checks whether the JVM is running on Windows.
     *
     * @return true if Windows; false otherwise
     */
    public static boolean isWindows() {
        // Throws NullPointerException if os.name is unset.
        return System.getProperty("os.name").toLowerCase().startsWith("windows");
    }

    /**
     * Checks whether the path starts with root path of the device.
     * @param path
     * @return true/false
     */
    public static boolean startsWithRootPath(final String path) {
        // Throws NullPointerException if path is null. Plain prefix test: "/rootX" also matches
        // the root "/root".
        final String rootPath = AppFramework.getInstance().getDeviceHelper().getRootPath();
        return path.startsWith(rootPath);
    }

    /**
     * Checks whether the path starts with root path of the booklet.
     * @param context BookletContext
     * @param path
     * @return true/false
     */
    public static boolean startsWithBookletPath(final BookletContext context, final String path) {
        String bookletPath = context.getService().getBookletPath();
        // Without a booklet path, no path counts as inside the booklet.
        if(bookletPath != null){
            return path.startsWith(bookletPath);
        }
        return false;
    }

}
