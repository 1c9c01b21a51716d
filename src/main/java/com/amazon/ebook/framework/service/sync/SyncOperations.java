package com.amazon.ebook.framework.service.sync;

import com.amazon.ebook.framework.booklet.BookletContext;

/**
 * Static helpers that submit data to the sync queue.
 * 
 */
public class SyncOperations {

    /**
     * Enables or disables the sync mechanism.
     * 
     * @param context
     *            the BookletContext
     * @param enabled
     */
    public static void setSyncEnabled(BookletContext context, boolean enabled) {
        // Each helper looks up the service again through the context on every call. None of them
        // keeps a reference to it.
        context.getDownloadService().setEnabled(enabled);
    }

    /**
     * @param context
     *            the BookletContext
     * @return return true if sync queue has pending changes
     */
    public static boolean hasPendingChanges(BookletContext context) {
        SyncService theService = context.getDownloadService();
        return theService.hasPendingChanges();
    }

    /**
     * <p>
     * Creates a sync entry.
     * </p>
     * 
     * @param context
     *            the BookletContext
     * @param id
     *            entry id
     * @param accountId
     *            account id
     * @param emailId
     *            email address
     * @param lid
     *            - lab id
     * @param deviceId
     *            - device id, passed on as a string
     * @param userAgent
     *            - user agent string
     * @return return a new service entry for sync queue
     */
    public static Entry createEntry(BookletContext context, String id,
            String accountId, String emailId, int lid, int deviceId,
            String userAgent) {
        SyncService theService = context.getDownloadService();
        // The int device id is passed on as its decimal string, so 42 becomes "42". Use
        // createEntryWithValue to pass a string id unchanged.
        return theService.createEntry(id, accountId, emailId, lid,
                String.valueOf(deviceId), userAgent);
    }

    /**
     * <p>
     * Creates a sync entry.
     * </p>
     * 
     * @param context
     *            the BookletContext
     * @param id
     *            entry id
     * @param accountId
     *            account id
     * @param emailId
     *            email address
     * @param lid
     *            - lab id
     * @param stringDevice
     *            - device id
     * @param userAgent
     *            - user agent string
     * @return return a new service entry for sync queue
     */
    public static Entry createEntryWithValue(BookletContext context,
            String id, String accountId, String emailId, int lid,
            String stringDevice, String userAgent) {
        SyncService theService = context.getDownloadService();
        return theService.createEntry(id, accountId, emailId, lid,
                stringDevice, userAgent);
    }

    /**
     * Creates a request.
     * 
     * @param context
     *            the BookletContext
     * @param aid
     *            - id of the request
     * @return listener - a listener for the request
     */
    public static Listener createRequest(BookletContext context, String aid) {
        SyncService theService = context.getDownloadService();
        return theService.createRequest(aid);
    }

    /**
     * Creates a request for an action.
     * 
     * @param context
     *            the BookletContext
     * @param aid
     *            - id of the request
     * @param method
     *            - the action
     * @return listener - a listener for the request
     */
    public static Listener createActionRequest(BookletContext context,
            String aid, TextInput method) {
        SyncService theService = context.getDownloadService();
        return theService.createActionRequest(aid, method);
    }

    /**
     * Creates a text task.
     * 
     * @param context
     *            the BookletContext
     * @param model
     *            model type (e.g. bookmark,clipping,highlight,note,last-read)
     * @param method
     *            the action
     * @param asin
     *            - the document ID
     * @param text
     *            text of the task
     * @return task - the created task
     */
    public static Task createTextTask(BookletContext context, Model model,
            TextInput method, String asin, String text) {
        SyncService theService = context.getDownloadService();
        return theService.createTextTask(model, method, asin, text);
    }

    /**
     * Creates a binary task.
     * 
     * @param context
     *            the BookletContext
     * @param model
     *            model type (e.g. bookmark,clipping,highlight,note,last-read)
     * @param method
     *            the action
     * @param startPosition
     *            start position
     * @param endPosition
     *            end position
     * @param fileName
     *            file name of the content
     * @param fileSize
     *            the size of the file
     * @param bytes
     *            the bytes to send
     * @return task - the created task
     */
    public static Task createBinaryTask(BookletContext context, Model model,
            TextInput method, int startPosition, int endPosition,
            String fileName, int fileSize, byte[] bytes) {
        SyncService theService = context.getDownloadService();
        return theService.createBinaryTask(model, method, startPosition, endPosition,
                fileName, fileSize, bytes);
    }

    /**
     * Creates a task with specified parameters.
     * 
     * @param context
     *            the BookletContext
     * @param content
     *            model type (i.e. bookmark, clipping, highlight,etc)
     * @param model
     *            the action
     * @param task
     *            parameter used in the call
     * @param one
     *            parameter used in the call
     * @param two
     *            parameter used in the call
     * @return the task
     */
    public static Task createTask(BookletContext context, Model content,
            TextInput model, int task, int one, String two) {
        SyncService theService = context.getDownloadService();
        return theService.createTask(content, model, task, one, two);
    }

