/*
 * Records annotation and last-page-read changes as journal entries, and coordinates uploading
 * those journals and downloading an annotation sidecar while a book's content is silently updated.
 * Annotation callbacks go through journalExport and writeJournal to the journaling service, always
 * keyed to the reader's current book. Closing a book also journals its last page read and starts
 * an asynchronous upload, unless a silent update is running. During a silent update, onBookUpdated
 * and syncAnnotations start a background sync that uploads journals, waits for assets and then
 * downloads the sidecar, recording a per-book status in a shared synchronized map. The content
 * update framework polls resolveContentUpdateState, which turns that status and the download state
 * into WAIT, READY or a failed state, and onContentUpdateFinished clears the entry.
 */
package com.amazon.ebook.booklet.reader.impl.annotation;

import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.impl.todo.LoggingConstants;
import com.amazon.ebook.booklet.reader.impl.todo.SidecarDownloader;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationExport;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.JournalType;
import com.amazon.ebook.booklet.reader.sdk.event.AnnotationEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ContentUpdateEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.SaveStateHandler;
import com.amazon.ebook.booklet.reader.utils.WirelessUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.LogSystem;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.journal.JournalAction;
import com.amazon.kindle.content.journal.JournalUtil;
import com.amazon.kindle.content.journal.JournaledBook;
import com.amazon.kindle.content.journal.JournalingService;
import com.amazon.kindle.context.Context;
import com.amazon.kindle.reader.commons.content.ContentDependencyUpdateStatusProvider;
import com.amazon.kindle.reader.commons.content.ContentUpdateAttributes;
import com.amazon.kindle.reader.commons.content.UpdateState;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.device.ApplicationRegistry;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.webservices.whispersync.v1.WhisperSyncV1;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as a reader plugin that handles annotation, content update, dependency status and book
 * close events; the SDK reference it uses is static, so the instance that most recently ran the
 * constructor or initialize sets it for all callers.
 */
