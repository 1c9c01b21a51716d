/*
 * Handles pushed messages whose Base64 JSON payload names a book by cdeKey, cdeType and guid, and
 * downloads the matching compressed sidecar through the TransferService. handleToDo decodes each
 * message into the shared message, payload and stateKey fields. It then chooses from the book's
 * download state and LPU version: download now, wait for the book's catalog location first, or
 * register a LanguageLayerDownloadHandler that requests the sidecar once the book download
 * completes. startTransfer builds the request with merged headers. A DownloadTransferListener
 * decompresses the finished file, posts a SIDECAR_UPDATED event and records metrics. Payload and
 * stateKey are overwritten per message, so both nested handlers snapshot them when created.
 */
package com.amazon.ebook.reader.languagelayer.todo;

import com.amazon.ebook.booklet.reader.impl.todo.ContentUpdateFileUtils;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.ItemPayloadAttributes;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.handler.ContentToDoHandler;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateMachine;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.URLBuilder;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.WordWiseImpl;
import com.amazon.ebook.reader.languagelayer.util.GzipDecompressor;
import com.amazon.ebook.reader.languagelayer.util.LanguageLayerUtil;
import com.amazon.ebook.reader.languagelayer.util.WordWiseMetrics;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.Base64;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.reader.LanguageLayer;
import com.amazon.kindle.reader.ResourceUpdatedHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferDownloadRequestDesc;
import com.amazon.kindle.restricted.net.transfer.TransferListener;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.webservices.messaging.Message;
import com.amazon.kindle.restricted.webservices.messaging.S2DMClient;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * This class is used to handle Language Layer ToDo messages. It downloads the
 * sidecar associated with the book named in the ToDo item. It also handles the
 * case when the book download is still in progress.
 */
public class LanguageLayerToDoHandler implements S2DMClient {

    private ToDo toDoService;

    /**
     * Holds the message most recently passed to handleToDo; the failure and success logs in
     * startTransfer and in the transfer listener read its id and topic.
     */
    private Message message = null;

    private ReaderSDK readerSDK;

    /**
     * Keeps the transfer returned by the latest submitDownload call; startTransfer treats null or
     * a nonzero error code as failure.
     */
    private Transfer transfer;

    private TransferService transferService;
    /**
     * Static, so every instance shares one catalog service and each new constructor call replaces
     * it.
     */
    private static CatalogService catalogService;

    private URLBuilder urlBuilder;

    /**
     * May be null when the reader SDK offers no LanguageLayer; a successful download then logs an
     * error instead of posting the update event.
     */
    private final LanguageLayer languageLayer;

    /**
     * Set only when the language layer is a LanguageLayerImpl; every metrics call in the listener
     * checks it for null first.
     */
    private WordWiseMetrics wordWiseMetrics;
    /**
     * Written when a transfer reports status 3 and read at status 8 to compute the download time;
     * when still null, success is recorded without a duration.
     */
    private Long transferStartTime;

    /**
     * In this code it serves only as the transfer priority value 1000, for enqueueSidecarDownload
     * and for requestDownload on an existing book.
     */
    private static final int RETRY_DELAY_MS = 1000;
    private static final int ZERO_VALUE = 0;

    private static final String APP_ID = "KINDLEAPP:YOUR_APP_ID";

    /**
     * Constants used to retrieve data associated with message.
     */
    private static final String CDE_KEY = "cdeKey";
    private static final String KEY_URL = "url";
    private static final String GUID_KEY = "guid";
    private static final String CDE_TYPE_KEY = "cdeType";
    private static final String TEXT_KEY = "#text";
    private static final String LANGUAGE_KEY = "language";
    /**
     * Used by getLanguage as the default when the payload carries no language.
     */
    private static final String ENGLISH_LANGUAGE = Locale.ENGLISH.getLanguage();

    private static final String DUPLICATE_REQUEST_KEY = "duplicateRequest";
    private static final String HEADERS_KEY = "headers";

    /**
     * The parsed JSON of the current message; getLanguage, requestDownload, enqueueSidecarDownload
     * and startTransfer all read it, so it must be set before any of them runs.
     */
    private JSONObject payload = null;

    /**
     * Built from cdeKey and cdeType, it identifies the book's download state in the state manager.
     */
    private String stateKey;

