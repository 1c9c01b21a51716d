package com.amazon.ebook.util.text;

import java.io.File;

/**
 * Converts a file path to its file URL.
 */
public final class PathUrlConverter {

    private PathUrlConverter() {
    }

    /** @return the file URL of the path, or null for null */
    public static String toUrl(String path) {
        // Relative paths are resolved against the working directory, as File.toURI does.
        return path == null ? null : new File(path).toURI().toString();
    }
}
