package com.amazon.ebook.util.unicode;

import java.io.File;
import java.io.IOException;

/**
 * Text file reading; see UnicodeFileReader.
 */
public final class UnicodeUtils {

    private UnicodeUtils() {
    }

    /** @return the file's text, or null when it cannot be read */
    public static String readFile(File file) {
        try {
            return UnicodeFileReader.readFile(file);
        } catch (IOException e) {
            // Read failures become null, so callers must check for null.
            return null;
        }
    }
}
