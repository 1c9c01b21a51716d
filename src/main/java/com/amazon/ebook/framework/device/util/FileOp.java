package com.amazon.ebook.framework.device.util;

import java.io.IOException;

/**
 * An open file (stream, reader, writer) the file system tracks so it can close it before the
 * storage is unmounted.
 */
public interface FileOp {

    /** The path of the open file. */
    String getName();

    /**
     * Closing releases the file so the storage can be unmounted; it may throw IOException.
     */
    void close() throws IOException;
}
