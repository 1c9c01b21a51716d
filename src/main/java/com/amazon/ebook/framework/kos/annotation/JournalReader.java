package com.amazon.ebook.framework.kos.annotation;

/**
 * A reader of the annotations journal.
 */
public interface JournalReader {

    /** The journal was read completely and may be dropped. */
    void done();
}
