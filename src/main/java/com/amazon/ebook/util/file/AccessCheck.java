package com.amazon.ebook.util.file;

/**
 * Tells {@link FileStreams} whether files may be opened now (not while the storage is
 * lent to a host over USB).
 */
public interface AccessCheck {

    /**
     * Asked before every open in FileStreams; false makes that open throw IOException.
     */
    boolean isAccessAllowed();
}
