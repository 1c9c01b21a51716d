/*
 * Opens file streams behind an optional access gate and counts how many are open on each
 * normalised path. Every open goes through opened, which checks the installed AccessCheck and
 * increments the count, then builds a tracked subclass whose close calls closed at most once. If
 * the constructor throws, the increment is undone before rethrowing. isOpen reports whether any
 * count remains, and the reader, writer and alias methods all funnel into openInputStream,
 * openOutput or openRandomAccess.
 */
package com.amazon.ebook.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens files for the framework: refuses while the installed {@link AccessCheck} denies access
 * and keeps count of the files held open, so that a file in use is not moved or deleted.
 * Readers and writers use UTF-8.
 */
public final class FileStreams {

    /**
     * Buffer size used when copy is called without one.
     */
    private static final int DEFAULT_BUFFER_SIZE = 512;

    /** Open count per canonical path. */
    private static final Map OPEN = new HashMap();

    /**
     * Null means no gate: opened lets every open through.
     */
    private static AccessCheck accessCheck;

    private FileStreams() {
    }

    /**
     * Uses the class lock, the same one opened reads under; passing null removes the gate.
     */
    public static synchronized void setAccessCheck(AccessCheck check) {
        accessCheck = check;
    }

    /**
     * @return true if a stream of this class is open on the path
     */
    public static boolean isOpen(String path) {
        // Same monitor as opened and closed, so the count is consistent; key normalises the path,
        // so relative and absolute spellings of one file match.
        synchronized (OPEN) {
            return OPEN.containsKey(key(path));
        }
    }

    public static boolean isFileOpen(String path) {
        return isOpen(path);
    }

    public static FileInputStream openInputStream(File f) throws IOException {
        // Count first, then open: if the file is missing, the FileNotFoundException is caught, the
        // increment is undone, and no stale entry remains.
        String k = opened(f);
        try {
            return new TrackedInputStream(k);
        } catch (IOException e) {
            closed(k);
            throw e;
        }
    }

    public static FileInputStream openInput(File f) throws IOException {
        return openInputStream(f);
    }

    public static FileOutputStream openOutputStream(File f) throws IOException {
        return openOutput(f, false);
    }

    public static FileOutputStream newFileOutputStream(File f) throws IOException {
        return openOutput(f, false);
    }

    public static FileOutputStream openOutput(File f, boolean append) throws IOException {
        String k = opened(f);
        try {
            return new TrackedOutputStream(k, append);
        } catch (IOException e) {
            closed(k);
            throw e;
        }
    }

    public static Reader openReader(String path) throws IOException {
        return new InputStreamReader(openInputStream(new File(path)), "UTF-8");
    }

    public static Reader newReader(String path) throws IOException {
        return openReader(path);
    }

    public static Writer openWriter(File f) throws IOException {
        return new OutputStreamWriter(openOutputStream(f), "UTF-8");
    }

    public static Writer newWriter(File f) throws IOException {
        return openWriter(f);
    }

    public static Writer createWriter(String path) throws IOException {
        return openWriter(new File(path));
    }

    public static RandomAccessFile openRandomAccess(String path, String mode) throws IOException {
        return openRandomAccess(new File(path), mode);
    }

    public static RandomAccessFile openRandomAccess(File f, String mode) throws IOException {
        String k = opened(f);
        try {
            return new TrackedRandomAccessFile(k, mode);
        } catch (IOException e) {
            closed(k);
            throw e;
        }
    }

    public static long copy(String from, String to) throws IOException {
        return copy(from, to, DEFAULT_BUFFER_SIZE);
    }

    /**
     * Copies a file.
     *
     * @return the number of bytes copied
     */
    public static long copy(String from, String to, int bufferSize) throws IOException {
        // The input is opened first and closed in the outer finally, so it is closed even when
        // opening the output fails.
        InputStream in = openInputStream(new File(from));
        long n = 0;
        try {
            OutputStream out = openOutputStream(new File(to));
            try {
                byte[] buf = new byte[bufferSize];
                int r;
                // Stops when read returns -1 at end of file. Example: a 1300-byte file with a
                // 512-byte buffer reads 512, 512 and 276 bytes and returns 1300. A bufferSize of 0
                // reads 0 at once and copies nothing.
                while ((r = in.read(buf)) > 0) {
                    out.write(buf, 0, r);
                    n += r;
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return n;
    }

    private static String key(String path) {
        try {
            // The canonical path resolves relative parts and links so that different spellings of
            // one file share a count; if that fails, the absolute path is the key.
            return new File(path).getCanonicalPath();
        } catch (IOException e) {
            return new File(path).getAbsolutePath();
        }
    }

    /** Checks access and counts the file as open; returns its key. */
    private static String opened(File f) throws IOException {
        // The check is read under the class lock, then called outside it, so isAccessAllowed runs
        // without that lock held.
        AccessCheck check;
        synchronized (FileStreams.class) {
            check = accessCheck;
        }
        // A refused open throws before counting, so nothing is added.
        if (check != null && !check.isAccessAllowed()) {
            throw new IOException("File access not allowed now: " + f);
        }
        String k = key(f.getPath());
        synchronized (OPEN) {
            // Example: the first open stores 1 and a second open of the same file stores 2.
            Integer c = (Integer) OPEN.get(k);
            OPEN.put(k, new Integer(c == null ? 1 : c.intValue() + 1));
        }
        return k;
    }

    private static void closed(String k) {
        synchronized (OPEN) {
            Integer c = (Integer) OPEN.get(k);
            // The last close (count 1) removes the entry; a missing entry is ignored, so the count
            // never goes below zero.
            if (c == null || c.intValue() <= 1) {
                OPEN.remove(k);
            } else {
                OPEN.put(k, new Integer(c.intValue() - 1));
            }
        }
    }

    private static final class TrackedInputStream extends FileInputStream {
        private String key;

        TrackedInputStream(String key) throws FileNotFoundException {
            super(key);
            this.key = key;
        }

        public void close() throws IOException {
            try {
                // Release is in finally, so the count drops even when the underlying close throws.
                super.close();
            } finally {
                release();
            }
        }

        /**
         * Synchronized, and the key is nulled after use, so repeated or concurrent close calls
         * decrement only once.
         */
        private synchronized void release() {
            if (key != null) {
                closed(key);
                key = null;
            }
        }
    }

    private static final class TrackedOutputStream extends FileOutputStream {
        private String key;

        TrackedOutputStream(String key, boolean append) throws FileNotFoundException {
            super(key, append);
            this.key = key;
        }

        public void close() throws IOException {
            try {
                super.close();
            } finally {
                release();
            }
        }

        private synchronized void release() {
            if (key != null) {
                closed(key);
                key = null;
            }
        }
    }

    private static final class TrackedRandomAccessFile extends RandomAccessFile {
        private String key;

        TrackedRandomAccessFile(String key, String mode) throws FileNotFoundException {
            super(key, mode);
            this.key = key;
        }

        public void close() throws IOException {
            try {
                super.close();
            } finally {
                release();
            }
        }

        private synchronized void release() {
            if (key != null) {
                closed(key);
                key = null;
            }
        }
    }
}
