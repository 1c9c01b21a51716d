package com.amazon.ebook.framework.service.journal;

/**
 * The journal as read for upload.
 */
public interface JournalInput {

    /** The journal was read completely and may be dropped. */
    void done();
}