    /**
     * With these values waitForCatalogLocation makes five attempts, sleeping 0, 1000, 2000, 3000
     * and 4000 ms before them, for 10000 ms of sleep in all.
     */
    private static final int MAX_WAIT_MS = 5000;
    private static final int RETRY_STEP_MS = 1000;

    private final StateManager stateManager = StateManagerImpl.getInstance();

    private static final Log LOG = Log.getLogger("KLL:LanguageLayerToDoHandler");

    private static final LogMessage successLog = new LogMessage("HandleLanguageLayerToDo",
            new String [] { "status", "id", "topic", "cdeKey" });

    private static final LogMessage failureLog = new LogMessage("HandleLanguageLayerToDoFailed",
            new String [] { "reason", "id", "topic", "cdeKey", "responseCode" });


    private static final LogMessage resourceUpdateLog = new LogMessage("LanguageLayerPostResourceUpdate",
            new String [] { "asin", "guid" });

    /*
     * Constants for LogMessages
     */
    private static final LogMessage nullItemLog = new LogMessage("NullItem", null);

    private static final LogMessage urlLog = new LogMessage("urlString", new String [] { "url" });

    /**
     * Constructor
     *
     * @param serviceAccessor
     *            Instance of {@code ServiceAccessor}
     */
    public LanguageLayerToDoHandler(final ServiceAccessor serviceAccessor) {
        toDoService = (ToDo) serviceAccessor.getService(ToDo.class);
        if (toDoService == null) {
            LOG.logError(Log.GENERIC_ERROR, new String[] { "toDoNotLoaded" }, "ToDo not loaded");
            throw new RuntimeException("ToDo not loaded");
        }

        transferService = (TransferService) serviceAccessor.getService(TransferService.class);
        if (transferService == null) {
            LOG.logError(Log.GENERIC_ERROR, new String[] { "transferServiceNotLoaded" }, "TransferService not loaded");
            throw new RuntimeException("TransferService not loaded");
        }

        readerSDK = (ReaderSDK) serviceAccessor.getService(ReaderSDK.class);
        if (readerSDK == null) {
            LOG.logError(Log.GENERIC_ERROR, new String[] { "readerSDKNotLoaded" }, "ReaderSDK not loaded");
            throw new RuntimeException("ReaderSDK not loaded");
        }

        catalogService = (CatalogService)serviceAccessor.getService(CatalogService.class);
        if (catalogService == null) {
            LOG.logError(Log.GENERIC_ERROR, new String[] { "catalogServiceNotLoaded" }, "CatalogService not loaded");
            throw new RuntimeException("CatalogService not loaded");
        }

        final SystemServices systemServices = (SystemServices) serviceAccessor.getService(SystemServices.class);
        urlBuilder = systemServices.getURLBuilder();
        if (urlBuilder == null) {
            LOG.logError(Log.GENERIC_ERROR, new String[] { "urlBuilderNotLoaded" }, "URLBuilder not loaded");
            throw new RuntimeException("URLBuilder not loaded");
        }

        // Unlike the required services, the language layer comes from the reader SDK and is
        // optional: no exception is thrown when it is absent.
        languageLayer = (LanguageLayer) readerSDK.getService(LanguageLayer.class);

        if (languageLayer != null && languageLayer instanceof LanguageLayerImpl) {
            wordWiseMetrics = ((WordWiseImpl) languageLayer).getWordWiseMetrics();
            }
    }

