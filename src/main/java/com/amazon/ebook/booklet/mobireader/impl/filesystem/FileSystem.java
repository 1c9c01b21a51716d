package com.amazon.ebook.booklet.mobireader.impl.filesystem;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * The FileSystem interface (and corresponding implementations) abstracts
 * operations on the file system exposed to the Reader.
 *
 */
public interface FileSystem {
    
    //returns a vector of all the file names in the file system
    Vector listFileNames();
    
    //returns a maximum file size in bytes
    public int getMaxFileSize();
    
    //open a Output Stream for a file in the given path
    public FileOutputStream openOutputStream(String path, boolean append) throws IOException;
    
    //To create a random access to a book file
    public RandomAccessFile createRandomAccessFile(String path, String mode) throws IOException;
    
    //in:  path = path of file
    //out: last modified time of file, return -1 if
    //     either the path is null or file doesn't exist
    public long getLastModified(String path);
    
}
