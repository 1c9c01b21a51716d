package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ReaderContentUtils {

    private static final Log LOG = Log.getLogger("ContentUtils");

    private static final String SDR_SUFFIX = ".sdr";

    private static final int EXTENSION_SEPARATOR = '.';

    private static final String INVALID_PATH_MESSAGE = "invalid book path";

    /**
     * Retrieves the total size of the book file and its sidecar folder.
     * 
     * @param bookFilePath
     *            the absolute path to the main book file.
     * @return the total size of the book contents.
     * @throws IOException
     *             if a size could not be read.
     */
    public static long getBookTotalSize(String bookFilePath) throws IOException {
        // The profile is dumped only on success; any exception leaves before the dump.
        Profiler profiler = new Profiler("getBookContentSize", LOG);
        if (Log.isDebugEnabled())
            LOG.debug("Getting the total content size for the book with path " + bookFilePath);

        // A null path throws the unchecked InvalidPathException rather than IOException.
        if (bookFilePath == null) {
            LOG.error("book path can not be null");
            throw new InvalidPathException(INVALID_PATH_MESSAGE, INVALID_PATH_MESSAGE);
        }

        Path bookContentPath = Paths.get(bookFilePath);
        if (bookContentPath == null) {
            LOG.error("book path cannot be null");
            throw new InvalidPathException(INVALID_PATH_MESSAGE, INVALID_PATH_MESSAGE);
        }

        long bookSize = 0L, sdrSize = 0;

        // A missing or unreadable book file throws here, before the sidecar is looked at.
        try {
            // get book file size
            bookSize = Files.size(bookContentPath);

            // get sidecar directory name
            String sdrPath = getSidecarPath(bookFilePath);
            // A null sidecar path, when the book path has no '.', counts as no sidecar and leaves
            // its size at 0.
            if (sdrFolderExists(sdrPath)) {
                Path sdrContentPath = Paths.get(sdrPath);
                if (sdrContentPath != null) {
                    sdrSize = ReaderFileUtils.getDirectorySize(sdrContentPath);
                }
            }
            else {
                if (Log.isDebugEnabled())
                    LOG.debug("sdr folder doesn't exist for the mentioned book " + bookContentPath);
            }
        } catch (IOException e) {
            if (Log.isDebugEnabled())
                LOG.debug("exception while calculating side car directory size for " + bookFilePath + e);
            // Rethrown after logging, so the caller never gets a partial total.
            throw e;
        }

        if (Log.isDebugEnabled())
            LOG.debug("Total content size for book with path " + bookFilePath + " is " + (bookSize + sdrSize));
        profiler.dump();
        return bookSize + sdrSize;
    }

    /**
     * Checks if the sdr folder associated with the book exists.
     * 
     * @param audioBookPathName
     *            the absolute path to the sdr folder.
     * @return if the sdr folder exists.
     */
    private static boolean sdrFolderExists(String audioBookPathName) {
        // exists() is also true for a plain file of that name; walking it then counts just that
        // file.
        boolean audioBookExists = false;
        if (audioBookPathName != null) {
            File audioBookFile = new File(audioBookPathName);
            audioBookExists = audioBookFile.exists();
        }

        return audioBookExists;
    }

    /**
     * Generates the path for the file at externalPath by replacing its extension
     * (from the last '.') with '.sdr'. Will return null if no '.' could be found.
     * 
     * @param externalPath
     *            absolute path to some file.
     *
     * @return generated .sdr path or null.
     */
    private static String getSidecarPath(String externalPath) {
        // The last '.' anywhere in the path is used: "/books/title.azw3" gives "/books/title.sdr".
        if (externalPath == null)
            return null;

        final int extPos = externalPath.lastIndexOf(EXTENSION_SEPARATOR);
        if (extPos == -1)
            return null;

        return externalPath.substring(0, extPos) + SDR_SUFFIX;
    }

    public static long getContentSize(String bookFilePath) throws IOException { return getBookTotalSize(bookFilePath); }
}
