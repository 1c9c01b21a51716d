package com.amazon.ebook.framework.device.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the files of the device's storage for reading and writing.
 */
public class DeviceFiles {

    /**
     * Built eagerly at class load, so getInstance never returns null.
     */
    private static final DeviceFiles instance = new DeviceFiles();

    public static DeviceFiles getInstance() {
        return instance;
    }

    public FileInputStream openInputStream(File file) throws IOException {
        return new FileInputStream(file);
    }

    /** @return a stream that replaces the file's content */
    public FileOutputStream createOutputStream(File file) throws IOException {
        // Truncates an existing file or creates it; throws when it cannot be opened.
        return new FileOutputStream(file);
    }

    /** @return a stream that writes the file, after its content when append is set */
    public FileOutputStream openOutputStream(File file, boolean append) throws IOException {
        return new FileOutputStream(file, append);
    }
}
