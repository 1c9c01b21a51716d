// Stand-in for the device's application utility library: plain file operations on this machine.
package com.amazon.kindle.apps.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

public class FileUtils {
    private static final String SIDECAR_DIR_SUFFIX = ".sdr";

    /** Replaces the gzip file at path with its decompressed content. */
    public static void decompressGzipFile(String path) throws IOException {
        File in = new File(path);
        File out = new File(path + ".tmp");
        InputStream is = new GZIPInputStream(new FileInputStream(in));
        try {
            OutputStream os = new FileOutputStream(out);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = is.read(buf)) > 0;) {
                    os.write(buf, 0, n);
                }
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
        if (!in.delete() || !out.renameTo(in)) {
            throw new IOException("cannot replace " + path);
        }
    }

    /** Deletes the file or folder at path; a folder's content too where recursive. */
    public static boolean delete(String path, boolean recursive) {
        return path != null && delete(new File(path), recursive);
    }

    private static boolean delete(File f, boolean recursive) {
        File[] children = recursive && f.isDirectory() ? f.listFiles() : null;
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                delete(children[i], true);
            }
        }
        return f.delete();
    }

    /** Deletes a content file and, where asked, its sidecar folder (the path's stem + ".sdr"). */
    public static boolean deleteContentFile(String path, boolean withSidecar) {
        boolean deleted = delete(path, false);
        if (withSidecar && path != null) {
            int dot = path.lastIndexOf('.');
            String stem = dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
            File sidecar = new File(stem + SIDECAR_DIR_SUFFIX);
            if (sidecar.exists()) {
                deleted &= delete(sidecar, true);
            }
        }
        return deleted;
    }

    public static void deleteFile(String path, boolean recursive) { delete(path, recursive); }

    public static void removeFile(String path, boolean recursive) { delete(path, recursive); }

    public static boolean fileExists(String path) { return path != null && new File(path).exists(); }

    /** The file's text (UTF-8), or null where it can't be read. */
    public static String readFile(String path) {
        if (!fileExists(path)) {
            return null;
        }
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            try {
                StringBuffer sb = new StringBuffer();
                char[] buf = new char[4096];
                for (int n; (n = r.read(buf)) > 0;) {
                    sb.append(buf, 0, n);
                }
                return sb.toString();
            } finally {
                r.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static String readFileAsString(String path) { return readFile(path); }

}
