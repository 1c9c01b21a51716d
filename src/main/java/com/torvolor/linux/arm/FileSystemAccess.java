/*
 * Gives file system access rooted at "/", opening files through RandomAccessFile and passing
 * read-only flag changes and write flushing to Util.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.FileSystemBase;
import com.torvolor.util.fs.Util;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileSystemAccess extends FileSystemBase {

    public FileSystemAccess() {
    }

    public String getRootPath() {
        return "/";
    }

    public String getRoot() { return getRootPath(); }

    public boolean canWrite(String path) throws IOException { return isWritable(path); }

    /**
     * Opens the file read-only or read-write as the open mode bits of the flags ask.
     */
    public FileDescriptor openFile(String path, int flags) throws IOException {
        // Only the bits under OPEN_MODE_MASK count: exactly OPEN_READ_ONLY opens "r", any other
        // mode opens "rw". Only the descriptor of the new RandomAccessFile is returned.
        String mode = ((flags & OPEN_MODE_MASK) == OPEN_READ_ONLY) ? "r" : "rw";
        return new RandomAccessFile(path, mode).getFD();
    }

    public boolean isWritable(String path) throws IOException {
        return !Util.isReadOnly(path);
    }

    public void setWritable(String path, boolean writable) throws IOException {
        boolean success;

        if (writable)
            success = Util.clearReadOnly(path);
        else
            success = Util.setReadOnly(path);

        // A false result from Util is turned into an IOException instead of being returned.
        if (!success)
            throw new IOException("Cannot set writable flag");
    }

    public void flushPendingWrites() {
        Util.flushPendingWrites();
    }
}