    /**
     * Handle the ToDo item received.
     *
     * If a download state already exists for this book, request the sidecar once the
     * book content is present on device, or register a handler when the book download
     * is still in progress.
     *
     * If no download state exists, wait for the book's CatalogEntry and start the
     * sidecar download, unless the LPU state is unknown or the LPU is still pending.
     */
    public synchronized void handleToDo(final Message message) {
        // The catch-all below logs and drops any failure, such as bad Base64, JSON that is not an
        // object, or fields that are not strings. Because the method is synchronized, the shared
        // message, payload and stateKey fields belong to one message at a time.
        try {
            if (message == null) {
                LOG.logError(nullItemLog, null, "Null ToDo item");
                return;
            }
            this.message = message;

            // get the information from payload
            final String jsonString = new String(Base64.decode(this.message.getPayload()), "UTF-8");
            // The payload is Base64 of UTF-8 JSON; an empty decoded string ends handling before
            // any parsing.
            if (StringUtil.isEmpty(jsonString)) {
                LOG.logError(failureLog, new String [] { "decodeFailed", message.getId(), message.getTopic(), null, null},
                        "errorDecodingPayload");
                return;
            }

            final JSONValue obj = new JSONValue();
            payload = (JSONObject) obj.parse(jsonString);
            final String cdeKey = (String) payload.get(CDE_KEY);
            final String cdeType = (String) payload.get(CDE_TYPE_KEY);
            final String guid = (String) payload.get(GUID_KEY);
            // guid may be absent; only cdeKey and cdeType are required, since together they form
            // the state key.
            if (StringUtil.isEmpty(cdeKey) || StringUtil.isEmpty(cdeType)) {
                LOG.logError(failureLog, new String [] { "nullCDEInfo", message.getId(), message.getTopic(), null, null},
                        "nullCDEInfo");
                return;
            }

            stateKey = ToDoHandlerHelper.getStateKey(cdeKey, cdeType);
            final DownloadStateObject existingState = (DownloadStateObject) stateManager.getStateObject(stateKey);
            final CatalogEntry bookCatalogEntry = ContentToDoHandler.findCatalogEntry(cdeKey, new String[] { cdeType },
                    null, false, false, catalogService);

            // bookVersion stays null when the book has no catalog entry; the UNKNOWN branch is
            // then skipped and handling falls through to the download-state checks.
            ContentUpdateFileUtils.LPUBookVersionEnum bookVersion = null;
            if (bookCatalogEntry != null) {
                bookVersion = ContentUpdateFileUtils.getBookVersion(bookCatalogEntry.getLocation(), guid);
            }

            // Cases in order: a known entry with unknown version is only logged; no state with a
            // pending LPU is logged and left; no state otherwise waits for the location and
            // downloads; an existing state is handled in the last branch.
            if (ContentUpdateFileUtils.LPUBookVersionEnum.UNKNOWN == bookVersion) {
                // version info not found
                if (Log.isDebugEnabled()) {
                    LOG.logDebug(successLog, new String [] { "unknownLpuState", message.getId(),
                            message.getTopic(), cdeKey }, null);
                }
                LOG.info("unknownLpuState");
            } else if (existingState == null) {
                if (ContentUpdateFileUtils.LPUBookVersionEnum.LPU_PENDING == bookVersion) {
                    LOG.logInfo(successLog, new String [] { "waitForLpu", message.getId(),
                            message.getTopic(), cdeKey }, null);
                } else {
                    // Wait for the book catalog entry to show up
                    final String bookLocation = waitForCatalogLocation(cdeKey, cdeType, guid);
                    // Initiate a download for sidecar here
                    final String sidecarPath = LanguageLayerUtil.getSidecarFilePath(SidecarFileUtil.
                            getSidecarDirectory(new File(bookLocation)), cdeKey, getLanguage(), true);
                    // The path built above passes true, the flag the listener uses for the
                    // compressed file name; the listener derives that same name again and inflates
                    // it beside itself.
                    enqueueSidecarDownload(bookLocation, sidecarPath);
                }
            } else {
                // A content update whose LPU is still pending is downloaded as a new book. It goes
                // into the LPU sidecar directory, using the state's own priority and transfer
                // properties.
                if (existingState.isContentUpdate()
                        && ContentUpdateFileUtils.LPUBookVersionEnum.LPU_PENDING == bookVersion) {
                    requestDownload(true);
                    return;
                }
                // A finished book needs its content file on disk, because requestDownload(false)
                // puts the sidecar into the sidecar directory derived from that content path.
                if (DownloadStateEnum.COMPLETE.equals(existingState.getState())) {
                    // verify if the content is available on disk or not
                    final String curContentPath = existingState.getContentPath();
                    if (StringUtil.isEmpty(curContentPath)) {
                        LOG.warning("Content path is empty for stateKey: " + stateKey);
                        return;
                    }
                    if (!FileUtils.fileExists(curContentPath)) {
                        // Content is not found on disk
                        LOG.warning("Content is not present on device for stateKey: " + stateKey);
                        return;
                    }
                    // request the sidecar for the downloaded book
                    requestDownload(false);

                } else if (DownloadStateMachine.FINAL_STATES.contains(existingState.getState())) {
                    LOG.warning("State is FINAL, so do nothing");
                } else {
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Book download is in progress: " + cdeKey +
                                ". Enqueue sidecar download request as well");
                    }
                    // The book is still downloading. The registered handler snapshots this
                    // message's payload and stateKey now, and requests the sidecar when that state
                    // reaches COMPLETE.
                    stateManager.addDownloadStateChangeHandler(new LanguageLayerDownloadHandler());
                }
            }
        } catch (final Exception e) {
            LOG.error("Found exception", e);
        }
    }

    // If language is not available, default to English
    private String getLanguage() {
        // Reads the shared payload, so it must run while the intended message is current; the
        // transfer listener calls it once, at construction, to pin its language.
        String language = (String) payload.get(LANGUAGE_KEY);
        if (StringUtil.isEmpty(language)) {
            language = ENGLISH_LANGUAGE;
        }
        return language;
    }

    // Retry upto 5s to see if there is a final catalog entry
    private String waitForCatalogLocation(final String cdeKey, final String cdeType, final String guid) {
        String bookPath = null;
        // An interrupt during the sleep is swallowed, which clears the interrupt flag and moves
        // straight to the lookup.
        for (int waitTime = 0; waitTime < MAX_WAIT_MS; waitTime += RETRY_STEP_MS) {
            try { Thread.sleep(waitTime); } catch (final InterruptedException ex) {}
            final CatalogEntry catalogEntry = CatalogEntryFactory.getCatalogEntry(catalogService,
                    cdeKey, new String[] { cdeType }, guid, false, true);
            if (catalogEntry != null) {
                bookPath = catalogEntry.getLocation();
            }
            // A catalog entry with an empty location counts as not yet available and triggers
            // another attempt.
            if (StringUtil.isNotEmpty(bookPath)) {
                return bookPath;
            }
            if (Log.isDebugEnabled()) {
                LOG.debug("No final entry in CC for ToDo " + cdeKey + ", retrying in "
                        + (waitTime + RETRY_STEP_MS));
            }
        }
        // Returned when all five attempts found no non-empty location.
        return null;
    }

    /**
     * Requires a state object for the current stateKey; handleToDo and
     * LanguageLayerDownloadHandler call it only when one exists. Returns false without a transfer
     * when the book is not new and has no content path.
     */
    private boolean requestDownload(final boolean isNewBook) {
        final String urlString = (String) payload.get(KEY_URL);
        final String guid = (String) payload.get(GUID_KEY);

        final DownloadStateObject existingState = (DownloadStateObject) stateManager.getStateObject(stateKey);
        // The payload URL is added to the state's URL list only when it is not already there, so
        // repeated messages for the same sidecar don't duplicate it.
        if (urlString != null && !existingState.getUrls().contains(urlString)) {
            existingState.addUrl(urlString);
        }
        // For example, an existing book downloads at priority 1000, while a new book uses the
        // priority stored in its state.
        int notificationPriority = RETRY_DELAY_MS;
        if (isNewBook) {
            notificationPriority = existingState.getPriority();
        }

        final ItemPayloadAttributes payLoadAttributes = existingState.getPayloadAttributes();
        final String contentPath = existingState.getContentPath();
        // A new book needs no content path, because its sidecar directory is derived from ASIN and
        // type through the LPU helper.
        if (StringUtil.isNotEmpty(contentPath) || isNewBook) {
            // The ASIN and type come from the state's payload attributes here, not from the
            // message payload.
            final String asin = payLoadAttributes.getKey();
            final String cdeType = payLoadAttributes.getType();
            final String sidecarDir = isNewBook ?
                    ContentUpdateFileUtils.getLPUSidecarDirectory(asin, cdeType) :
                            SidecarFileUtil.getSidecarDirectory(new File(contentPath));
                    return startTransfer(urlString, asin, cdeType, guid, contentPath,
                            LanguageLayerUtil.getSidecarFilePath(sidecarDir, asin, getLanguage(), true),
                            stateKey, notificationPriority, isNewBook);
        }

        return false;
    }

    /**
     * Starts the sidecar download for a book that has no download state yet.
     */
    private boolean enqueueSidecarDownload(final String bookPath, final String sidecarDestPath) {
        // No state exists yet, so the type and state key passed on are null, the priority is 1000
        // and the book counts as not new; the listener then finds the sidecar directory from
        // bookPath.
        final String asin = (String) payload.get(CDE_KEY);
        final String guid = (String) payload.get(GUID_KEY);
        return startTransfer((String) payload.get(KEY_URL), asin, null, guid, bookPath,
                sidecarDestPath, null, RETRY_DELAY_MS, false);
    }

    /**
     * This method is used to initiate Transfer for download. The transfer status listener will
     * handle the status/result.
     *
     * @param url
     *            url of the sidecar
     * @param asin
     *            ASIN of the content
     * @param cdeType
     *            of the content
     * @param guid
     *            guid of the content
     * @param bookPath
     *            location of the book
     * @param localPath
     *            destination of the downloaded sidecar
     * @return true on success and false on failure
     */

    private synchronized boolean startTransfer(final String url, final String asin,
            final String cdeType, final String guid, final String bookPath,
            final String localPath, final String stateKey, final int priority,
            final boolean isNewBook) {
        // need to append default parameters
        final String urlString = urlBuilder.appendGlobalParamsToUrl(url);
        if (Log.isDebugEnabled()) {
            LOG.logDebug(urlLog, new String [] { urlString }, "URL after appending GlobalParameters");
        }

        // An empty destination returns false before any headers are built or a transfer is
        // submitted; the URL has already been extended at this point.
        if (StringUtil.isEmpty(localPath)) {
            LOG.error("Sidecar path is empty for asin");
            return false;
        }

        // Header precedence, lowest to highest: the URL builder's headers, then headers parsed
        // from the payload, then the fixed app ID, since each later put overwrites the same key.
        Map headers = urlBuilder.getAllAmazonHeaders();
        if (headers == null) {
            LOG.warning("Expected non-null Amazon headers");
            headers = new HashMap();
        }
        final Map payloadHeaders = ContentToDoHandler.parseHeaders((String) payload.get(HEADERS_KEY));
        if (payloadHeaders != null) {
            headers.putAll(payloadHeaders);
        }
        headers.put("x-kn-appID", APP_ID);

        List transferProperties = null;
        // Looked up with the stateKey field, not the parameter, which enqueueSidecarDownload
        // passes as null; transfer properties carry over only for a new book.
        final DownloadStateObject stateObject = (DownloadStateObject) stateManager.getStateObject(this.stateKey);
        if (stateObject != null && isNewBook) {
            transferProperties = stateObject.getPayloadAttributes().getTransferProperties();
        }

        // The listener receives the ASIN, type, guid, book path and new-book flag now, because its
        // status callbacks arrive later and must rebuild the same sidecar directory.
        final TransferDownloadRequestDesc requestDesc = new TransferDownloadRequestDesc(
                urlString, "tokenAuth", localPath, priority,
                stateKey, headers, transferProperties, url, null,
                ZERO_VALUE, new DownloadTransferListener(transferService,
                        asin, cdeType, guid, bookPath, isNewBook));
        final ProfileManager profileManager = ProfileManager.getInstance();
        requestDesc.setProfileId(profileManager.getCurrentProfileId());

        // A null transfer or a nonzero error code at submission returns false; otherwise true
        // means only that the transfer started, and the listener handles its outcome.
        transfer = transferService.submitDownload(requestDesc);

        if (transfer == null) {
            // transfer failed to initiate
            if (Log.isDebugEnabled()) {
                LOG.logDebug(failureLog, new String [] { "unableToCreateTransfer", message.getId(),
                        message.getTopic(), asin, null } , "Download transfer request failed");
            }
            LOG.error("Download transfer request failed");
            return false;
        }

        if (transfer.getErrorCode() != 0) {
            // transfer initiated with error
            if (Log.isDebugEnabled()) {
                LOG.logDebug(failureLog, new String [] { "transferCreationError", message.getId(),
                        message.getTopic(), asin, Integer.toString(transfer.getErrorCode()) },
                        null);
            }
            LOG.error("transferCreationError");
            return false;
        }

        if (Log.isDebugEnabled()) {
            LOG.logDebug(successLog, new String [] { "downloading", message.getId(), message.getTopic(), asin }, null);
        }
        LOG.info("downloading");
        return true;
    }

    /**
     * Listener for Transfer status changed.
     *
     */
    private class DownloadTransferListener implements TransferListener {
        private final TransferService transferService;
        private final String asin;
        private final String cdeType;
        private final String guid;
        private final String bookPath;
        private final boolean isNewBook;
        /**
         * language and stateKey are copied when the listener is built, because by the time status
         * callbacks arrive the handler's payload and stateKey may belong to a later message.
         */
        private final String language = getLanguage();
        private final String stateKey = LanguageLayerToDoHandler.this.stateKey;

        private DownloadTransferListener(final TransferService transferService,
                final String asin, final String cdeType, final String guid, final String bookPath,
                final boolean isNewBook) {
            this.transferService = transferService;
            this.guid = guid;
            this.asin = asin;
            this.cdeType = cdeType;
            this.bookPath = bookPath;
            this.isNewBook = isNewBook;
        }

        @Override
        public void onStatusChanged(final TransferStatus transferStatus) {
            // For a new book the sidecar is placed in the LPU sidecar directory,
            // otherwise in the sidecar directory of the book
            final String sidecarDirectory = isNewBook ?
            ContentUpdateFileUtils.getLPUSidecarDirectory(asin, cdeType) :
                SidecarFileUtil.getSidecarDirectory(new File(bookPath));

            // Statuses handled: 1000 canceled, 0 and 9 failed, 3 started, 8 succeeded and 6
            // progress; any other value is only logged at debug level.
            switch (transferStatus.getStatus()) {
                case 1000:
                    // canceled
                    if (Log.isDebugEnabled()) {
                        LOG.logDebug(successLog, new String[] { "onProgress", message.getId(), message.getTopic(), asin },
                                "Transfer canceled.");
                    }

                    LOG.info("Transfer canceled.");
                    // Only for a new book is the sidecar directory deleted; for an existing book
                    // it is the book's own sidecar directory and stays.
                    if (isNewBook) {
                        LanguageLayerUtil.deleteDirectory(sidecarDirectory);
                    }
                    break;
                case 0:
                case 9:
                    // failed
                    transferService.onTransferFailed(transferService.getTransfer(transferStatus.getId()));
                    if (Log.isDebugEnabled()) {
                        LOG.logDebug(failureLog, new String [] { transferStatus.getErrorMessage(), message.getId(),
                                                        message.getTopic(), asin, Integer.toString(transferStatus.getResponseCode()) },
                                        "Download transfer failed");
                    }
                    LOG.error("Download transfer failed");
                    if (isNewBook) {
                        LanguageLayerUtil.deleteDirectory(sidecarDirectory);
                    }
                    if (wordWiseMetrics != null) {
                        wordWiseMetrics.recordSidecarDownload(false);
                    }
                    break;

                case 3:
                    // started
                    transferStartTime = new Long(System.currentTimeMillis());
                    break;
                case 8:
                    // successful
                    transferService.onTransferCompleted(transferService.getTransfer(transferStatus.getId()));

                    // The download landed at the compressed path; it is inflated into the same
                    // directory under the uncompressed name, and the event reports that
                    // uncompressed path.
                    final String sidecarGZPath = LanguageLayerUtil.getSidecarFilePath(sidecarDirectory, asin,
                            language, true);
                    final String localPath = LanguageLayerUtil.getSidecarFilePath(sidecarDirectory, asin,
                            language, false);
                    final GzipDecompressor decompressor = new GzipDecompressor(sidecarGZPath, localPath);
                    // decompress runs only when prepare succeeds; a failure of either goes to the
                    // else branch, which cleans up the decompressor's output.
                    if (decompressor.prepare() && decompressor.decompress()) {
                        if (languageLayer == null) {
                            LOG.logError(Log.GENERIC_ERROR, new String [] { "LanguageLayer" },
                                    "Failed to post resource updated event");
                            // Returning here also skips the completion handler and the metrics
                            // below.
                            return;
                        }

                        LOG.logDebug(resourceUpdateLog, new String [] { this.asin, this.guid },
                                "Posting resource update event");

                        // Post ResourceUpdated event
                        languageLayer.postEvent(ResourceUpdatedHandler.ResourceUpdatedEvent.SIDECAR_UPDATED,
                                new HashMap(3) {
                            {
                                put("asin", DownloadTransferListener.this.asin);
                                put("guid", DownloadTransferListener.this.guid);
                                put("path", localPath);
                            }
                        });
                        // Looked up with the listener's own stateKey. For a new book whose state
                        // still exists and has a completion handler, that handler receives the
                        // uncompressed sidecar path.
                        final DownloadStateObject stateObject = (DownloadStateObject) stateManager.getStateObject(stateKey);
                        if (isNewBook && stateObject != null) {
                            if (stateObject.getSidecarDownloadCompleteHandler() != null) {
                                final SidecarDownloadSuccessEvent funcArg =
                                        new SidecarDownloadSuccessEvent(localPath);
                                stateObject.getSidecarDownloadCompleteHandler().onSidecarDownloadComplete(funcArg);
                            }
                        }

                        if (wordWiseMetrics != null) {
                            if (transferStartTime != null) {
                                // The duration is the current time minus the time saved at status
                                // 3, cast to int; a start at t and a finish at t+2500 records 2500
                                // ms.
                                wordWiseMetrics.recordSidecarDownloadTime(true,
                                        (int) (System.currentTimeMillis() - transferStartTime));
                            } else {
                                wordWiseMetrics.recordSidecarDownload(true);
                                LOG.warning("Unable to determine sidecar download start time: transfer id " +
                                        transferStatus.getId());
                            }
                        }
                    } else {
                        if (Log.isDebugEnabled()) {
                            LOG.logDebug(failureLog, new String [] { transferStatus.getErrorMessage(), message.getId(),
                                                        message.getTopic(), asin, Integer.toString(transferStatus.getResponseCode()) },
                                        "Download transfer failed");
                        }
                        LOG.error("Download transfer failed");
                        decompressor.cleanUp();
                        if (isNewBook) {
                            LanguageLayerUtil.deleteDirectory(sidecarDirectory);
                        }
                        if (wordWiseMetrics != null) {
                            wordWiseMetrics.recordSidecarDownload(false);
                        }
                    }
                    break;
                case 6:
                    // progress; codes 2 and 3 mean the device is full
                    if ((transferStatus.getProgressCode() == 2)
                            || (transferStatus.getProgressCode() == 3)) {
                        if (Log.isDebugEnabled()) {
                            LOG.logDebug(successLog, new String [] { "onProgress", message.getId(), message.getTopic(), asin },
                                "Sending device full code to server.");
                        }
                        LOG.error("Sending device full code to server.");
                    }
                    if (wordWiseMetrics != null) {
                        wordWiseMetrics.recordSidecarDownload(false);
                    }
                    break;
                default:
                    if (Log.isDebugEnabled()) {
                        LOG.debug("Status is " + transferStatus.getStatus());
                    }
                    break;
            }
        }
    }

    /**
     * Registered while a book download is in progress; it receives state changes from the state
     * manager and acts only on the stateKey of the message that created it.
     */
    public class LanguageLayerDownloadHandler implements DownloadStateChangeHandler {
        /**
         * Both fields are captured when the handler is built, before later messages can overwrite
         * the outer payload and stateKey.
         */
        private final JSONObject handlerPayload = payload;
        private final String handlerStateKey = stateKey;

        public boolean onDownloadStateChanged(final DownloadStateEnum priorState,
                final DownloadStateEnum currentState, final String stateKeyArg) throws EventInvalidException {
            // Events for other books return false, and so does a handler whose captured payload is
            // null.
            if (handlerPayload == null || !stateKeyArg.equals(handlerStateKey)) {
                return false;
            }

            // The download runs on a thread pool under the outer monitor, so it can't interleave
            // with handleToDo. It restores this handler's payload and stateKey first, because
            // requestDownload reads those fields.
            if (DownloadStateEnum.COMPLETE.equals(currentState)) {
                final ThreadPool threadPool = ThreadPool.getInstance();
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (LanguageLayerToDoHandler.this) {
                            payload = handlerPayload;
                            stateKey = handlerStateKey;
                            requestDownload(false);
                        }
                    }
                }, "HandleToadDownload");
                return true;
            }

            // Other final states return true without a download; all non-final states return
            // false.
            if (DownloadStateMachine.FINAL_STATES.contains(currentState)) {
                return true;
            }

            return false;
        }
    }
}
