/*
 * Static helpers that get file streams from FileStreams and write a string to a file as UTF-8,
 * reporting a failed write as false instead of an exception.
 */
package com.amazon.ebook.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Opens and writes files through FileStreams.
 */
public final class FileUtil {

    private FileUtil() {
    }

    public static FileInputStream openInputStream(File f) throws IOException {
        return FileStreams.openInputStream(f);
    }

    public static FileOutputStream openOutputStream(File f) throws IOException {
        return FileStreams.openOutputStream(f);
    }

    public static FileOutputStream openOutputStream(File f, boolean append) throws IOException {
        return FileStreams.openOutput(f, append);
    }

    /**
     * Writes the text to the file in UTF-8.
     *
     * @return true if it was written
     */
    public static boolean writeToFile(File f, String text, boolean append) {
        try {
            Writer w = new OutputStreamWriter(FileStreams.openOutput(f, append), "UTF-8");
            try {
                w.write(text);
            } finally {
                // Closing also flushes the writer's buffered characters, so an error during that
                // flush surfaces here as an IOException.
                w.close();
            }
            // Reached only after both the write and the close succeeded.
            return true;
        } catch (IOException e) {
            // Failures in opening, encoding, writing or closing all end here, so the caller cannot
            // tell which step failed.
            return false;
        }
    }
}
