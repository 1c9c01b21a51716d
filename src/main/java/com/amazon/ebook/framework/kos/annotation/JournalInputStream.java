package com.amazon.ebook.framework.kos.annotation;

/**
 * The annotations journal as a stream to upload; done() when the upload finished.
 */
public abstract class JournalInputStream extends java.io.InputStream implements JournalReader {

    /** The journal was read completely and may be dropped. */
    public abstract void done();
}
