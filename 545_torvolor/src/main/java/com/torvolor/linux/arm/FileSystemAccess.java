package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.FileSystemService;
import com.torvolor.util.fs.Util;

import java.io.IOException;

public class FileSystemAccess extends FileSystemService {

    public FileSystemAccess() {
    }

    public String getRootPath() {
        return "/";
    }

    /**
     * A path counts as writable when its read-only flag is not set.
     */
    public boolean isWritable(String path) throws IOException {
        return !Util.isReadOnly(path);
    }

    public void setWritable(String path, boolean writable) throws IOException {
        boolean success;

        if (writable)
            success = Util.clearReadOnly(path);
        else
            success = Util.setReadOnly(path);

        // Util reports failure by returning false, which is turned into an IOException here.
        if (!success)
            throw new IOException("Cannot set writable flag");
    }

    public void flushPendingWrites() {
        Util.flushPendingWrites();
    }
}
