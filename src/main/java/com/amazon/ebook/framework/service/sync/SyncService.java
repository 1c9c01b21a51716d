package com.amazon.ebook.framework.service.sync;

import java.io.IOException;
import java.io.InputStream;

/**
 * The sync service tracks changes for syncing with the server.
 * 
 */

public interface SyncService {

    /**
     * Creates a sync entry for the given parameters.
     * 
     * @param id
     *            id of the entry
     * @param aid
     *            account id
     * @param emailId
     *            email address
     * @param labId
     *            lab id
     * @param deviceId
     *            device id
     * @param userAgent
     *            user agent to be used
     * @return the entry
     */
    Entry createEntry(String id, String aid, String emailId, int labId, String deviceId,
            String userAgent);

    /**
     * Creates a new request.
     * 
     * @param aid
     *            - id of the request
     * @return return a listener for request
     */
    Listener createRequest(String aid);

    /**
     * Creates a request for an action.
     * 
     * @param aid
     *            the id of the document
     * @param input
     *            the action
     * 
     * @return return a listener for the request
     */
    Listener createActionRequest(String aid, TextInput input);

    /**
     * Creates new tagged request.
     * 
     * @param aid
     *            the id of the document
     * @param asin
     *            second id of the request
     * @return return a listener for the request
     */
    Listener createTaggedRequest(String aid, String asin);

    /**
     * Creates a task whose body is binary.
     * 
     * @param service
     *            the model type
     * @param method
     *            the action
     * @param asin
     *            - first position or id
     * @param key
     *            - second position or id
     * @param fileName
     *            - name of the file
     * @param length
     *            - length of the data block
     * @param file
     *            - the binary data to send
     * @return the task
     */
    Task createBinaryTask(Model service, TextInput method, int asin, int key,
            String fileName, int length, byte[] file);

    /**
     * Creates a task.
     * 
     * @param method
     *            - the model type
     * @param type
     *            - the action
     * @param asin
     *            - first position or id
     * @param key
     *            - second position or id
     * @param aid
     *            - text of the task
     * @return the task to be performed
     */
    Task createTask(Model method, TextInput type, int asin, int key,
            String aid);

    /**
     * Creates a text task.
     * 
     * @param method
     *            the model type
     * @param type
     *            the action
     * @param asin
     *            the id of the document
     * @param deviceId
     *            second text of the task
     * @return the task
     */
    Task createTextTask(Model method, TextInput type, String asin, String deviceId);

    /**
     * Submits a task for an entry.
     * 
     * @param entry
     *            - the entry
     * @param task
     *            - the service task
     */
    void submit(Entry entry, Task task);

    /**
     * Executes a request.
     * 
     * @param listener
     *            - the listener to be executed
     * @param serviceTask
     *            - the service task, or null
     */
    void execute(Listener listener, Task serviceTask);

    /**
     * Enables or disables the service.
     * 
     * @param enabled
     *            whether the service is enabled or disabled.
     */
    void setEnabled(boolean enabled);

    /**
     * Reports the flag last given to setEnabled.
     */
    boolean isEnabled();

    /**
     * Opens the service journal for reading.
     * 
     * @return InputStream to the journal log to be read.
     * @throws IOException
     */
    SyncService.JournalInputStream openJournal() throws IOException;

    /**
     * Declares a broad Exception, so callers must catch Exception, not just IOException.
     */
    SyncService.JournalInputStream readJournal() throws IOException, IllegalStateException, Exception;

    /**
     * Pushes pending changes onward; hasPendingChanges reports whether any remain.
     */
    void flush();

    /**
     * The processor receives each request directory through FileProcessor.process.
     */
    void setFileProcessor(FileProcessor fileProcessor);

    boolean hasPendingChanges();

    /**
     * Journal stream that can be re-read from the start and must be marked done by the reader.
     */
    abstract class JournalInputStream extends InputStream {
        /**
         * Rewinds the input stream to the very beginning, so that it can be
         * read again.
         */
        public abstract void rewindJournal();

        /**
         * Indicates that the journal input stream has been consumed (read) by
         * the caller.
         */
        public abstract void done();
    }

}
