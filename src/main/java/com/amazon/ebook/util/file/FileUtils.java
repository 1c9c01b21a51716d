/*
 * Static helpers that open a path string as a random-access file, or a File as an output stream,
 * each through FileStreams.
 */
package com.amazon.ebook.util.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Opens files through FileStreams.
 */
public final class FileUtils {

    /**
     * Not instantiable; only the static methods are used.
     */
    private FileUtils() {
    }

    public static RandomAccessFile openRandomAccessFile(String path, String mode) throws IOException {
        return FileStreams.openRandomAccess(new File(path), mode);
    }

    public static FileOutputStream openOutputStream(File f) throws IOException {
        return FileStreams.openOutputStream(f);
    }
}
