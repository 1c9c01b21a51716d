/*
 * Adapts the booklet's context and index manager to the StorageProvider interface, holding no
 * state of its own. Free space and availability come from the booklet's storage info. Streams and
 * random-access files are opened through FileAccess. Searchable paths and per-path checks are
 * passed on to the index manager. Each call looks up the booklet or index manager again through
 * BookletApp.
 */
package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.search.sdk.Logger;
import com.amazon.ebook.booklet.search.sdk.MessageIds;
import com.amazon.ebook.booklet.search.sdk.StorageProvider;
import com.amazon.ebook.util.file.FileAccess;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Set;

public class BookletStorageService implements StorageProvider {
    public long getFreeSpace(String nObject) {
        long space;
        try {
            space = BookletApp.getBooklet().getBookletContext().getStorageInfo().getFreeSpace();
        } catch (Exception ex) {
            Logger.logError("Unable to get free space from system.", ex);
            space = 1024l;
        }
        
        // The value is logged with nObject whether it came from the system or from the fallback.
        Logger.logMessage(MessageIds.FREE_SPACE, new String[] {
            nObject, Long.toString(space)
        });
        
        return space;
    }

    public FileInputStream openInputStream(String path) throws IOException {
        return FileAccess.openInputStream(path);
    }

    public FileOutputStream openOutputStream(String path) throws IOException {
        return FileAccess.openOutputStream(path);
    }

    public RandomAccessFile openRandomAccessFile(String path, String mode) throws IOException {
        return  FileAccess.openRandomAccessFile(path, mode);
    }

    public boolean isStorageAvailable(String deviceId) {
        // deviceId plays no part; the answer is the booklet's single storage availability.
        return BookletApp.getBooklet().getBookletContext().getStorageInfo().isAvailable();
    }

    public Set getSearchablePaths() {
        return BookletApp.getIndexManager().getSourceRegistry().getPaths();
    }

    public boolean isSearchable(String path) {
        return BookletApp.getIndexManager().isSearchable(path);
    }
    
}
