package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.booklet.mobireader.impl.filesystem.FileSystemImpl;
import com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem;
import com.amazon.framework.fonts.FontSource;
import com.amazon.system.security.Security;
import com.mobipocket.common.document.MobiDocument;

/**
 * A reflowable book file of the engine's format as a search source. Words are laid out with the dummy fonts of
 * BookSearchSource, so no font files are needed.
 */
public class MobiTitle extends BookSearchSource {

    private MobiDocument document;

    /**
     * @param filename path of the book file; it is also the book id
     */
    public MobiTitle(String filename) {
        super(filename);
    }

    /** No font files: the layout for search uses the dummy fonts. */
    public FontSource getFontSource() {
        return null;
    }

    /**
     * The engine's document of this book, made on first use: it reads the file through the reader's file access
     * and opens a protected book with the indexing call's PID.
     */
    public MobiDocument getMobiDocument() {
        // Built once and kept; later calls return the same document, even if the indexing PID has
        // changed since.
        if (document == null) {
            // The PID is read once and captured, so the security callback always returns the value
            // from the first call.
            final String pid = SearchIndexer.getPid();
            document = new MobiDocument(new MobiFileSystem(new FileSystemImpl()), new Security() {
                public String getPid() {
                    // A missing PID is passed on as an empty string, never as null.
                    return pid == null ? "" : pid;
                }
            });
        }
        return document;
    }
}
