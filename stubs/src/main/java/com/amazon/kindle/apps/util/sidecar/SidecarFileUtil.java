// Stand-in for the device's application utility library: where a book's sidecar files go.
package com.amazon.kindle.apps.util.sidecar;

import java.io.File;

public class SidecarFileUtil {
    /** The file's name up to its extension. */
    public static String getBasename(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The book's sidecar folder: beside the book, named after it with ".sdr" (as FileUtils deletes it). */
    public static String getSidecarDirectory(File book) {
        File parent = book.getAbsoluteFile().getParentFile();
        return new File(parent, getBasename(book) + ".sdr").getPath();
    }
}
