/*
 * Builds and reads the sidecar files kept beside a book, copies or inflates downloaded files, and
 * trims cache folders by age. getSidecarFile turns a book into a path through buildSidecarPath and
 * getSidecarDirectory, using the book's ASIN as the cdeKey, and returns the file only if it
 * exists. readJson and decompress log failures and return null or false instead of throwing, and
 * both close their streams through the shared close helper.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.util;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.Arrays;
import java.util.Comparator;
import java.util.zip.GZIPInputStream;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Files of the actions plug-ins: sidecars stored beside a book as
 * {@code <book>.sdr/<type>.<kind>.<cdeKey>.asc}, read as JSON, and cache folders.
 */
public class FileUtil {
    private static final Log LOG = Log.getLogger("FileUtil");
    private static final String SIDECAR_EXTENSION = ".asc";
    private static final String SIDECAR_DIR_EXTENSION = ".sdr";

    /**
     * @return the sidecar path of the book at bookPath
     */
    public String buildSidecarPath(String bookPath, String cdeKey, String type, String kind) {
        // For example, a directory "/b/Book.sdr" with type "t", kind "k" and cdeKey "K1" gives
        // "/b/Book.sdr/t.k.K1.asc".
        return getSidecarDirectory(bookPath) + File.separator + type + "." + kind + "." + cdeKey + SIDECAR_EXTENSION;
    }

    /**
     * @return the book's sidecar of this type, or null when the book has none
     */
    public File getSidecarFile(Book book, String type, String kind) {
        // These checks keep path building from dereferencing a null book, path or metadata.
        if (book == null || book.getPath() == null || book.getMetadata() == null) {
            return null;
        }
        File file = new File(buildSidecarPath(book.getPath(), book.getMetadata().getASIN(), type, kind));
        // A missing path and a directory both give null, so callers treat them the same way.
        return file.isFile() ? file : null;
    }

    public File findSidecarFile(Book book, String type, String kind) {
        return getSidecarFile(book, type, kind);
    }

    private String getSidecarDirectory(String bookPath) {
        File bookFile = new File(bookPath);
        String dir = SidecarFileUtil.getSidecarDirectory(bookFile);
        // The library's directory wins, and the folder built next to the book is used only when it
        // returns null.
        if (dir != null) {
            return dir;
        }
        String name = bookFile.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot whole, so "Book.azw" gives "Book.sdr" but
        // ".hidden" gives ".hidden.sdr".
        String base = dot > 0 ? name.substring(0, dot) : name;
        return new File(bookFile.getParentFile(), base + SIDECAR_DIR_EXTENSION).getPath();
    }

    /**
     * @return the file's top-level JSON object, or null if it cannot be read or parsed
     */
    public JSONObject readJson(File file) {
        Reader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            Object value = new JSONParser().parse(reader);
            // A top-level array or plain value gives null, the same result as a read failure.
            return value instanceof JSONObject ? (JSONObject) value : null;
        } catch (IOException e) {
            LOG.error("Unable to read " + file, e);
        } catch (ParseException e) {
            LOG.error("Unable to parse " + file, e);
        } finally {
            // If opening the file fails, reader is still null and close skips it.
            close(reader);
        }
        return null;
    }

    public JSONObject readJsonObject(File file) {
        return readJson(file);
    }

    /**
     * Inflates a gzip file; a file that is not compressed is copied as it is.
     * @return true if the output was written
     */
    public boolean decompress(String inputPath, String outputPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(inputPath));
            // Marking and resetting lets the first two bytes be checked without consuming them, so
            // plain files copy from their start and the gzip stream still sees its header. An
            // empty file reads -1 twice and is copied as empty.
            in.mark(2);
            int b1 = in.read();
            int b2 = in.read();
            in.reset();
            if (b1 == 0x1f && b2 == 0x8b) {
                in = new GZIPInputStream(in);
            }
            out = new FileOutputStream(outputPath);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            LOG.error("Unable to decompress " + inputPath, e);
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * When the folder holds more than maxFiles files, deletes the oldest so that filesToKeep remain.
     */
    public void cleanupDirectory(File dir, int maxFiles, int filesToKeep) {
        File[] files = dir == null ? null : dir.listFiles();
        // A folder that cannot be listed gives null and is left alone, as is one with maxFiles or
        // fewer entries.
        if (files == null || files.length <= maxFiles) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File a, File b) {
                // Sorts newest first and compares the sign of the long difference, since casting
                // it to int could overflow.
                long d = b.lastModified() - a.lastModified();
                return d > 0 ? 1 : (d < 0 ? -1 : 0);
            }
        });
        // For example, with 12 entries, maxFiles 10 and filesToKeep 5, entries 5 to 11 are
        // candidates. Subdirectories still take places in the order but are never deleted.
        for (int i = Math.max(0, filesToKeep); i < files.length; i++) {
            if (files[i].isFile() && !files[i].delete()) {
                LOG.warning("Unable to delete " + files[i]);
            }
        }
    }

    /**
     * Close errors are only logged, so a failure in a finally block does not replace the method's
     * own result.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                LOG.warning("Unable to close stream");
            }
        }
    }
}
