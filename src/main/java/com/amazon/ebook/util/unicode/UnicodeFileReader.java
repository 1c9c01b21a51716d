package com.amazon.ebook.util.unicode;

import com.amazon.ebook.util.file.FileSystemUtil;

import java.io.File;
import java.io.IOException;

/**
 * Reads a UTF-8 text file whole.
 */
public final class UnicodeFileReader {

    private UnicodeFileReader() {
    }

    /** @return the file's text, its lines joined without line ends; see FileSystemUtil.readFileToString */
    public static String readFile(String path) throws IOException {
        // Read errors pass to the caller as IOException; UnicodeUtils.readFile turns them into
        // null.
        return FileSystemUtil.readFileToString(path);
    }

    public static String readFile(File file) throws IOException {
        return FileSystemUtil.readFileToString(file);
    }
}
