/*
 * Serves reads from a byte buffer instead of the file each time, keeping its own logical position
 * that seek and getFilePointer use. fill reloads the buffer only when the position falls outside
 * the buffered range, moving the underlying file pointer there first.
 */
package com.amazon.ebook.booklet.search.sdk;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A random access file read through a buffer of the given size.
 */
public class BufferedFileReader extends RandomAccessFile {

    private final byte[] buffer;
    private long bufferStart;
    private int bufferLength;
    /**
     * Logical read position; the superclass file pointer usually lies past it, at the end of the
     * last buffer load.
     */
    private long position;

    public BufferedFileReader(String path, String mode, int bufferSize) throws IOException {
        super(path, mode);
        this.buffer = new byte[bufferSize];
    }

    public int read() throws IOException {
        if (!fill()) {
            return -1;
        }
        return buffer[(int) (position++ - bufferStart)] & 0xff;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        if (!fill()) {
            return -1;
        }
        // Copies only what the buffer still holds; with 4096 bytes loaded from 0 and position
        // 4000, a request for 200 returns 96.
        int n = Math.min(len, (int) (bufferStart + bufferLength - position));
        System.arraycopy(buffer, (int) (position - bufferStart), b, off, n);
        position += n;
        return n;
    }

    public int read(byte[] b) throws IOException {
        int total = 0;
        while (total < b.length) {
            int n = read(b, total, b.length - total);
            if (n < 0) {
                return total == 0 ? -1 : total;
            }
            total += n;
        }
        return total;
    }

    public void seek(long pos) throws IOException {
        position = pos;
    }

    public long getFilePointer() {
        return position;
    }

    /** Makes the buffer hold the byte at the current position; false at the end of the file. */
    private boolean fill() throws IOException {
        if (position >= bufferStart && position < bufferStart + bufferLength) {
            return true;
        }
        super.seek(position);
        bufferStart = position;
        // Cleared before reading so a failed or empty read leaves no stale range counted as
        // buffered.
        bufferLength = 0;
        int n = super.read(buffer, 0, buffer.length);
        if (n <= 0) {
            return false;
        }
        bufferLength = n;
        return true;
    }
}
