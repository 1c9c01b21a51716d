package com.amazon.ebook.util.unicode;

import java.io.File;
import java.io.IOException;

/**
 * Text file reading under the name some framework classes use; see UnicodeFileReader.
 */
public final class UnicodeUtils {

    private UnicodeUtils() {
    }

    public static String readFile(File file) throws IOException {
        return UnicodeFileReader.readFile(file);
    }
}