    /**
     * @param context
     *            the BookletContext
     * @param listener
     *            the listener to execute
     * 
     */
    public static void execute(BookletContext context, Listener listener) {
        SyncService theService = context.getDownloadService();
        // A null task means the request runs without a task. Use executeWithCallback to attach
        // one.
        theService.execute(listener, null);
    }

    /**
     * Submits a task for an entry.
     * 
     * @param context
     *            the BookletContext
     * @param key
     *            - the entry
     * @param task
     *            - the task to submit
     */
    public static void submit(BookletContext context, Entry key, Task task) {
        SyncService theService = context.getDownloadService();
        theService.submit(key, task);
    }

    /**
     * Execute a listener with specified task.
     * 
     * @param context
     *            the BookletContext
     * @param listener
     *            the listener to execute
     * @param task
     *            the task
     */
    public static void executeWithCallback(BookletContext context,
            Listener listener, Task task) {
        SyncService theService = context.getDownloadService();
        theService.execute(listener, task);
    }

    /**
     * Parameter order matches SyncService.createBinaryTask: first position or id, second position
     * or id, file name, length, data.
     */
    public static void submitBinaryEntry(BookletContext context, Entry entry,
            Model content, TextInput model, int one, int two, String aid, int three,
            byte[] bytes) {
        SyncService theService = context.getDownloadService();
        submit(context, entry, theService.createBinaryTask(content, model, one, two,
                aid, three, bytes));
    }

    /**
     * The created task is submitted at once under the given entry. The caller never sees the task.
     */
    public static void submitEntryAndTask(BookletContext context, Entry entry,
            Model content, TextInput model, int one, int two, String aid) {
        SyncService theService = context.getDownloadService();
        submit(context, entry, theService.createTask(content, model, one, two, aid));
    }

    public static void executeTextTask(BookletContext context,
            Listener listener, Model content, TextInput model, String one, String two) {
        SyncService theService = context.getDownloadService();
        executeWithCallback(context, listener, theService.createTextTask(content, model,
                one, two));
    }

    /**
     * Creates a new entry and submits a binary task for it.
     */
    public static void createEntryAndSubmitBinaryTask(BookletContext context,
            String id, String accountId, String emailId, int lid, int deviceId,
            String userAgent, Model content, TextInput model, int one, int two,
            String aid, int three, byte[] bytes) {
        // Java evaluates arguments from left to right, so the entry is created before the binary
        // task. Both exist before submit runs.
        submit(context, createEntry(context, id, accountId, emailId, lid,
                deviceId, userAgent), createBinaryTask(context, content, model,
                one, two, aid, three, bytes));
    }

    public static void submitLastReadCreate(BookletContext context, Entry entry, int one) {
        // The second position is -1 and the text is null: a last-read create carries only one
        // position.
        submitEntryAndTask(context, entry, Model.LAST_READ, TextInput.CREATE, one, -1,
                null);
    }

    /**
     * Submit last read data to sync queue.
     * 
     * @param context
     *            the BookletContext
     * @param entry
     *            the sync entry
     * @param lastReadTimestamp
     *            the last read position
     * @param fileSize
     *            the size of the data
     * @param file
     *            the data to send
     * 
     */
    public static void submitLastReadData(BookletContext context, Entry entry,
            int lastReadTimestamp, int fileSize, byte[] file) {
        // The timestamp goes in the first position slot; the file name is null because last-read
        // data has no name.
        submitBinaryEntry(context, entry, Model.LAST_READ, TextInput.CREATE, lastReadTimestamp,
                -1, null, fileSize, file);
    }

    public static void submitBookmarkCreate(BookletContext context, Entry entry, int one) {
        // Bookmarks use one position, so the second slot is -1 and no text is sent.
        submitEntryAndTask(context, entry, Model.BOOKMARK, TextInput.CREATE, one, -1,
                null);
    }

    public static void submitBookmarkDelete(BookletContext context, Entry entry, int pageID) {
        // A delete is keyed only by the page id.
        submitEntryAndTask(context, entry, Model.BOOKMARK, TextInput.DELETE, pageID, -1,
                null);
    }

    public static void submitBookmarkData(BookletContext context, Entry entry,
            int startPos, int fileSize, byte[] file) {
        submitBinaryEntry(context, entry, Model.BOOKMARK, TextInput.CREATE, startPos, -1, null,
                fileSize, file);
    }

    public static void submitNoteData(BookletContext context, Entry entry,
            int pageID, String fileName, int fileSize, byte[] file) {
        // Unlike other binary submits, notes pass a file name along with the data.
        submitBinaryEntry(context, entry, Model.NOTE, TextInput.CREATE, pageID, -1, fileName,
                fileSize, file);
    }

    public static void submitNoteCreate(BookletContext context, Entry entry, int pageId,
            String aid) {
        // The aid is sent as the task text, with no second position.
        submitEntryAndTask(context, entry, Model.NOTE, TextInput.CREATE, pageId, -1, aid);
    }

    public static void submitNoteModify(BookletContext context, Entry entry, int pageId,
            String aid) {
        submitEntryAndTask(context, entry, Model.NOTE, TextInput.MODIFY, pageId, -1, aid);
    }

