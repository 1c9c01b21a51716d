/*
 * Static forwarder to PathUtils; the private constructor keeps the class from being instantiated.
 */
package com.amazon.ebook.util.file;

/**
 * File name helpers; see PathUtils.
 */
public final class FileNames {

    private FileNames() {
    }

    public static String replaceExtension(String fileName, String extension) {
        return PathUtils.replaceExtension(fileName, extension);
    }
}
