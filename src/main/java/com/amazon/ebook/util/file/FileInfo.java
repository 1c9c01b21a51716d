package com.amazon.ebook.util.file;

import java.io.File;

/**
 * A preferences file with optional defaults: the framework's settings files; see FileAccess.
 */
public class FileInfo extends FileAccess {

    public FileInfo(String prefFileName, String defaultsFileName, String ownerName) {
        super(prefFileName, defaultsFileName, ownerName);
    }

    public FileInfo(String prefFileName, String ownerName) {
        super(prefFileName, ownerName);
    }

    /**
     * @return the file's last-modified time in ms, 0 if it does not exist
     */
    public static long getTimestamp(File f) {
        // File.lastModified also gives 0 on an I/O error, so 0 does not prove the file is missing.
        return f.lastModified();
    }
}