    public static void submitNoteDelete(BookletContext context, Entry entry, int pageId) {
        // A delete has no text, so null is passed in its place.
        submitEntryAndTask(context, entry, Model.NOTE, TextInput.DELETE, pageId, -1, null);
    }

    public static void submitNoteContent(BookletContext context, Entry entry,
            int pageId, int startPosition, String fileName, int fileSize,
            byte[] file) {
        // The only note binary submit that fills both position slots.
        submitBinaryEntry(context, entry, Model.NOTE, TextInput.CREATE, pageId, startPosition,
                fileName, fileSize, file);
    }

    /**
     * Submits a note create request.
     * 
     * @param context
     *            the BookletContext
     * @param entry
     *            the sync entry
     * @param pageId
     *            the page ID
     * @param startPos
     *            the start position
     * @param content
     *            note content to submit
     */
    public static void submitNoteCreateWithIdAndText(BookletContext context,
            Entry entry, int pageId, int startPos, String content) {
        // The note content travels in the text slot of the task, not as binary data.
        submitEntryAndTask(context, entry, Model.NOTE, TextInput.CREATE, pageId, startPos,
                content);
    }

    public static void submitNoteModifyWithId(BookletContext context, Entry entry,
            int pageId, int startPos, String content) {
        submitEntryAndTask(context, entry, Model.NOTE, TextInput.MODIFY, pageId, startPos,
                content);
    }

    public static void submitNoteDeleteWithId(BookletContext context, Entry entry,
            int pageId, int startPos) {
        // The start position identifies the note together with the page id; no text is sent.
        submitEntryAndTask(context, entry, Model.NOTE, TextInput.DELETE, pageId, startPos,
                null);
    }

    public static void submitHighlightData(BookletContext context, Entry entry,
            int pageId, int highlightId, int file, byte[] highlight) {
        // The highlight id fills the second position slot. The int named file is the data length.
        submitBinaryEntry(context, entry, Model.HIGHLIGHT, TextInput.CREATE, pageId,
                highlightId, null, file, highlight);
    }

    public static void submitHighlightCreate(BookletContext context, Entry entry,
            int pageId, int highlightId) {
        submitEntryAndTask(context, entry, Model.HIGHLIGHT, TextInput.CREATE, pageId,
                highlightId, null);
    }

    public static void submitHighlightDelete(BookletContext context, Entry entry,
            int pageId, int highlightId) {
        submitEntryAndTask(context, entry, Model.HIGHLIGHT, TextInput.DELETE, pageId,
                highlightId, null);
    }

    public static void submitClippingData(BookletContext context, Entry entry,
            int pageId, int clippingId, int file, byte[] clipping) {
        // Same layout as submitHighlightData: the clipping id goes in the second slot and the int
        // named file is the length.
        submitBinaryEntry(context, entry, Model.CLIPPING, TextInput.CREATE, pageId, clippingId,
                null, file, clipping);
    }

    public static void submitClippingCreate(BookletContext context, Entry entry,
            int pageId, int clippingId) {
        submitEntryAndTask(context, entry, Model.CLIPPING, TextInput.CREATE, pageId, clippingId,
                null);
    }

    /**
     * @param context
     *            the BookletContext
     * @param aid
     *            id for the document
     */
    public static void executeDeleteRequest(BookletContext context, String aid) {
        SyncService theService = context.getDownloadService();
        // The request is executed at once with no task attached.
        execute(context, theService.createActionRequest(aid, TextInput.DELETE));
    }

    /**
     * @param context
     *            the BookletContext
     * @param aid
     *            id for the document
     */
    public static void executeCreateRequest(BookletContext context, String aid) {
        SyncService theService = context.getDownloadService();
        execute(context, theService.createActionRequest(aid, TextInput.CREATE));
    }

    /**
     * @param context
     *            the BookletContext
     * @param aid
     *            id for the document
     * @param asin
     *            ASIN for the document
     */
    public static void executeTaggedRequest(BookletContext context, String aid, String asin) {
        SyncService theService = context.getDownloadService();
        execute(context, theService.createTaggedRequest(aid, asin));
    }

    public static void executeDeleteAll(BookletContext context) {
        SyncService theService = context.getDownloadService();
        // A null aid is passed because delete-all targets no single document.
        execute(context, theService.createActionRequest(null, TextInput.DELETE_ALL));
    }

    public static void executeBookAdd(BookletContext context, String id, String contentId,
            String supportFileIds) {
        SyncService theService = context.getDownloadService();
        // The request is created from id. The task carries contentId and supportFileIds as its two
        // text fields.
        executeWithCallback(context, createRequest(context, id),
                theService.createTextTask(Model.BOOK, TextInput.ADD, contentId,
                        supportFileIds));
    }

    public static void executeBookRemove(BookletContext context, String id, String contentId,
            String supportFileIds) {
        SyncService theService = context.getDownloadService();
        // Mirrors executeBookAdd, with REMOVE as the action.
        executeWithCallback(context, createRequest(context, id),
                theService.createTextTask(Model.BOOK, TextInput.REMOVE, contentId,
                        supportFileIds));
    }
}
