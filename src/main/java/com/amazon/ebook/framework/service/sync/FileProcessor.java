package com.amazon.ebook.framework.service.sync;

import java.io.File;

/**
 * Hook set through SyncService.setFileProcessor to handle the files saved for a request.
 */
public interface FileProcessor {

    /**
     * Processes the files of a request.
     * 
     * @param requestDir
     *            The request directory where files were stored.
     * @throws Exception
     *             can throw any exception.
     */
    void process(File requestDir) throws Exception;
}
