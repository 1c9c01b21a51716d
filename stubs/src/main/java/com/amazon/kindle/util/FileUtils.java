// Stand-in for the device's file helpers.
package com.amazon.kindle.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** @return true if the directory exists or was made */
    public static boolean ensureDirectoryExists(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
