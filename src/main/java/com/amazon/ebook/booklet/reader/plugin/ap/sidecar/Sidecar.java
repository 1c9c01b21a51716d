package com.amazon.ebook.booklet.reader.plugin.ap.sidecar;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarAccess;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Processes the JSON from sidecar
 */
public class Sidecar {
    public static final String SIDECAR_TYPE = "AuthorProfile";

    public static final String SIDECAR_KIND = "profile";

    private static final String KEY_AUTHORS = "u";
    private static final String KEY_ASIN = "a";
    private static final String KEY_BOOKS = "o";

    /**
     * The book's ASIN, used to reject a sidecar written for other content.
     */
    private final String asin;
    private final File file;
    /**
     * Fixed at construction. A file that arrives later is only seen by a new Sidecar, which is why
     * revalidation builds a fresh one.
     */
    private final boolean present;
    private boolean loaded = false;
    private JSONObject json = null;

    /**
     * Create a new sidecar object for a given book
     * @param book the book
     */
    public Sidecar(Book book) {
        if (book == null) {
            throw new IllegalArgumentException("Content is required");
        }
        // Requires book.mo() to be non-null. buildPath reads it again.
        this.asin = book.getMetadata().getASIN();
        this.file = getSidecarFile(book);
        this.present = file.exists();
    }

    /**
     * Returns the expected location of the sidecar for the given book.
     * @param book the book
     * @return the expected location of the sidecar
     */
    protected File getSidecarFile(Book book) {
        return new File(buildPath(book));
    }

    /**
     * Builds the expected path for the sidecar for a book
     * @return expected path for the sidecar
     */
    private static String buildPath(Book book) {
        // Path = the book's sidecar directory + separator + the name AcxSidecarAccess.aN builds
        // from the ASIN, SIDECAR_TYPE and SIDECAR_KIND.
        File bookFile = new File(book.getPath());
        String contentASIN = book.getMetadata().getASIN();

        StringBuffer buffer = new StringBuffer();
        buffer.append(SidecarFileUtil.getSidecarDirectory(bookFile));
        buffer.append(File.separatorChar);
        buffer.append(AcxSidecarAccess.aN(contentASIN, SIDECAR_TYPE, SIDECAR_KIND));
        return buffer.toString();
    }

    /**
     * Returns whether or not the sidecar is present for this content.
     * @return true if the sidecar is present, false otherwise
     */
    public boolean isPresent() {
        return this.present;
    }

    /**
     * Returns the authors associated with this book as a list of author json objects
     * @return the authors for this book
     */
    public List getAuthors() {
        checkLoaded();
        return (List)json.get(KEY_AUTHORS);
    }

    public boolean Xe() {
        return isPresent();
    }

    /**
     * Returns the books associated with this book
     * @return the books
     */
    public List getBooks() {
        checkLoaded();
        return (List)json.get(KEY_BOOKS);
    }

    /**
     * Returns the asin associated with this sidecar
     * @return the asin
     */
    public String getAsin() {
        checkLoaded();
        return (String)json.get(KEY_ASIN);
    }

    /**
     * Checks the loaded status.
     * @throws IllegalStateException if the sidecar has not yet been loaded
     */
    private void checkLoaded() {
        if (!loaded) {
            throw new IllegalStateException("Attempting to read sidecar information without loading it first");
        }
    }

    /**
     * Loads and parses the book's json. Only the first call reads the file.
     */
    public void load() throws SidecarException {
        if (loaded) {
            return;
        }

        FileReader reader = null;
        try {
            reader = new FileReader(file);

            JSONParser parser = new JSONParser();
            Object rawVal = parser.parse(reader);
            // A top-level JSON array or scalar is rejected.
            if (!(rawVal instanceof JSONObject)) {
                throw new SidecarException("Invalid container");
            }

            json = (JSONObject) rawVal;

            // make sure the sidecar is for the correct file
            String sidecarAsin = (String)json.get(KEY_ASIN);
            // A missing "a" key reads as null, and null never equals asin, so it is rejected too.
            if (!asin.equals(sidecarAsin)) {
                throw new SidecarException("Wrong sidecar for content: " + sidecarAsin);
            }

            // remove any authors who do not have biographies
            filterAuthors();
        } catch (FileNotFoundException e) {
            throw new SidecarException("Exception locating sidecar", e);
        } catch (IOException e) {
            throw new SidecarException("Exception opening sidecar", e);
        } catch (ParseException e) {
            throw new SidecarException("Exception parsing sidecar", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
            // Set even when an exception was thrown, so a failed load is never retried on this
            // object.
            loaded = true;
        }
    }

    public static class SidecarException extends Exception {
        public SidecarException(String s, Throwable throwable) {
            super(s, throwable);
        }

        public SidecarException(String message) {
            super(message);
        }
    }

    /**
     * Removes entries in place through the iterator, changing the parsed list that getAuthors
     * returns. Every element must be a JSONObject.
     */
    private void filterAuthors() {
        List authorList = (List) json.get(KEY_AUTHORS);
        if (Objects.isNull(authorList)) {
            return;
        }
        Iterator authorIterator = authorList.iterator();
        while(authorIterator.hasNext()) {
            Object author = authorIterator.next();
            AuthorAdapter authorAdapter = new AuthorAdapter((JSONObject)author);
            if (!authorAdapter.hasBiography()) {
                authorIterator.remove();
            }
        }
    }
}
