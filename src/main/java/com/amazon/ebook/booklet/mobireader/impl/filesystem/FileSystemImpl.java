package com.amazon.ebook.booklet.mobireader.impl.filesystem;

import com.amazon.ebook.util.file.FileSystemUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * The FileSystemImpl class abstracts operations such as file IO
 */
public class FileSystemImpl implements FileSystem {

    /**
     * @see com.amazon.ebook.booklet.mobireader.impl.filesystem.FileSystem#listFileNames();
     * 
     * @return An empty vector
     */
    @Override
    public Vector listFileNames() {
        // No files are listed, so MobiFileSystem.listSupportedFileNames always yields an empty
        // vector with this implementation.
        return new Vector();
    }
    
    /**
     * @see com.amazon.ebook.booklet.mobireader.impl.filesystem.FileSystem#getMaxFileSize();
     * 
     * @return The maximum file size
     */
    @Override
    public int getMaxFileSize() {
        
        long  longMaxSize = -1;
        // A fixed 1,000,000 KB; shifted left by 10 it becomes 1,024,000,000 bytes, which is below
        // Integer.MAX_VALUE, so the int cast on return keeps the value.
        long freeKb = 1000000;
        
        if (freeKb > 0) {
            
            longMaxSize = freeKb << 10;

            // A shifted value smaller than its input is taken as overflow and clamped to the
            // largest int.
            if (longMaxSize < freeKb) { // check for overflow
                longMaxSize = Integer.MAX_VALUE;

            } // overflow
        } // check if IO failed
                
        return (int) longMaxSize;    
    }
    
    /**
     * @see com.amazon.ebook.booklet.mobireader.impl.filesystem.FileSystem#openOutputStream(String, boolean);
     * 
     * @return A file output stream given a path and append boolean
     */
    @Override
    public FileOutputStream openOutputStream(String path, boolean append) throws IOException {

        return FileSystemUtil.createFileOutputStream(path, append);    
    }
    
    /**
     * @see com.amazon.ebook.booklet.mobireader.impl.filesystem.FileSystem#createRandomAccessFile(String, String);
     * 
     * @return A RandomAccessFile given a path and a mode
     */
    @Override
    public RandomAccessFile createRandomAccessFile(String path, String mode) throws IOException {
        
        return FileSystemUtil.createRandomAccessFile(path, mode);
    }

    @Override
    public long getLastModified(String path) {
        // A null path and a missing file both give -1, so callers cannot tell them apart.
        if (path == null) {
            return -1;
        }
        File f = new File(path);
        if (f.exists()) {
            return f.lastModified();
        } else {
            return -1;
        }
    }

}
