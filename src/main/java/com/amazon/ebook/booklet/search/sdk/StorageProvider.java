package com.amazon.ebook.booklet.search.sdk;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Set;

/**
 * Where the search indexes live: free space and availability of the storage, the files of an index,
 * and which content paths may be searched. The search booklet provides it.
 */
public interface StorageProvider {

    /** @return the free bytes of the storage the named object goes to */
    long getFreeSpace(String nObject);

    FileInputStream openInputStream(String path) throws IOException;

    /**
     * Each open may throw IOException; the returned stream belongs to the caller.
     */
    FileOutputStream openOutputStream(String path) throws IOException;

    /**
     * mode is as for RandomAccessFile, such as "r" or "rw".
     */
    RandomAccessFile openRandomAccessFile(String path, String mode) throws IOException;

    boolean isStorageAvailable(String deviceId);

    /** @return the paths whose content is searched */
    Set getSearchablePaths();

    /**
     * A single path's check, next to the full set from getSearchablePaths.
     */
    boolean isSearchable(String path);
}
