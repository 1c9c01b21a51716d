package com.amazon.ebook.framework.service.journal;

import java.io.File;

/**
 * Rebuilds a journal of the current state into a file, to recover a lost journal.
 */
public interface JournalConstructor {

    /**
     * Throws Exception, so callers must handle failures of every kind.
     */
    void construct(File file) throws Exception;
}
