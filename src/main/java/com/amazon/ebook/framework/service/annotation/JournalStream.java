package com.amazon.ebook.framework.service.annotation;

/**
 * A journal read as a stream for upload; done() when the upload finished.
 */
public abstract class JournalStream extends java.io.InputStream
        implements com.amazon.ebook.framework.service.journal.JournalInput {

    /** The journal was read completely and may be dropped. */
    public abstract void done();

    /** Merges the journal back into the live one (upload failed). */
    public abstract void unrotate();

    /** Puts the journal back for a later upload. */
    public void putBack() { unrotate(); }
}