public class AnnotationSync extends ReaderPlugin implements AnnotationEventHandler,
                ContentUpdateEventHandler, SaveStateHandler, ContentDependencyUpdateStatusProvider, CloseBookHandler<Book>
{
    private final static Log LOG = LogSystem.ui("AnnotationJournal");
    private static final LogMessage invalidBookTypeMessage = new LogMessage("InvalidBookType", new String[] {"bookType"});
    private static final LogMessage childProfileSkipMessage = new LogMessage("Using child profile, not syncing annotation ", new String[] { "asin" });
    /**
     * Extension appended to the download destination path to locate the downloaded annotation file
     * when resolving update state.
     */
    private static final String annotationFileExtension = "han";
    /**
     * Pause of 5000 ms in runSync, taken after a successful upload and completed asset download
     * and before the sidecar download starts.
     */
    private static final long downloadWaitMillis = 5000l;

    /**
     * Shared by every instance and by the static journal helpers, and read without null checks, so
     * the constructor or initialize must run before any journal is written.
     */
    private static ReaderSDK readerSdk;
    private Map/*< String, Integer >*/ syncStatusByKey = Collections.synchronizedMap(new HashMap());
    /**
     * Pending waits for wireless or assets, in progress covers a submitted pool task, synced
     * follows a sidecar download, and getSyncUpdateState maps the two failure codes to distinct
     * failed update states.
     */
    private static final int STATUS_PENDING = 0;
    private static final int STATUS_IN_PROGRESS = 1;
    private static final int STATUS_SYNCED = 2;
    private static final int STATUS_DOWNLOAD_FAILED = 3;
    private static final int STATUS_UPLOAD_FAILED = 4;

    private static final LogMessage contentUpdateLogMessage = new LogMessage("ContentUpdateAnnotationSync",
                    new String[] { "cdeKey", "cdeType", "status" });

    private static final LogMessage markPendingLogMessage = new LogMessage("MarkJournalSyncPending", new String[] {
                    "cdeKey", "cdeType" });
    private static final LogMessage saveStateLogMessage = new LogMessage("NotUploadingJournalsOnSaveState", new String[] {
                    "cdeKey", "cdeType" });

    public AnnotationSync(ReaderSDK readerSdk) {
        AnnotationSync.readerSdk = readerSdk;
    }

    /**
     * Builds the journaling library's view of a book from its path and metadata, passing the
     * cdeKey where a display title is expected, plus a type name picked from the numeric book
     * type; for example type 1 yields "mobi8". An unknown type is logged and a null type name is
     * passed on.
     */
    static private JournaledBook createJournaledBook(final com.amazon.ebook.booklet.reader.sdk.content.Book bookElement) {
        String fileName = null;
        String cleanDisplayTitle = null;

        fileName = bookElement.getPath();
        cleanDisplayTitle = bookElement.getMetadata().getCdeKey();

        String cdeType = bookElement.getMetadata().getCdeType();
        int cdeVer = bookElement.getMetadata().getVersion();
        String guid = bookElement.getMetadata().getGUID();

        String bookTypeName = null;
        switch (bookElement.getType()) {
        case 0:
            bookTypeName = "mobi7";
            break;
        case 1:
            bookTypeName = "mobi8";
            break;
        case 2:
            bookTypeName = "topaz";
            break;
        case 3:
            bookTypeName = "pdf";
            break;
        case 4:
            bookTypeName = "YJBinary";
            break;
        default:
            LOG.logError(AnnotationSync.invalidBookTypeMessage,
                            new String[] { Integer.toString(bookElement.getType()) }, null);
            break;
        }

        return JournalUtil.createJournaledBook((Context) readerSdk.getContext(), fileName, cleanDisplayTitle, cdeType,
                        cdeVer, guid, bookTypeName);
    }

    /**
     * Unpacks the export's begin and end range, user text, position and state bytes into
     * writeJournal; the action and type come from the caller.
     */
    public static void journalExport(JournalType journalType, JournalAction action, AnnotationExport export) {
        writeJournal(journalType, action, export.begin, export.end, export.userText,
                        export.position, export.state);
    }

    /**
     * Adds one journal entry for the book currently open in the reader, not for a book passed in,
     * so callers must run while the affected book is still current. When the journaling service is
     * missing nothing is written, and details are logged only under debug logging.
     */
    public static void writeJournal(JournalType journalType, JournalAction action, int startPos, int endPos,
                    String text, int pos, final byte[] state) {
        JournalingService journalingService =
                        ((BookletContext)AnnotationSync.readerSdk.getContext()).getService(JournalingService.class);
        if (Log.isDebugEnabled() && journalingService == null) {
            LOG.info("Attempting Journal but service is *null*!");
            LOG.info("**** action: " + action.name() + "  type: " + journalType.name() + "  startPos: " + startPos
                            + "  endPos: " + endPos + "  text: " + text + "  pos: " + pos + "  hasState? "
                            + (state != null));
        }

        if (journalingService != null) {
            JournaledBook journaledBook = createJournaledBook(readerSdk.getCurrentBook());
            if (journaledBook == null) {
                LOG.error("unable to create a Journaled Book.");
                return;
            }

            // Timestamps stay -1 for every type except last page read, which takes the reading
            // session's start and end in milliseconds.
            long startTime = -1;
            long endTime = -1;
            if (journalType == JournalType.LAST_PAGE_READ) {
                startTime = AnnotationSync.readerSdk.getReadingSession().getStartTime().getMillis();
                endTime = AnnotationSync.readerSdk.getReadingSession().getEndDate().getTime();
            }
            journalingService.addJournal(journaledBook,
                            journalingService.createJournal(toKindleJournalType(journalType), action, startPos, endPos,
                                            text, pos, endTime, startTime, state));
        }

    }

    /**
     * Maps the SDK journal type to the journaling library type of the same name by identity
     * comparison; any type outside these six yields null.
     */
    private static com.amazon.kindle.content.journal.JournalType toKindleJournalType(JournalType journalType) {
        com.amazon.kindle.content.journal.JournalType kindleJournalType = null;
        if (journalType == JournalType.POPULAR_HIGHLIGHT) {
            kindleJournalType = com.amazon.kindle.content.journal.JournalType.POPULAR_HIGHLIGHT;
        } else if (journalType == JournalType.BOOKMARK) {
            kindleJournalType = com.amazon.kindle.content.journal.JournalType.BOOKMARK;
        } else if (journalType == JournalType.HANDWRITING) {
            kindleJournalType = com.amazon.kindle.content.journal.JournalType.HANDWRITING;
        } else if (journalType == JournalType.NOTE) {
            kindleJournalType = com.amazon.kindle.content.journal.JournalType.NOTE;
        } else if (journalType == JournalType.LAST_PAGE_READ) {
            kindleJournalType = com.amazon.kindle.content.journal.JournalType.LAST_PAGE_READ;
        } else if (journalType == JournalType.HIGHLIGHT) {
            kindleJournalType = com.amazon.kindle.content.journal.JournalType.HIGHLIGHT;
        }
        return kindleJournalType;
    }

    /**
     * Only annotations whose shouldJournal is true produce entries; the three annotation callbacks
     * differ only in the recorded action: ADD, UPDATE or DELETE.
     */
    @Override
    public void onAnnotationAdded(Annotation annotation) {
        if (annotation.shouldJournal()) {
            journalExport(annotation.getJournalType(), JournalAction.ADD, annotation.toExport());
        }

    }

    @Override
    public void onAnnotationUpdated(Annotation annotation) {
        if (annotation.shouldJournal()) {
            journalExport(annotation.getJournalType(), JournalAction.UPDATE, annotation.toExport());
        }
    }

    @Override
    public void onAnnotationRemoved(Annotation annotation) {
        if (annotation.shouldJournal()) {
            journalExport(annotation.getJournalType(), JournalAction.DELETE, annotation.toExport());
        }
    }

    /**
     * Identifies the plugin by its fully qualified class name.
     */
    public String getName() {
        return getClass().getName();
    }

    /**
     * Stores the SDK in the static field, then registers this object under three handler roles;
     * unregisterHandlers removes the same three, so the two lists must be changed together.
     */
    protected void initialize(ReaderSDK readerSDK) throws BookException {
        AnnotationSync.readerSdk = readerSDK;
        readerSDK.getEventRegistry().register((EventHandler)this);
        readerSDK.getEventRegistry().register((ContentUpdateEventHandler)this);
        readerSDK.getEventRegistry().register((ContentDependencyUpdateStatusProvider)this);
    }

    protected void unregisterHandlers() {
        readerSdk.getEventRegistry().unregister((EventHandler)this);
        readerSdk.getEventRegistry().unregister((ContentUpdateEventHandler)this);
        readerSdk.getEventRegistry().unregister((ContentDependencyUpdateStatusProvider)this);
    }

    /**
     * No work is done when the content SDK attaches or the plugin stops; the journaling happens in
     * the registered event callbacks.
     */
    protected void onContentSdkAttached(ReaderContentSDK contentSdk) throws BookException {
    }

    protected void onStop() {
    }

    /**
     * Journals the last page read as an ADD when the book has one that wants journaling, then
     * starts an asynchronous upload. While a silent update runs the upload is left to runSync,
     * which uploads synchronously before the sidecar download.
     */
    @Override
    public void onBookClosed(final Book book) {
        LastPageRead lpr = null;
        lpr = book.getLastPageRead();

        if (lpr != null) {
            if (lpr.shouldJournal()) {
                journalExport(JournalType.LAST_PAGE_READ, JournalAction.ADD, lpr.toExport());
            }
        }
        if (isSilentUpdateInProgress(book)) {
            if (Log.isDebugEnabled()) {
                LOG.logInfo(saveStateLogMessage, new String[] { book.getMetadata().getCdeKey(), book.getMetadata().getCdeType() },
                                "Silent update of book in progress");
            }
            LOG.info("Silent update of book in progress");
            return;
        }
        uploadJournals(false);
    }

    /**
     * Returns false when the sync service is unavailable. With sync false the upload is only
     * started and true comes back without its outcome; with sync true the call blocks and its
     * result is returned, which runSync uses to choose the upload-failed status.
     */
    private boolean uploadJournals(boolean sync) {
        WhisperSyncV1 whisperSync = (WhisperSyncV1)readerSdk.getService(WhisperSyncV1.class);
        if (whisperSync == null) {
            LOG.error("Unable to get WhisperSyncV1 service, Journal not uploaded.");
            return false;
        }

        if (!sync) {
            whisperSync.uploadJournalsAsync();
            return true;
        }

        boolean successful = whisperSync.uploadJournalsSync();
        if (!successful) {
            LOG.error("Synchronous journal upload failed.");
        }
        return successful;
    }

    /**
     * Answers the update framework's poll for one book by checking, in order: a recorded failure,
     * the book being open, a running sync, a pending sync, a downloaded annotation file, and
     * whether annotations are expected. A failure is reported even while the book is open, and a
     * synced status is not returned directly but falls through to the file and expectation checks.
     */
    @Override
    public UpdateState resolveContentUpdateState(ContentUpdateAttributes attributes) {
        final String cdeKey = attributes.getCdeKey();
        final String cdeType = attributes.getCdeType();
        UpdateState updateState = getSyncUpdateState(cdeKey, cdeType);
        // Only failed states, including the upload-failed variant, return early; WAIT and READY
        // from the status map are worked out again by the checks below.
        if (updateState != null && updateState.isFailed()) {
            if (Log.isDebugEnabled()) {
                LOG.logInfo(contentUpdateLogMessage, new String[] { cdeKey, cdeType, "failed" }, "JournalSyncFailed");
            }
            LOG.error("JournalSyncFailed");
            return updateState;
        }

        // An open book always yields WAIT at this point, so the update does not proceed while it
        // is being read.
        if (isBookOpen(cdeKey, cdeType)) {
            if (Log.isDebugEnabled()) {
                LOG.logInfo(contentUpdateLogMessage, new String[] { cdeKey, cdeType, "wait" }, "BookCurrentlyOpen");
            }
            LOG.info("waiting for content update BookCurrentlyOpen");
            return UpdateState.WAIT;
        }

        if (isSyncInProgress(cdeKey, cdeType)) {
            if (Log.isDebugEnabled()) {
                LOG.logInfo(contentUpdateLogMessage, new String[] { cdeKey, cdeType, "wait" }, "JournalSyncInProgress");
            }
            LOG.info("JournalSyncInProgress");
            return UpdateState.WAIT;
        }

        // A pending status is set when there was no wireless connection or the assets were not yet
        // complete. Polling here retries the sync once wireless is connected and still answers
        // WAIT, because startSync only sets the in-progress status and hands the work to the
        // thread pool.
        if (isSyncPending(cdeKey, cdeType)) {
            // start sync
            if (WirelessUtil.isWirelessConnected()) {
                startSync(cdeKey, cdeType);
            }
            if (Log.isDebugEnabled()) {
                LOG.logInfo(contentUpdateLogMessage, new String[] { cdeKey, cdeType, "wait" }, "JournalSyncPending");
            }
            LOG.info("JournalSyncPending");
            return UpdateState.WAIT;
        }

        // Check if the annotation file has been downloaded
        String key = ToDoHandlerHelper.getKey(cdeKey, cdeType);
        // The expected file name is built from the download's destination path with the han
        // extension; with no download state the path is null.
        DownloadStateObject dso = (DownloadStateObject)StateManagerImpl.getInstance().getDownloadState(key);
        String annotationDownloadPath = dso == null ? null : FileNameGenerator.getFileName(dso.getDestinationPath(), annotationFileExtension);
        if (FileUtils.fileExists(annotationDownloadPath)) {
            if (Log.isDebugEnabled()) {
                LOG.logInfo(contentUpdateLogMessage, new String[] { cdeKey, cdeType, "ready" },
                        "Annotation journal file downloaded and present in updates folder.");
            }
            LOG.info("Annotation journal file downloaded and present in updates folder.");
            return UpdateState.READY;
        }

        // With no download state, or no annotation expected, there is nothing to wait for, so the
        // update may proceed.
        if (dso == null || !dso.isAnnotationExpected()) {
            if (Log.isDebugEnabled()) {
                LOG.logInfo(contentUpdateLogMessage,
                                new String[] { cdeKey, cdeType, "ready" },
                                "Annotation journal not expected for this book.");
            }
            LOG.info("Annotation journal not expected for this book.");
            return UpdateState.READY;
        }

        // Should never be here
        if (Log.isDebugEnabled()) {
            LOG.logInfo(contentUpdateLogMessage, new String[] { cdeKey, cdeType, "failed" }, "We should never reach here.");
        }
        LOG.error("We should never reach here.");

        // Reached when annotations are expected, no file exists, the book is closed and the status
        // is absent or synced; for example a synced status whose sidecar file is missing ends here
        // as FAILED.
        return UpdateState.FAILED;
    }

    /**
     * Removes the entry whether or not the update succeeded, so a later update of the same book
     * starts with no status, and any recorded failure is dropped.
     */
    @Override
    public void onContentUpdateFinished(String cdeKey, String cdeType, boolean isSuccessful) {
        final String key = ToDoHandlerHelper.getKey(cdeKey, cdeType);
        syncStatusByKey.remove(key);
    }

    /**
     * Starts the annotation journal sync for a book whose silent update is in progress.
     * Without a wireless connection the sync is only marked as pending.
     */
    public void syncAnnotations(final Book book, final boolean isForegroundUpdate) {
        // Books outside a silent update are never synced here.
        if (!isSilentUpdateInProgress(book)) {
            return;
        }

        final String cdeKey = book.getMetadata().getCdeKey();
        final String cdeType = book.getMetadata().getCdeType();
        final String key = ToDoHandlerHelper.getKey(cdeKey, cdeType);
        DownloadStateObject dso = (DownloadStateObject)StateManagerImpl.getInstance().getDownloadState(key);
        if (dso != null) {
            // Marks the download state as sync-requested even when the sync only goes pending
            // below.
            dso.setSyncRequested(true);
        }
        if (!WirelessUtil.isWirelessConnected()) {
            if (Log.isDebugEnabled()) {
                LOG.logInfo(markPendingLogMessage, new String[] { cdeKey, cdeType }, "Not connected to wireless");
            }
            // A pending status makes the next resolveContentUpdateState poll start the sync once
            // wireless is connected.
            setSyncStatus(key, STATUS_PENDING);
            return;
        }

        startSync(cdeKey, cdeType);
    }

    /**
     * Sets in-progress before submitting, so polls answer WAIT at once and a second call for the
     * same book returns early.
     */
    private void startSync(final String cdeKey, final String cdeType) {
        if (isSyncInProgress(cdeKey, cdeType)) {
            return;
        }

        setSyncStatus(ToDoHandlerHelper.getKey(cdeKey, cdeType), STATUS_IN_PROGRESS);

        ThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                runSync(cdeKey, cdeType);
            }
        }, "UploadAndDownloadJournalsSync");
    }

    /**
     * Synchronized on this instance, so pool tasks for different books run one after another. The
     * steps are a synchronous upload, an asset completion check, the pause and the sidecar
     * download; each failing step writes its own status and stops.
     */
    private synchronized void runSync(String cdeKey, String cdeType) {
        final String key = ToDoHandlerHelper.getKey(cdeKey, cdeType);

        if (!uploadJournals(true)) {
            LOG.error("Journal upload failed. Mark sync status as failed.");
            setSyncStatus(key, STATUS_UPLOAD_FAILED);
            return;
        }

        if (!isAssetDownloadComplete(cdeKey, cdeType)) {
            if (Log.isDebugEnabled()) {
                LOG.logInfo(markPendingLogMessage, new String[] { cdeKey, cdeType }, "Update required assets download not completely");
            }
            // Going pending lets a later poll restart the whole sync once assets complete, which
            // repeats the upload.
            setSyncStatus(key, STATUS_PENDING);
            return;
        }

        try {
            // An interrupt is only logged and the download still proceeds without the full pause.
            Thread.sleep(downloadWaitMillis);
        }
        catch (InterruptedException ie) {
            LOG.warning("Could not wait before starting annotation download");
        }
        if (!downloadAnnotationSidecar(cdeKey, cdeType)) {
            LOG.error("Journal download failed. Mark sync status as failed.");
            setSyncStatus(key, STATUS_DOWNLOAD_FAILED);
            return;
        }
        LOG.info("Journal sync success.");
        setSyncStatus(key, STATUS_SYNCED);
        // After success the asset status listener is cleared.
        DownloadStateObject dso = (DownloadStateObject)StateManagerImpl.getInstance().getDownloadState(key);
        dso.getAssetStatus().setListener(null);
    }

    /**
     * Returns true without downloading when no annotation is expected, so runSync records synced.
     * Otherwise downloads using the stored download info and profile id, with the destination path
     * passed as both path arguments.
     */
    private boolean downloadAnnotationSidecar(final String cdeKey, final String cdeType) {
        TransferService transferService = (TransferService)readerSdk.getService(TransferService.class);
        ApplicationRegistry applicationRegistry = (ApplicationRegistry)readerSdk.getService(ApplicationRegistry.class);
        String key = ToDoHandlerHelper.getKey(cdeKey, cdeType);
        DownloadStateObject dso = (DownloadStateObject)(StateManagerImpl.getInstance().getDownloadState(key));
        if (!dso.isAnnotationExpected()) {
            return true;
        }

        String destinationPath = dso.getDestinationPath();
        String profileId = dso.getProfileId();
        if (Log.isDebugEnabled()) {
            LOG.logInfo(LoggingConstants.LPR_HEADER_HINT, new String[] { cdeKey, cdeType },
                            "Header hint received indicating existing LPR");
        }
        LOG.info("Header hint received indicating existing LPR");

        SidecarDownloader sidecarDownloader =
                        new SidecarDownloader(AnnotationSync.readerSdk, transferService, applicationRegistry);
        boolean successful = sidecarDownloader.download(destinationPath, destinationPath, dso.getDownloadInfo(), profileId);
        if (!successful) {
            if (Log.isDebugEnabled()) {
                LOG.logInfo(LoggingConstants.FAILURE_EVENT, new String[] { "annotationSidecarDownloadFailed", cdeKey, cdeType },
                                "Failed downloading annotations sidecar");
            }
            LOG.error("Failed downloading annotations sidecar");
            return false;
        }
        return successful;
    }

    /**
     * Reads completion from the asset status of the book's download state, which must be present
     * for the key.
     */
    private boolean isAssetDownloadComplete(final String cdeKey, final String cdeType) {
        final String key = ToDoHandlerHelper.getKey(cdeKey, cdeType);
        DownloadStateObject dso = (DownloadStateObject)(StateManagerImpl.getInstance().getDownloadState(key));
        return dso.getAssetStatus().isComplete();
    }

    /**
     * A silent update is recognized only by a download state with the silent flag; a null book,
     * null metadata or missing state gives false.
     */
    private boolean isSilentUpdateInProgress(Book book) {
        if (book != null && book.getMetadata() != null) {
            final String key = ToDoHandlerHelper.getKey(book.getMetadata().getCdeKey(), book.getMetadata().getCdeType());
            DownloadStateObject dso = (DownloadStateObject)StateManagerImpl.getInstance().getDownloadState(key);
            return dso != null && dso.isSilentUpdate();
        }
        return false;
    }

    /**
     * Matches the reader's current book on both cdeKey and cdeType; cdeKey must be non-null
     * because equals is called on it.
     */
    private boolean isBookOpen(String cdeKey, String cdeType) {
        Book book = AnnotationSync.readerSdk.getCurrentBook();
        return book != null && book.getMetadata() != null && cdeKey.equals(book.getMetadata().getCdeKey())
               && cdeType.equals(book.getMetadata().getCdeType());
    }

    /**
     * A missing entry reads as not pending; isSyncInProgress below follows the same pattern.
     */
    private boolean isSyncPending(String cdeKey, String cdeType) {
        String key = ToDoHandlerHelper.getKey(cdeKey, cdeType);
        return syncStatusByKey.get(key) != null && ((Integer)syncStatusByKey.get(key)).intValue() == STATUS_PENDING;
    }

    private boolean isSyncInProgress(String cdeKey, String cdeType) {
        String key = ToDoHandlerHelper.getKey(cdeKey, cdeType);
        return syncStatusByKey.get(key) != null
               && ((Integer)syncStatusByKey.get(key)).intValue() == STATUS_IN_PROGRESS;
    }

    private boolean hasSyncFailed(String cdeKey, String cdeType) {
        String key = ToDoHandlerHelper.getKey(cdeKey, cdeType);
        return syncStatusByKey.get(key) != null && isFailedStatus(((Integer)syncStatusByKey.get(key)).intValue());
    }

    /**
     * Upload and download failures both count as failed; pending, in progress and synced do not.
     */
    private boolean isFailedStatus(int status) {
        switch (status) {
        case STATUS_DOWNLOAD_FAILED:
        case STATUS_UPLOAD_FAILED:
            return true;
        default:
            return false;
        }
    }

    /**
     * Returns null when no status exists. Pending and in progress become WAIT, synced becomes
     * READY, an upload failure gets its own failed state so callers can tell it apart, and a
     * download failure or any unknown code becomes FAILED.
     */
    private UpdateState getSyncUpdateState(String cdeKey, String cdeType) {
        String key = ToDoHandlerHelper.getKey(cdeKey, cdeType);
        if (syncStatusByKey.get(key) == null) {
            return null;
        }

        switch (((Integer)syncStatusByKey.get(key)).intValue()) {
        case STATUS_PENDING:
        case STATUS_IN_PROGRESS:
            return UpdateState.WAIT;
        case STATUS_DOWNLOAD_FAILED:
            return UpdateState.FAILED;
        case STATUS_SYNCED:
            return UpdateState.READY;
        case STATUS_UPLOAD_FAILED:
            return UpdateState.FAILED_ANNOTATION_UPLOAD_ERROR;
        default:
            return UpdateState.FAILED;
        }
    }

    /**
     * Replaces any earlier status for the key, so the map holds only the latest one per book.
     */
    private void setSyncStatus(String key, int status) {
        syncStatusByKey.put(key, new Integer(status));
    }

    /**
     * Entry point for update notifications; the cast requires the framework to deliver Book
     * instances here.
     */
    @Override
    public void onBookUpdated(IBook book, boolean isForegroundUpdate) {
        syncAnnotations((Book)book, isForegroundUpdate);
    }
}
