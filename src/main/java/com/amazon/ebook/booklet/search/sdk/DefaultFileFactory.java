package com.amazon.ebook.booklet.search.sdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * The indexer's default file access: plain files. Its bookshelf is every book file that exists.
 */
public class DefaultFileFactory implements SearchIndexer.FileFactory {

    public FileInputStream openInput(String fileName) throws IOException {
        return new FileInputStream(fileName);
    }

    public FileOutputStream openOutput(String fileName) throws IOException {
        return new FileOutputStream(fileName);
    }

    public RandomAccessFile openRandomAccess(String fileName, String mode) throws IOException {
        return new RandomAccessFile(fileName, mode);
    }

    public boolean exists(String fileName) {
        // True for directories too, unlike the bookshelf's contains.
        return new File(fileName).exists();
    }

    /** No open files are tracked. */
    public Set getOpenFiles() {
        return Collections.EMPTY_SET;
    }

    public long getFileLength(String fileName) {
        // A missing file has length 0.
        return new File(fileName).length();
    }

    public boolean deleteFile(String fileName) {
        // Returns false, with no exception, when the file is missing or not deleted.
        return new File(fileName).delete();
    }

    /** A set that holds exactly the paths of files that exist (it cannot be listed). */
    public Set getBookPaths() {
        return new AbstractSet() {
            public boolean contains(Object path) {
                // Only String paths of regular files count; directories and other types do not.
                return path instanceof String && new File((String) path).isFile();
            }

            // Listing gives nothing and size is 0, so code that iterates the bookshelf sees it
            // empty; only contains answers.
            public Iterator iterator() {
                return Collections.EMPTY_SET.iterator();
            }

            public int size() {
                return 0;
            }
        };
    }

    /** Metadata is read from the book file itself, so it is never stale. */
    public boolean isMetadataStale(String path) {
        return false;
    }

    public long getFreeSpaceKb(String directory) {
        // Bytes rounded down to KB: 1,500,000 bytes gives 1464. A path that does not exist gives
        // 0.
        return new File(directory).getUsableSpace() / 1024;
    }
}
