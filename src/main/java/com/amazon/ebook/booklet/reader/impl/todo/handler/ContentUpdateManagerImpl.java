/*
 * Silently replaces a book already on the device with a newly downloaded version and carries the
 * reader's state over to the new copy. The constructor looks up the old book in the catalog, backs
 * up selected preferences, writes an .lpu file and registers for book open/close, wireless and
 * household events. startUpdate then starts an UpdateWorker thread. The worker polls the
 * registered dependency providers until the sidecars are ready or a two-minute budget runs out,
 * migrates LPR data, swaps the content through CUContentReplacer and starts a
 * PostDownloadCCUpdater. That updater's onCatalogUpdated or onCatalogUpdateSkipped callback ends
 * in finishUpdate or handleUpdateFailure. Opening the same book, losing wireless or a profile
 * switch interrupts the worker, and the volatile fields updateThread and waitLock pass control
 * between the event threads and the worker.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.impl.RegistryImpl;
import com.amazon.ebook.booklet.reader.impl.lpr.CULprHandler;
import com.amazon.ebook.booklet.reader.impl.status.ContentUpdateStateSaver;
import com.amazon.ebook.booklet.reader.impl.todo.AssetDownloadMetadata;
import com.amazon.ebook.booklet.reader.impl.todo.CUContentRemover;
import com.amazon.ebook.booklet.reader.impl.todo.CUContentReplacer;
import com.amazon.ebook.booklet.reader.impl.todo.ContentTransferStatus;
import com.amazon.ebook.booklet.reader.impl.todo.ContentUpdateFileUtils;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadStateObject;
import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.impl.todo.ItemPayloadAttributes;
import com.amazon.ebook.booklet.reader.impl.todo.LoggingConstants;
import com.amazon.ebook.booklet.reader.impl.todo.PostDownloadCCUpdater;
import com.amazon.ebook.booklet.reader.impl.todo.ReaderTransferStatus;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoMetricsHelper;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.CURestoreStateListener;
import com.amazon.ebook.booklet.reader.sdk.event.ContentUpdateEventHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.Asset;
import com.amazon.ebook.booklet.reader.sdk.todo.AssetTypeEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.ContentUpdateManager;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.apps.util.sidecar.SidecarFileUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.net.ConnectionChangeEvent;
import com.amazon.kindle.net.Wireless;
import com.amazon.kindle.net.WirelessEvent;
import com.amazon.kindle.net.WirelessListener;
import com.amazon.kindle.profile.household.HouseholdEvent;
import com.amazon.kindle.profile.household.HouseholdListener;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.reader.commons.content.ContentDependencyUpdateStatusProvider;
import com.amazon.kindle.reader.commons.content.ContentUpdateAttributes;
import com.amazon.kindle.reader.commons.content.UpdateState;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.todo.ToDo;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One object takes every role the update needs: it is the ContentUpdateManager, the
 * catalog-progress and restore-state listener, and the wireless, household and book open/close
 * handler, so every callback shares the fields below. The raw List and Map fields need the
 * unchecked and rawtypes suppressions.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ContentUpdateManagerImpl implements PostDownloadCCUpdater.CatalogProgressUpdateStatusListener,
        CURestoreStateListener, ContentUpdateManager, WirelessListener, HouseholdListener,
        CloseBookHandler<Book>, OpenBookHandler<Book> {

    // Written by the book open/close handlers and read by the worker through isUpdateBlocked,
    // hence volatile.
    private volatile boolean sameBookOpen = false;
    // Starts true and is overwritten from the live wireless state in initialize, isUpdateBlocked
    // and onWirelessEvent.
    private volatile boolean wirelessConnected = true;
    // Non-null while a worker exists, and startUpdate refuses to create a second one. Interrupts
    // and blocked preconditions set it back to null so a later startUpdate can start a fresh
    // worker.
    private volatile Thread updateThread;
    // Set only by onHouseholdEvent after the update has started and never cleared, so once true
    // every later precondition check fails and failure reporting is skipped.
    private volatile boolean profileSwitched = false;

    // SDK entry point for services, the registry, the open book and the book factory.
    private ReaderSDK readerSdk;
    private ItemPayloadAttributes payloadAttributes;
    private String contentKey;
    private String contentType;
    // Asset bundle given to setAssets. It stays null until then and is passed unchanged to the
    // remover, the replacer and the metrics helpers.
    private List assets;
    // The first asset of type MAIN in the bundle, or null if setAssets has not been called or
    // found none.
    private Asset mainAsset;

    // Catalog location of the book being replaced. It stays null when the catalog has no entry for
    // the key and type.
    private String oldBookPath;
    // The old entry's "guid" property, which is used as the source asset id in every failure and
    // metrics report.
    private String guid;
    // Read from the stored DownloadStateObject each time startUpdate gets past its checks.
    private String newBookPath;
    // Wait handshake with the worker. null means the worker has not waited yet, the first
    // waitForDownload creates the object without waiting, later calls wait on it, and
    // onSidecarDownloadComplete notifies it.
    private Object waitLock;
    // Copy-on-write because sidecar callbacks append to it on another thread while the worker
    // hands it to CUContentReplacer.
    private List sidecarEvents;
    // Process-wide store of download states, which are keyed by stateKey.
    private StateManager stateManager;
    // Key built from contentKey and contentType. It reads the DownloadStateObject and records the
    // final COMPLETED or FAILED state.
    private String stateKey;

    // set once the update has been started
    private boolean updateStarted = false;

    // Service lookup that is passed on to the remover, the replacer, the catalog updaters and the
    // metrics helpers.
    private ServiceAccessor serviceAccessor;
    private CatalogService catalogService;
    private Wireless wireless;
    private HouseholdService householdService;

    private ToDo toDo;

    // ToDo item whose status is reported
    private ToDoItem toDoItem;

    // needed for download metrics
    private Asset asset;
    // Together with asset and downloadId, set by setDownloadInfo and passed to reportDownload. All
    // three are null if setDownloadInfo was never called.
    private TransferStatus transferStatus;
    private String downloadId;

    // set once content replacement or the progress update has failed
    private boolean replaceFailed = false;
    // Last status string. onCatalogUpdated reports it as the failure status when replaceFailed is
    // set.
    private String updateResult;

    // Created by the worker just before the swap. onCatalogUpdateSkipped calls revertUpdate and
    // bookExists on it, and cleanup releases it.
    private CUContentReplacer contentReplacer;
    // Static, yet every constructor rebuilds it in initialize, so all instances share the latest
    // two-entry list.
    private static List prefsToBackup;
    // Maps a preference name to the DataStoreObject read from the old book. It is null if the
    // backup never ran or failed, and restoreBackedUpPrefs empties it and sets it to null after
    // use.
    private Map backedUpPrefs;
    // Listeners run by notifyRestoreListeners in insertion order. initialize adds this manager
    // first, and the worker adds its CULprHandler for one restore only.
    private List restoreListeners = null;

    // preference keys
    private static final String DICTIONARY_PREF_KEY = "dictionary";

    // Update worker thread timeout
    private static final long TIMEOUT = 120 * 1000l;

    // Suffix passed to FileNameGenerator when startUpdate builds the manifest file name.
    private static final String MANIFEST_SUFFIX = "mf";

    private static final Log LOG = Log.getLogger(ContentUpdateManagerImpl.class.getSimpleName());

    // log messages
    private static final LogMessage SETUP_MESSAGE = new LogMessage("CUMgrSetup", new String[] {
            "CDEKey", "CDEType" });

    // The six fields match the argument arrays built by callers, and "N/A" fills the slots that do
    // not apply.
    private static final LogMessage UPDATE_MESSAGE = new LogMessage("CUMgrDoUpdate", new String[] {
            "CDEKey", "CDEType", "isBookOpen", "isWifiAvl", "sdrStatus", "timeout" });

    // Logged by the wireless and book event handlers to record the blocking flags after each
    // event.
    private static final LogMessage PRECONDITION_MESSAGE = new LogMessage("UpdatePreConditions",
            new String[] { "CDEKey", "CDEType", "isBookOpen", "isWifiAvl", "isLPRConditionMet" });

    private static final LogMessage IN_PROGRESS_MESSAGE = new LogMessage(
            "updateIsAlreadyInProgress", new String[] { "CDEKey", "CDEType" });

    private static final LogMessage SIDECAR_FAILED_MESSAGE = new LogMessage("sidecarFailedUpdate",
            new String[] { "CDEKey", "CDEType", "sdr" });

    private static final LogMessage SIDECAR_STATUS_MESSAGE = new LogMessage("sidecarStatus",
            new String[] { "CDEKey", "CDEType", "sdr", "status" });

    private static final LogMessage SIDECAR_TIMEOUT_MESSAGE = new LogMessage(
            "sidecarFailedUpdateOrTimeout", new String[] { "CDEKey", "CDEType" });

    private static final LogMessage CANCELLED_MESSAGE = new LogMessage(
            "updateCancelledOldBookDeleted", new String[] { "CDEKey", "CDEType" });

    private static final LogMessage PAUSED_MESSAGE = new LogMessage(
            "updatePausedOldBookIsOpened", new String[] { "CDEKey", "CDEType" });

    private static final LogMessage BOOK_SWAP_MESSAGE = new LogMessage("bookSwapFailed",
            new String[] { "CDEKey", "CDEType" });

    private static final LogMessage STATUS_MESSAGE = new LogMessage("updateStatus", new String[] {
            "CDEKey", "CDEType", "status" });

    private static final LogMessage EXCEPTION_MESSAGE = new LogMessage("exception", new String[] {
            "CDEKey", "CDEType" });
    
    private static final LogMessage LPR_MIGRATION_MESSAGE = new LogMessage("SilentUpdateLprMigrationStatus", new String[] { "cdeKey", "cdeType" });

    // Requires attributes to supply key and type before initialize runs, because the catalog
    // lookup, the state key and the event registration all use them. An IOException from writing
    // the .lpu file reaches the caller.
    public ContentUpdateManagerImpl(ServiceAccessor serviceAccessor, ReaderSDK readerSDK,
            ToDoItem toDoItem, ItemPayloadAttributes attributes) throws IOException {
        this.serviceAccessor = serviceAccessor;
        this.readerSdk = readerSDK;
        this.toDoItem = toDoItem;
        this.payloadAttributes = attributes;
        // Created before initialize registers this object with the registry, so a sidecar event
        // that arrives immediately has a list to go into.
        this.sidecarEvents = new CopyOnWriteArrayList();

        this.contentKey = attributes.getKey();
        this.contentType = attributes.getType();
        this.stateManager = StateManagerImpl.getInstance();
        // Built before initialize so stateKey is ready before any callback registered there can
        // reach startUpdate.
        this.stateKey = ToDoHandlerHelper.createStateKey(contentKey, contentType);

        // Order inside initialize matters. The catalog service must exist before the old-book
        // lookup, and restoreListeners must exist before addRestoreListener.
        initialize();

        if (Log.isLoggable()) {
            LOG.logInfo(SETUP_MESSAGE, new String[] { contentKey, contentType },
                    "contentUpdatemgr instantiated");
        }

    }

    // Initializes various objects
    private void initialize() throws IOException {
        // initialize list of prefs to backup
        prefsToBackup = new ArrayList();
        // The prefs copied from the old book to the new one. backupOldBookPrefs skips any name the
        // old book's state does not hold.
        prefsToBackup.add("font.prefs"); // font prefs
        prefsToBackup.add(DICTIONARY_PREF_KEY); // dictionary prefs

        // get CDE info
        catalogService = (CatalogService) readerSdk.getService(CatalogService.class);
        // Uses the catalogService fetched just above. On success it also backs up the old book's
        // prefs, so that book is opened and closed during construction.
        loadOldBookEntry();

        // Must exist before addRestoreListener, which adds to it without a null check.
        restoreListeners = new ArrayList();
        // Registers this manager so notifyRestoreListeners calls onRestoreState on it, which
        // writes the update state and the restored prefs into the new book.
        addRestoreListener(this);

        // create .lpu file
        createLpuFile();

        // Subscribes to book open/close and sidecar-complete events. cleanup removes the
        // subscription when the update ends.
        readerSdk.getRegistry().addEventHandler(this);

        // Compute whether same book is open or not
        Book book = readerSdk.getOpenBook();
        // If no book is open, or it has no book info, sameBookOpen keeps its false default.
        if (book != null && book.getBookInfo() != null) {
            sameBookOpen = StringUtil.isEqual(book.getBookInfo().getCdeKey(), contentKey)
                    && StringUtil.isEqual(book.getBookInfo().getCdeType(), contentType);
        }

        // listen for wifi (dis)connection events
        wireless = (Wireless) readerSdk.getService(Wireless.class);
        // The initial connection flag below is true only when getConnectionState() returns exactly
        // 2.
        wireless.addWirelessListener(this);

        // Compute whether wifi on/off
        wirelessConnected = wireless.getConnectionState() == 2;

        // listen for profile switch or device deregistration events
        householdService = Framework.getService(HouseholdService.class);
        // The household listener turns a profile switch or deregistration into profileSwitched
        // once the update has started.
        householdService.addHouseholdListener(this);

        // Fetched through serviceAccessor, whereas the catalog and wireless services come from
        // readerSdk and the household service from Framework.
        toDo = (ToDo) serviceAccessor.getService(ToDo.class);
    }

    // Exact catalog lookup on contentKey with contentType as the only type. On success it fills
    // oldBookPath and guid and backs up prefs. Otherwise it only logs, leaving both fields null,
    // and later steps that build files from oldBookPath depend on it.
    private void loadOldBookEntry() {
        CatalogEntry entry = CatalogEntryFactory.getEntry(catalogService,
                this.contentKey, new String[] { this.contentType }, null, false);

        if (entry != null) {
            oldBookPath = entry.getLocation();
            // Stored as the source id for metrics and the guid argument of ContentUpdateAttributes
            // and CULprHandler.
            guid = (String) (entry.getProperty("guid"));

            // Must follow the assignment above, because the backup opens the book at oldBookPath.
            backupOldBookPrefs();
        } else {
            if (Log.isLoggable()) {
                LOG.logInfo(SETUP_MESSAGE, new String[] { contentKey, contentType },
                        "old book entry not found!");
            }
            LOG.error("old book entry not found!");
        }
    }

    // Opens the old book for the current profile and saves the DataStoreObject of each name in
    // prefsToBackup into backedUpPrefs. A null state or a BookException leaves backedUpPrefs null,
    // so there is nothing to restore later.
    private void backupOldBookPrefs() {
        Book oldBook = null;
        try {
            // Open a book
            oldBook = readerSdk.getBookFactory().openBookForProfile(
                    oldBookPath, ProfileManager.getInstance().getCurrentProfileId());
            State bookState = oldBook.getState();
            if (bookState == null) {
                if (Log.isLoggable()) {
                    LOG.logInfo(SETUP_MESSAGE, new String[] { contentKey, contentType },
                            "unable to backup bookPrefs");
                }
                LOG.warning("unable to backup bookPrefs");
                return;
            }

            // backup all the book prefs for future restore
            backedUpPrefs = new HashMap();
            // Names the state does not hold are skipped. If neither pref exists, the map is empty
            // and restoreBackedUpPrefs takes its warning branch.
            for (String pref : (List<String>)prefsToBackup) {
                DataStoreObject obj = bookState.getObject(pref);
                if (obj != null) {
                    // save the data store object directly
                    backedUpPrefs.put(pref, obj);
                    if (Log.isLoggable()) {
                        LOG.logInfo(SETUP_MESSAGE, new String[] { contentKey, contentType },
                                "backedup pref: " + pref);
                    }
                }
            }
        } catch (BookException e) {
            if (Log.isLoggable()) {
                LOG.logException(SETUP_MESSAGE, new String[] { contentKey, contentType },
                        "Exception backingup old book prefs", e);
            }
            LOG.error("Exception backingup old book prefs");
        } finally {
            // Runs on both the success and failure paths so the book opened for the backup is
            // closed. A close failure is only logged.
            if (oldBook != null) {
                try {
                    oldBook.close();
                } catch (IOException e) {
                    LOG.error("Unable to close book when backingup prefs",e);
                }
            }
        }
    }

    /**
     * Adds a listener that performs update-specific stuff once the book is
     * opened
     * 
     * @param restoreListener
     */
    public void addRestoreListener(CURestoreStateListener restoreListener) {
        // Only valid after initialize has created the list. The list is not synchronized, so adds
        // and removes happen on the worker and construction threads.
        restoreListeners.add(restoreListener);
    }

    // Unlike addRestoreListener, this tolerates a list that was never created.
    public void removeRestoreListener(CURestoreStateListener restoreListener) {
        if (restoreListeners == null) {
            return;
        }
        restoreListeners.remove(restoreListener);
    }

    /**
     * Restores state to the new book.
     * 
     * @param givenBook
     */
    @Override
    public void onRestoreState(Book givenBook) {
        // Called from notifyRestoreListeners with the freshly opened new book. The update marker
        // and the restored prefs are put into the state before the single save, so both are saved
        // together. Any exception is logged and swallowed, so the remaining restore listeners
        // still run.
        try {

            State bookState = givenBook.getState();
            if (bookState != null) {
                // save content update status
                saveUpdateState(bookState);
                // Runs after saveUpdateState, and bookState.save() below saves both changes at
                // once.
                restoreBackedUpPrefs(bookState);
                // persist the restored state
                bookState.save();

                if (Log.isLoggable()) {
                    if (Log.isLoggable()) {
                        LOG.logInfo(LPR_MIGRATION_MESSAGE, new String[] {
                                contentKey, contentType }, " Restoration of prefs to rare state completed ");
                    }
                    LOG.error(" Restoration of prefs to rare state completed ");
                }

            }
        } catch (Exception e) {
            if (Log.isLoggable()) {
                LOG.logException(EXCEPTION_MESSAGE, new String[] { contentKey, contentType },
                        "Exception restoring old book prefs", e);
            }
            LOG.error("Exception restoring old book prefs");
        }
    }

    // Puts each saved DataStoreObject back into the given state under its own identity. Clearing
    // the map afterwards makes a second call take the warning branch instead of restoring twice.
    private void restoreBackedUpPrefs(State bookState) {
        if (bookState != null && backedUpPrefs != null && !backedUpPrefs.isEmpty()) {
            
            Set<Map.Entry> s = backedUpPrefs.entrySet();
            for (Map.Entry entry : s) {
                DataStoreObject dso = (DataStoreObject) entry.getValue();
                if (dso != null) {
                    bookState.putObject(dso);
                    if (Log.isLoggable()) {
                        LOG.logInfo(SETUP_MESSAGE, new String[] { contentKey, contentType },
                                "restored pref: " + entry.getKey());
                    }
                }
            }

            // clear the backed up prefs so we don't hold on to them
            // when they are no longer needed
            backedUpPrefs.clear();
            // Setting the field to null as well lets the prefs be freed and makes the emptiness
            // check above short-circuit on later calls.
            backedUpPrefs = null;
        } else {
            if (Log.isLoggable()) {
                LOG.logInfo(SETUP_MESSAGE, new String[] { contentKey, contentType },
                        "unable to restore bookPrefs or no bookPrefs to restore");
            }
            LOG.warning("unable to restore bookPrefs or no bookPrefs to restore");
        }
    }

    /**
     * Set the main asset and store reference of provided assets.
     * 
     * @param allAssets
     * @throws IOException
     */
    @Override
    public void setAssets(List allAssets) throws IOException {
        // Replaces the bundle, then picks the main asset and rewrites the .lpu file, which can now
        // carry the main asset id that was unknown at construction.
        this.assets = allAssets;
        findMainAsset();
        createLpuFile();
    }

    // Get the main asset from the asset bundle
    private void findMainAsset() {
        // A null list leaves mainAsset untouched. mainAsset is not reset first, so an earlier
        // value remains when the new list has no MAIN asset.
        if (assets != null) {
            Iterator iter = assets.iterator();
            while (iter.hasNext()) {
                Asset tmpAsset = (Asset) iter.next();
                // break makes the first MAIN asset in list order win, so later MAIN entries are
                // ignored.
                if (AssetTypeEnum.MAIN.equals(tmpAsset.getAssetType())) {
                    mainAsset = tmpAsset;
                    break;
                }
            }
            if (mainAsset == null) {
                if (Log.isLoggable()) {
                    LOG.logInfo(SETUP_MESSAGE, new String[] { contentKey, contentType },
                            "mainAsset not found in asset bundle");
                }
                LOG.error("mainAsset not found in asset bundle");
            }
        }
    }

    // Retries the catalog lookup when the constructor found no entry. A successful retry also sets
    // oldBookPath and repeats the pref backup.
    public String getGuid() {
        if (guid == null) {
            loadOldBookEntry();
        }
        return guid;
    }

    // Returns null until setAssets has found a MAIN asset.
    public String getMainAssetId() {
        return mainAsset != null ? mainAsset.getId() : null;
    }

    // Opens the downloaded book at newBookPath only to read its GUID. Any exception, including a
    // null newBookPath, is logged and yields null, and the finally block closes whatever was
    // opened.
    private String readNewBookGuid() {
        Book newBook = null;
        String newBookGuid = null;

        try {
            newBook = readerSdk.getBookFactory().openBookForProfile(newBookPath, ProfileManager.getInstance().getCurrentProfileId());
            newBookGuid = newBook.getBookInfo().getGUID();
        } catch (Exception e) {
            if (Log.isLoggable()) {
                LOG.logException(EXCEPTION_MESSAGE, new String[] { contentKey, contentType },
                        "Exception while reading guid from new book", e);
            }
            LOG.error("Exception while reading guid from new book", e);
        }

        finally {
            if (newBook != null) {

                try {
                    newBook.close();
                } catch (IOException e) {
                    if (Log.isLoggable()) {
                        LOG.logException(EXCEPTION_MESSAGE, new String[] { contentKey, contentType },
                                "Unable to close book", e);
                    }
                    LOG.error("Unable to close book", e);
                }
            }
        }
        return newBookGuid;
    }

    @Override
    public synchronized void startUpdate() {
        // Set before any check can return, so a later wireless reconnect or book close calls
        // startUpdate again even when this call is paused.
        updateStarted = true;
        if (Log.isLoggable()) {
            LOG.logInfo(UPDATE_MESSAGE, new String[] { contentKey, contentType,
                    Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected), "N/A",
                    "N/A" }, "update started");
        }

        // skip the update when the content was not modified
        ContentTransferStatus transferStatus = ContentTransferStatus.getInstance();
        // Looks up the transfer status of the main asset under contentKey. This assumes setAssets
        // and the download have already registered that status.
        TransferStatus status = transferStatus.getReaderStatus(contentKey).getAssetStatus(mainAsset);
        int responseCode = status.getResponseCode();
        // 304 is the HTTP Not Modified code, so the server reported the content unchanged and
        // there is nothing to swap.
        if (responseCode == 304) {

            // content not modified, remove downloaded content and finish the update
            if (Log.isLoggable()) {
                LOG.logInfo(STATUS_MESSAGE, new String[] { contentKey, contentType, "SKIPPED" },
                        "content not modified, skipping update");
            }
            LOG.error("content not modified, skipping update");
            // Deletes the downloaded files and ends through finishUpdate, so this path records
            // COMPLETED and notifies handlers with true despite its
            // FAILED_CONTENT_ALREADY_ON_DEVICE status.
            CUContentRemover removerContent = new CUContentRemover(serviceAccessor,
                    payloadAttributes, assets);
            removerContent.removeContent();
            finishUpdate("FAILED_CONTENT_ALREADY_ON_DEVICE");
            return;
        }

        // When blocked, checkPreconditions only pauses and clears the worker fields. A profile
        // switch or a missing old book already runs handleUpdateFailure inside it.
        if (!checkPreconditions()) {
            LOG.error("precondition check failed. Stop/Pause update");
            return;
        }

        // Has the work thread already been created?
        if (updateThread != null) {
            // A running worker keeps its own state, so a repeated call, for example after a
            // reconnect, simply returns.
            if (Log.isLoggable()) {
                LOG.logInfo(IN_PROGRESS_MESSAGE, new String[] { contentKey, contentType },
                        "workerThread already doing the content update");
            }
            LOG.info("workerThread already doing the content update");
            return;
        }

        // new book path from the stored download state
        DownloadStateObject stateObj = (DownloadStateObject) stateManager.getDownloadState(stateKey);
        newBookPath = stateObj.getNewBookPath();
        // get the old & new sidecar directory paths
        String oldSidecarDirectoryPath = SidecarFileUtil.getSidecarDirectory(new File(oldBookPath));
        // Both sidecar directories are derived from the book file paths and handed to the
        // providers through ContentUpdateAttributes.
        String newSidecarDirectoryPath = SidecarFileUtil.getSidecarDirectory(new File(newBookPath));

        // contentKey is passed twice, once as the key and once in the position the generator uses
        // for the item part of the name.
        String manifestFileName = FileNameGenerator.generateFileName(contentKey, contentType,
                contentKey, MANIFEST_SUFFIX);

        // The worker holds this manager and the precomputed paths. Everything else it reads comes
        // from the shared fields of the outer instance.
        updateThread = new Thread(new UpdateWorker(this, oldSidecarDirectoryPath,
                newSidecarDirectoryPath, manifestFileName));
        // The field is written before start so event handlers that interrupt the worker can find
        // it immediately.
        updateThread.start();
    }

    /**
     * checks preconditions for content update
     * 
     * @return true if preconditions are met. Otherwise false
     */
    private boolean checkPreconditions() {
        // Three outcomes. A blocked update only pauses, clearing updateThread and waitLock so a
        // later startUpdate can restart, with nothing reported. A profile switch or a deleted old
        // book runs the full failure path. Order matters, because a paused update never reaches
        // the failure checks.
        if (isUpdateBlocked()) {
            if (Log.isLoggable()) {
                LOG.logInfo(UPDATE_MESSAGE, new String[] { contentKey, contentType,
                        Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected), "N/A",
                        "N/A" }, "update coditions not met. exit update thread.");
            }
            LOG.info("update coditions not met. exit update thread.");

            // release the work thread so the update can be started again
            updateThread = null;
            waitLock = null;
            return false;
        } 
        
        // With no asset ids passed, the failure path runs cleanup and removal, and the reporting
        // inside it is skipped because profileSwitched is true.
        if (profileSwitched) {
            if (Log.isLoggable()) {
                LOG.logInfo(UPDATE_MESSAGE, new String[] { contentKey, contentType,
                        Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected), "N/A",
                        "N/A" }, "stop update - profile switched");
            }
            LOG.info("stop update - profile switched");
            handleUpdateFailure("FAILED_READER_CANCELLED", null, null);
            return false;
        }

        // Checked on every call because the user can delete the old book while the worker waits.
        if (!isOldBookPresent()) {
            // update was cancelled i.e. user deleted old book
            if (Log.isLoggable()) {
                LOG.logInfo(CANCELLED_MESSAGE, new String[] { contentKey, contentType },
                        "old book is deleted by user");
            }
            LOG.info("old book is deleted by user");

            // if the update fails for any reason, remove the downloaded
            // files
            handleUpdateFailure("FAILED_CONTENT_NOT_PRESENT", guid, null);
            return false;
        }

        return true;
    }

    /**
     * Determines if the same book is being opened
     * 
     * @return true if the currently open book is this content
     */
    private boolean isSameBookOpen() {
        // Reads the live open book instead of the sameBookOpen flag, so the worker can detect an
        // open that began after its last check. The log line is written whenever any book with
        // info is open, even if it is a different book.
        Book openBook = readerSdk.getOpenBook();
        if (openBook != null && openBook.getBookInfo() != null) {
            boolean currentBook = contentKey.equals(openBook.getBookInfo().getCdeKey())
                    && contentType.equals(openBook.getBookInfo().getCdeType());
            if (Log.isLoggable()) {
                LOG.logInfo(UPDATE_MESSAGE, new String[] { contentKey, contentType, "true",
                        Boolean.toString(wirelessConnected), "N/A", "N/A" }, "Book open in progress");
            }
            return currentBook;
        }
        return false;
    }

    // The first call only creates waitLock and returns true, so the first readiness check runs
    // without delay. Each later call waits until a sidecar notify or the timeout and returns true
    // either way. It returns false when preconditions fail or the thread is interrupted, which
    // makes the worker exit without reporting a failure.
    private boolean waitForDownload(long timeout) {
        if (!checkPreconditions()) {
            LOG.error("precondition check failed. Stop/Pause update");
            return false;
        }

        if (waitLock == null) {
            // first pass, nothing to wait for yet
            waitLock = new Object();
            return true;
        } else {
            if (Log.isLoggable()) {
                LOG.logInfo(UPDATE_MESSAGE,
                        new String[] { contentKey, contentType, Boolean.toString(sameBookOpen),
                                Boolean.toString(wirelessConnected),
                                UpdateState.WAIT.name(),
                                Long.toString(timeout) },
                        "waiting for download successEvt or timeout");
            }
            // wait for a sidecar download or timeout to happen
            try {
                // Object.wait requires holding the monitor of waitLock, which
                // onSidecarDownloadComplete also takes before notify.
                synchronized (waitLock) {
                    // The run loop keeps timeout positive, because it only repeats while diff <
                    // TIMEOUT, so wait never receives 0, which would mean no time limit.
                    waitLock.wait(timeout);
                }
                return true;
            } catch (InterruptedException e) {
                // Interrupts come from the wireless, book-open and household handlers, which clear
                // updateThread themselves.
                if (Log.isLoggable()) {
                    LOG.logException(UPDATE_MESSAGE, new String[] { contentKey, contentType,
                            Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected),
                            UpdateState.FAILED.name(), "N/A" }, "InterruptedException", e);
                }
                LOG.info("InterruptedException");
                return false;
            }
        }
    }

    /**
     * Checks if asset(dictionary, audio alignment) sidecars are ready or not
     * 
     * @param oldSidecarDirectoryPath
     * @param newSidecarDirectoryPath
     */
    private UpdateState checkSidecarsReady(String oldSidecarDirectoryPath,
            String newSidecarDirectoryPath) {
        // Asks each ContentDependencyUpdateStatusProvider whether the content is ready. The first
        // failure status or exception returns at once, and a retryable status is kept while the
        // loop goes on, with a later one replacing an earlier one. READY is returned only when no
        // provider reported failure or retry. Blocking and profile switches are rechecked before
        // each provider.
        UpdateState retUpdateState = null;
        // Built once and shared by all providers for this pass.
        ContentUpdateAttributes contentUpdateAttr = 
                new ContentUpdateAttributes(contentKey, contentType,
                oldSidecarDirectoryPath,
                newSidecarDirectoryPath, guid);

        Collection contentDependencyUpdateStatusProviders = readerSdk.getRegistry()
                .getContentDependencyUpdateStatusProviders();
        ContentDependencyUpdateStatusProvider listener;

        Iterator listeners = contentDependencyUpdateStatusProviders.iterator();

        while (listeners.hasNext()) {
            listener = (ContentDependencyUpdateStatusProvider) listeners.next();

            // Null entries in the provider collection are skipped rather than counted as failures.
            if (listener == null) {
                continue;
            }
            
            // check if profile switched or deregistered before actually invoking the listener
            if(profileSwitched){
                if (Log.isLoggable()) {
                    LOG.logInfo(UPDATE_MESSAGE, new String[] { contentKey, contentType,
                            Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected),
                            UpdateState.FAILED.name(),"N/A" },
                            "stop update - profile switched or device deregistered");
                }
                LOG.info("stop update - profile switched or device deregistered");
                return UpdateState.FAILED;
            }
            
            // Rechecked per provider because the user can open the book or lose wireless while
            // slow providers run.
            if (isUpdateBlocked()) {
                if (Log.isLoggable()) {
                    LOG.logInfo(UPDATE_MESSAGE, new String[] { contentKey, contentType,
                            Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected),
                            UpdateState.WAIT.name(),"N/A" },
                            "skipping invoking isContentReadyForUpdate");
                }
                LOG.info("skipping invoking isContentReadyForUpdate");
                // release the work thread so the update can be started again
                waitLock = null;
                updateThread = null;
                // Whether the worker loops again on WAIT depends on UpdateState.isRetryable. If it
                // leaves the loop, run reports WAIT as FAILED_SIDECAR_ERROR.
                return UpdateState.WAIT;
            }

            try {
                UpdateState status = listener
                        .isContentReadyForUpdate(contentUpdateAttr);

                // The provider's own failure status is returned, and its name later becomes the
                // failure status in run.
                if (status.isFailure()) {
                    // return failure
                    if (Log.isLoggable()) {
                        LOG.logInfo(SIDECAR_STATUS_MESSAGE, new String[] { contentKey, contentType,
                                listener.toString(), status.name() },
                                "failed status received. Update failed.");
                    }
                    LOG.error("failed status received. Update failed.");
                    return status;
                } else if (status.isRetryable()) {
                    if (Log.isLoggable()) {
                        LOG.logInfo(SIDECAR_STATUS_MESSAGE,
                                new String[] { contentKey, contentType, listener.toString(),
                                        status.name() }, "retryable status received.");
                    }
                    LOG.warning("retryable status received.");
                    // Only remembered. Other providers are still asked, so a later failure still
                    // ends the update.
                    retUpdateState = status;
                }
                // any other status lets the update go on

                if (Log.isLoggable()) {
                    LOG.logInfo(SIDECAR_STATUS_MESSAGE, new String[] { contentKey, contentType,
                            listener.toString(), status.name() }, "status");
                }

            } catch (Exception e) {
                if (Log.isLoggable()) {
                    LOG.logException(EXCEPTION_MESSAGE, new String[] { contentKey, contentType },
                            "Exception while invoking listener to check update readiness"
                                    + listener.toString(), e);
                }
                LOG.error("Exception while invoking listener to check update readiness");
                // A provider that throws fails the whole update, and the remaining providers are
                // not asked.
                return UpdateState.FAILED;
            }
        }

        // check if we have retryable status
        if (retUpdateState != null) {
            // With one provider retryable and the rest ready, the result is that retryable status,
            // so the worker waits and asks all providers again.
            return retUpdateState;
        }

        // Also returned when there are no providers at all.
        return UpdateState.READY;
    }

    /**
     * Notifies the content update result to all the consumers.
     * 
     * @param status
     */
    private void notifyContentUpdated(boolean status) {
        // Handlers are reached only through RegistryImpl. With any other registry implementation
        // nobody is notified. Each handler's exception is caught so the rest still run.
        if (readerSdk.getRegistry() instanceof RegistryImpl) {
            Set<ContentUpdateEventHandler> contentUpdateEventHandlers = 
                    ((RegistryImpl) readerSdk.getRegistry())
                    .getContentUpdateEventHandlers();
            for (ContentUpdateEventHandler contentUpdateEventhandler : contentUpdateEventHandlers) {

                try {
                    contentUpdateEventhandler.onContentUpdated(contentKey, contentType, status);
                } catch (Exception e) {
                    if (Log.isLoggable()) {
                        LOG.logException(EXCEPTION_MESSAGE,
                                new String[] { contentKey, contentType },
                                "Exception while invoking listener for onContentUpdated"
                                        + contentUpdateEventhandler.toString(), e);
                    }
                    LOG.error("Exception while invoking listener for onContentUpdated");
                }
            }
        }
    }

    /**
     * Checks if content update should be paused/blocked. If wireless is
     * disconnected OR same book is opened, then it's blocked.
     * 
     * @return true if update is blocked, false otherwise
     */
    private boolean isUpdateBlocked() {
        // Refreshes the flag from the live state. Here any state other than 0 counts as connected,
        // whereas initialize and onWirelessEvent set it true only for state 2.
        wirelessConnected = wireless.getConnectionState() != 0; 
        return sameBookOpen || !wirelessConnected;
    }

    /**
     * Checks if old book is present.
     * 
     * @return true if old book is present. false otherwise.
     */
    private boolean isOldBookPresent() {
        // The extra true argument selects findEntry's variant of the lookup used by
        // loadOldBookEntry. Any non-null entry counts as present.
        return CatalogEntryFactory.findEntry(catalogService,
                this.contentKey, new String[] { this.contentType }, null, false,
                true) != null;
    }

    /**
     * Wireless connected or disconnected event.
     */
    public void onWirelessEvent(WirelessEvent event) {
        // Other wireless event types change nothing and are only logged.
        if (event instanceof ConnectionChangeEvent) {
            ConnectionChangeEvent connectEvt = (ConnectionChangeEvent) event;
            // Only state 2 resumes the update. Every other connection state pauses it below.
            if (connectEvt.getState() == 2) {
                // wifi connected. trigger update if startUpdate has been called
                // before
                wirelessConnected = true;
                if (updateStarted) {
                    // Resumes only if startUpdate ran before. Being synchronized, it returns early
                    // if a worker still exists.
                    startUpdate();
                }
            } else {
                // interrupt the update thread if blocked
                wirelessConnected = false;
                // Clearing the field lets the next startUpdate create a new worker. The
                // interrupted one leaves through waitForDownload returning false or through its
                // precondition checks.
                if (updateThread != null) {
                    updateThread.interrupt();
                    updateThread = null;
                }
            }
        }
        if (Log.isLoggable()) {
            LOG.logInfo(PRECONDITION_MESSAGE, new String[] { contentKey, contentType,
                    Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected), "N/A" },
                    "onWirelessEvt");
        }
    }

    /**
     * Close book event
     * 
     * @param givenBook
     * @param async
     */
    public void handleBookClosed(Book givenBook, boolean async) {
        // Does not check which book closed. Any close clears the flag and, for an update already
        // started, retries it.
        if (sameBookOpen) {
            sameBookOpen = false;
            if (updateStarted) {
                startUpdate();
            }
        }
        if (Log.isLoggable()) {
            LOG.logInfo(PRECONDITION_MESSAGE, new String[] { contentKey, contentType,
                    Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected), "N/A" },
                    "closeBookEvt");
        }
    }

    /**
     * Invoked when a book is opened. This is used to monitor whether the same
     * book is open or not.
     */
    public void handleBookOpened(Book givenBook, boolean async) throws EventInvalidException {
        // Only an open of this exact key and type pauses the update. Other books leave the flag
        // unchanged.
        if (StringUtil.isEqual(givenBook.getBookInfo().getCdeKey(), contentKey)
                && StringUtil.isEqual(givenBook.getBookInfo().getCdeType(), contentType)) {
            sameBookOpen = true;
            // interrupt the update thread
            if (updateThread != null) {
                // The interrupt wakes a worker blocked in waitLock.wait, and waitForDownload then
                // returns false, so the worker exits without a failure.
                updateThread.interrupt();
                updateThread = null;
            }
        }
        if (Log.isLoggable()) {
            LOG.logInfo(PRECONDITION_MESSAGE, new String[] { contentKey, contentType,
                    Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected), "N/A" },
                    "openBookEvt");
        }
    }

    /**
     * Invoked when the Sidecar Download is complete for the book.
     * 
     * @see SidecarDownloadCompleteHandler
     * @param event
     *            the SidecarDownloadEvent
     */
    @Override
    public synchronized void onSidecarDownloadComplete(
        SidecarDownloadCompleteHandler.SidecarDownloadEvent event) {
        // A null event is not stored but still wakes the waiting worker below.
        if (event != null) {
            sidecarEvents.add(event);
        }
        // waitLock is null before the worker's first pass and after it finishes, so nobody is
        // waiting and no notify is needed.
        if (waitLock != null) {
            synchronized (waitLock) {
                waitLock.notify();
            }
        }
        if (Log.isLoggable()) {
            String msg = event != null ? event.toString() : "null";
            LOG.debug("sidecar downloaded" + msg);
        }
    }

    /**
     * Run the clean up methods and send status to metricsHandler upon update
     * failure.
     */
    private void handleUpdateFailure(String status, String srcAssetId, String targetAssetId) {
        // Failure order: record the status, cleanup (unregister listeners and delete the .lpu
        // file), delete downloaded files, mark the download FAILED, notify handlers with false,
        // report, then drop the transfer status. After cleanup no further events reach this
        // object.
        updateResult = status;
        if (Log.isLoggable()) {
            LOG.logInfo(STATUS_MESSAGE, new String[] { contentKey, contentType, updateResult }, "");
        }
        cleanup();

        // if the update fails for any reason, remove the downloaded files
        CUContentRemover removerContent = new CUContentRemover(serviceAccessor, payloadAttributes,
                assets);
        removerContent.removeContent();

        // Recorded in the shared StateManager under stateKey, which is where the
        // DownloadStateObject was read from.
        stateManager.setDownloadState(stateKey, DownloadStateEnum.FAILED);
        notifyContentUpdated(false);

        if (!profileSwitched) {
            // only send failure if profile switched is false
            if (payloadAttributes.isMetricsEnabled()) {
                // send failure to metrics Handler
                ToDoMetricsHelper.reportUpdateStatus(serviceAccessor, assets, status, payloadAttributes,
                        srcAssetId, targetAssetId);
            }

            // update the ToDo item status
            ToDoHandlerHelper.updateStatus(toDo, toDoItem, 3,
                    "Silent Update failed", null);

            // The final false, true arguments are the ones this path uses, whereas finishUpdate
            // passes false, false.
            ToDoMetricsHelper.reportDownload(serviceAccessor, asset, transferStatus,
                    assets, payloadAttributes, downloadId, null, false, true);
        }
        // Removed last because the reporting above may still read the reader transfer status.
        ContentTransferStatus.getInstance().removeReaderStatus(payloadAttributes.getKey());
    }

    /**
     * Run successful cleanup methods and metrics handler request upon update
     * success.
     * 
     * @param status
     */
    private void finishUpdate(String status) {
        // Handles both real success and the 304 skip, and both record COMPLETED and notify
        // handlers with true. cleanup runs first, so no event can restart the update while it is
        // being reported.
        updateResult = status;
        if (Log.isLoggable()) {
            LOG.logInfo(STATUS_MESSAGE, new String[] { contentKey, contentType, updateResult }, "");
        }
        cleanup();
        stateManager.setDownloadState(stateKey, DownloadStateEnum.COMPLETED);
        notifyContentUpdated(true);

        // The target id is guid for the 304 skip and the main asset id otherwise. For example,
        // with status SUCCESS the report is (guid, mainAsset.getId()), while with
        // FAILED_CONTENT_ALREADY_ON_DEVICE it is (guid, guid).
        if (payloadAttributes.isMetricsEnabled()) {
            ToDoMetricsHelper.reportUpdateStatus(serviceAccessor, assets, status, payloadAttributes, guid,
                    StringUtil.isEqual(status, "FAILED_CONTENT_ALREADY_ON_DEVICE") ? guid : 
                            mainAsset.getId());
        }

        // update ToDo item status
        ContentTransferStatus transferStat = ContentTransferStatus.getInstance();
        ReaderTransferStatus readerTransStat = transferStat.getReaderStatus(payloadAttributes.getKey());

        ToDoHandlerHelper.updateStatus(toDo, toDoItem, 1,
                "success", readerTransStat.getStatusDetails());

        ToDoMetricsHelper.reportDownload(serviceAccessor, asset, transferStatus, assets,
                payloadAttributes, downloadId, null, false, false);
        if (Log.isLoggable()) {
            LOG.logInfo(LoggingConstants.TODO_RESULT, new String[] { "success",
                    payloadAttributes.getKey(), payloadAttributes.getType() },
                    "Successfully downloaded content to device");
        }
        // Below, only a SUCCESS status removes the stored asset download metadata, so the 304 skip
        // path keeps it.
        LOG.info("Successfully downloaded content to device");

        // clear out old record
        if (StringUtil.isEqual(status, "SUCCESS")) {
            // remove the previous downloaded content update attributes
            AssetDownloadMetadata.removeMetadata(assets);
        }
        ContentTransferStatus.getInstance().removeReaderStatus(payloadAttributes.getKey());
    }

    /**
     * Save content update state to prefs.
     * 
     * @param bookState
     */
    private void saveUpdateState(State bookState) {
        // Puts a ContentUpdateStateSaver marked as changed into the state and does not save.
        // onRestoreState saves once after the prefs are restored too.
        if (bookState == null) {
            if (Log.isLoggable()) {
                LOG.logInfo(SETUP_MESSAGE, new String[] { contentKey, contentType },
                        "unable to save content update status");
            }
            LOG.warning("unable to save content update status");
            return;
        }

        ContentUpdateStateSaver stateSaver = new ContentUpdateStateSaver();
        stateSaver.setChanged(true);
        bookState.putObject(stateSaver);
    }

    /**
     * Unregister any objects that might have a listener to ReaderSDK.
     * Remove lpu file. And other diag. messages
     */
    public void cleanup() {
        // Public and run by both the finish and failure paths. It unregisters from the registry,
        // wireless and household services, deletes the .lpu file next to the old book, and
        // releases the content replacer. After it runs, no event can call startUpdate again.
        readerSdk.getRegistry().removeEventHandler(this);
        wireless.removeWirelessListener(this);
        householdService.removeHouseholdListener(this);
        ContentUpdateFileUtils.deleteLpuFile(oldBookPath);

        if (Log.isLoggable()) {
            LOG.logInfo(UPDATE_MESSAGE, new String[] { contentKey, contentType,
                    Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected), "N/A",
                    "N/A" }, "Cleaned-up");
        }
        // The replacer exists only if the worker reached the swap, and setting it to null stops a
        // second cleanup from releasing it twice.
        if (contentReplacer != null) {
            contentReplacer.cleanup();
            contentReplacer = null;
        }
    }

    /**
     * Check if we have already started the update.
     */
    @Override
    public boolean isUpdateStarted() {
        // True from the first startUpdate call on, even if that call paused or failed.
        return updateStarted;
    }

    /**
     * Invoked when there is a profile switch
     * 
     * @see HouseholdEvent
     */
    public void onHouseholdEvent(HouseholdEvent evt) {
        // household listener is for profile switch or device deregistration
        // no action required for device registration
        if ((HouseholdEvent.Event.PROFILE_SWITCHED.equals(evt.getEventType()) || 
                HouseholdEvent.Event.DEREGISTERED.equals(evt.getEventType()))) {
            // Before startUpdate, a switch is ignored and profileSwitched stays false, so a later
            // start is not affected.
            if (!updateStarted) {
                // no need to stop the update if update has not been started
                if (Log.isLoggable()) {
                    LOG.logInfo(UPDATE_MESSAGE,
                            new String[] { contentKey, contentType, Boolean.toString(sameBookOpen),
                                    Boolean.toString(wirelessConnected), "N/A", "N/A" },
                            "profile switch or deregistration. No Action required.");
                }
                LOG.info("profile switch or deregistration. No Action required.");
                return;
            }
            // Never cleared, so after this point every precondition check fails and
            // handleUpdateFailure skips reporting.
            this.profileSwitched = true;

            // interrupt the update thread
            if (updateThread != null) {
                // Interrupting only stops the wait. The failure path runs when a precondition
                // check or a provider pass sees profileSwitched.
                updateThread.interrupt();
                updateThread = null;
            }

            if (Log.isLoggable()) {
                LOG.logInfo(UPDATE_MESSAGE, new String[] { contentKey, contentType,
                        Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected),
                        UpdateState.WAIT.name(), "N/A" },
                        "stopUpdate profile switched or device deregistered");
            }
            LOG.info("stopUpdate profile switched or device deregistered");
        }
    }

    @Override
    public void setDownloadInfo(Asset asset, TransferStatus transferStatus, String downloadId) {
        this.asset = asset;
        this.transferStatus = transferStatus;
        this.downloadId = downloadId;
    }

    /**
     * Creates the file with update related information
     * 
     * @throws IOException
     */
    private void createLpuFile() throws IOException {

        // the main asset might not be known yet
        String itemId = mainAsset == null ? null : mainAsset.getId();
        // The .lpu file sits with the old book. It is written first with a null item id and
        // rewritten by setAssets once the main asset is known.
        ContentUpdateFileUtils.writeLpuFile(oldBookPath, itemId);

        if (Log.isLoggable()) {
            LOG.logInfo(SETUP_MESSAGE, new String[] { contentKey, contentType },
                    "successfully created lpu file");
        }
    }

    /**
     * Callback when the catalog update has completed. Finishes the update or
     * records the earlier replace failure.
     */
    @Override
    public void onCatalogUpdated() {
        // Reached from PostDownloadCCUpdater in three ways. After a successful swap, replaceFailed
        // is false and the update finishes as SUCCESS. After a failed swap that kept the old book,
        // replaceFailed is true and the failure is reported. After onCatalogUpdateSkipped restored
        // the old book, updateResult is FAILED_CORRUPTED_DOWNLOAD and that failure is reported.
        if (Log.isLoggable()) {
            LOG.logInfo(STATUS_MESSAGE, new String[] { contentKey, contentType, updateResult },
                    "onProgressUpdated");
        }

        if (replaceFailed) {
            handleUpdateFailure(updateResult, guid, guid);
        } else {
            // only when progressUpdater succeeds do we finish the update.
            finishUpdate("SUCCESS");
        }
    }

    /**
     * Callback when update has completed with failure. Restore book
     */
    @Override
    public void onCatalogUpdateSkipped() {
        // Set first so every exit below reports FAILED_CORRUPTED_DOWNLOAD. A first skip reverts
        // the swap and reruns the catalog update for the old path. If that run is skipped again,
        // replaceFailed is already true and the update fails at once.
        updateResult = "FAILED_CORRUPTED_DOWNLOAD";
        if (Log.isLoggable()) {
            LOG.logInfo(STATUS_MESSAGE, new String[] { contentKey, contentType, updateResult },
                    "onProgressUpdateFailed");
        }
        LOG.error("onProgressUpdateFailed");

        // if replace has already failed, we have game over
        if (replaceFailed) {
            // Only guid is reported as the source, with no target asset id.
            handleUpdateFailure(updateResult, guid, null);
            return;
        }

        // get the metadata about how this asset was obtained
        DownloadStateObject stateObj = (DownloadStateObject) stateManager.getDownloadState(stateKey);

        // try to restore book
        contentReplacer.revertUpdate();
        // Set right after the revert so that the onCatalogUpdated or onCatalogUpdateSkipped
        // callback of the rerun below takes the failure branch.
        replaceFailed = true;
        // After the revert, the old book must exist at its old path before the catalog can be
        // pointed back to it.
        if (!contentReplacer.bookExists()) {
            if (Log.isLoggable()) {
                LOG.logInfo(STATUS_MESSAGE, new String[] { contentKey, contentType, updateResult },
                        "onProgressUpdateFailed - restore failed");
            }
            LOG.error("onProgressUpdateFailed - restore failed");
            /*
             * restore failed. We can't keep retrying to fix it. Best we can do
             * is record the failure and start clean up,
             */
            handleUpdateFailure(updateResult, guid, null);
            return;
        }

        // restore succeeded. update the catalog entry of the old book
        PostDownloadCCUpdater poster = new PostDownloadCCUpdater(serviceAccessor,
                oldBookPath, stateObj.getCatalogData(), contentKey, contentType, stateObj
                        .getDownloadSource(), this);
        // Targets oldBookPath, whereas the success path uses the new location from the stored
        // download state.
        poster.updateCatalog();
    }

    /**
     * Notifies defined listeners that we have a new book on the device, and
     * that potential additional modifications must be made.
     */
    public void notifyRestoreListeners() {
        // Opens the new book at the main asset's path and calls each restore listener with it in
        // list order, this manager first and then the LPR handler. An exception, including a null
        // mainAsset, stops the remaining listeners and is only logged. The book is closed in
        // finally.
        Book newBook = null;
        try {
            // open new book
            newBook = readerSdk.getBookFactory().openBookForProfile(
                    mainAsset.getFilePath(), ProfileManager.getInstance()
                            .getCurrentProfileId());
            // Loops by index over the raw list, so a listener added during the loop is also
            // called.
            for (int i = 0; i < restoreListeners.size(); ++i) {
                ((CURestoreStateListener) restoreListeners.get(i))
                        .onRestoreState(newBook);
            }
        } catch (Exception e) {
            if (Log.isLoggable()) {
                LOG.logWarning(EXCEPTION_MESSAGE, new String[] { contentKey,
                        contentType }, "Exception restoring old book prefs", e);
            }
            LOG.error("Exception restoring old book prefs");
        } finally {
            if (newBook != null) {
                try {
                    newBook.close();
                } catch (IOException e) {
                    if (Log.isLoggable()) {
                        LOG.logException(EXCEPTION_MESSAGE, new String[] { contentKey,
                                contentType }, "Unable to close book when restoring prefs", e);
                    }
                    LOG.error("Unable to close book when restoring prefs");
                }
            }
        }
    }

    @Override
    public void onBookOpened(IBook arg0, boolean arg1) throws EventInvalidException {
        // Adapts the IBook event to handleBookOpened. The cast assumes the registry only delivers
        // Book instances.
        handleBookOpened((Book) arg0, arg1);
    }

    @Override
    public void onBookClosed(IBook arg0, boolean arg1) {
        // Adapts the IBook event to handleBookClosed with the same cast.
        handleBookClosed((Book) arg0, arg1);
    }

    /**
     * This is the thread used to wait for a sidecar complete update event or
     * timeout. Resources are cleaned up once SDRs are either replaced and
     * refreshed or not.
     */
    private class UpdateWorker implements Runnable {
        /**
         * The manager reference is used for the restore-listener and catalog-updater calls. The
         * three strings are fixed when startUpdate creates the worker.
         */
        final ContentUpdateManagerImpl manager;
        final String oldSidecarDirectoryPath;
        final String newSidecarDirectoryPath;
        final String manifestFileName;

        /**
         * Constructor
         * 
         * @param pdManager
         * @param oldSidecarDirectoryPath
         *            old sidecar path
         * @param newSidecarDirectoryPath
         *            new sidecar path
         * @param manifestFileName
         *            manifest file name
         */
        public UpdateWorker(ContentUpdateManagerImpl pdManager, String oldSidecarDirectoryPath,
                String newSidecarDirectoryPath, String manifestFileName) {
            // Stores the paths computed in startUpdate, so a later change to newBookPath does not
            // reach this worker.
            this.manager = pdManager;
            this.oldSidecarDirectoryPath = oldSidecarDirectoryPath;
            this.newSidecarDirectoryPath = newSidecarDirectoryPath;
            this.manifestFileName = manifestFileName;
        }

        /**
         * Run method.
         * 
         * @see java.lang.Runnable#run()
         */
        @Override
        public void run() {
            // wait for the sidecars or time out, then replace the SDR.
            long timeoutTimeElapsed = System.currentTimeMillis();
            // Phase one loops on waiting and readiness checks within the TIMEOUT budget. Phase two
            // checks annotation sync, migrates LPR, rechecks preconditions, swaps content and
            // starts the catalog update. Any non-READY result or exception ends in
            // handleUpdateFailure.
            long timeout = TIMEOUT;
            long diff = 0;
            // Starts as READY so an exception thrown before the first check still leaves a defined
            // status, which the catch replaces with FAILED.
            UpdateState status = UpdateState.READY;
            if (Log.isLoggable()) {
                LOG.logInfo(UPDATE_MESSAGE, new String[] { contentKey, contentType,
                        Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected), "N/A",
                        Long.toString(timeout) }, "update worker thread started");
            }

            // Wait for download or timeout
            // if download timeout, proceed to most likely failure
            do {
                try {
                    // False means the update is paused or was interrupted, and the worker exits
                    // without reporting so a later startUpdate can retry.
                    if (!ContentUpdateManagerImpl.this.waitForDownload(timeout)) {
                        if (Log.isLoggable()) {
                            LOG.logInfo(UPDATE_MESSAGE, new String[] { contentKey, contentType,
                                    Boolean.toString(sameBookOpen),
                                    Boolean.toString(wirelessConnected), "N/A",
                                    Long.toString(timeout) }, "exiting update worker thread");
                        }
                        waitLock = null;
                        updateThread = null;
                        return;
                    }
                    // diff is measured from the worker start, not from the last wait. For example,
                    // if the first check ends 1000 ms in and is retryable, the next wait is 120000
                    // - 1000 = 119000 ms, and once diff reaches 120000 the loop stops with the
                    // retryable status.
                    diff = System.currentTimeMillis() - timeoutTimeElapsed;
                    // adjust the timeout period : eg. if timeout = 2 *
                    // 60 * 1000 and it took 1sec to notifyReady, then
                    // wait timeout for ( 2*60*1000 - 1000)
                    timeout = TIMEOUT - diff;
                    status = checkSidecarsReady(
                        oldSidecarDirectoryPath,
                        newSidecarDirectoryPath);
                } catch (Exception ex) {
                    if (Log.isLoggable()) {
                        LOG.logWarning(EXCEPTION_MESSAGE, new String[] { contentKey, contentType },
                                "exception while areSidecarsReadyForUpdate", ex);
                    }
                    LOG.error("exception while areSidecarsReadyForUpdate");
                    // Counts as a failure and, being non-READY, ends in handleUpdateFailure below.
                    status = UpdateState.FAILED;
                }

            } while (status.isRetryable() && (diff < TIMEOUT));

            // we are here coz of either timeout or success
            // release the wait lock
            waitLock = null;

            // Reached on READY, on failure or on the budget running out. waitLock has already been
            // cleared, so later sidecar events no longer notify.
            try {
                // send a failure to backend, once we have caught an exception
                // or status not success from one of the listeners.
                if (status != UpdateState.READY) {
                    // WAIT is reported as FAILED_SIDECAR_ERROR, and every other non-READY status
                    // by its own name, for example FAILED or a provider-specific failure.
                    String statusDiagnostic = status == UpdateState.WAIT 
                            ? "FAILED_SIDECAR_ERROR" : status.name();
                    if (Log.isLoggable()) {
                        LOG.logError(UPDATE_MESSAGE, new String[] { contentKey, contentType,
                                Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected),
                                statusDiagnostic, Long.toString(timeout) },
                                "content update failed due to timeout or sidecar failure");
                    }
                    LOG.error("content update failed due to timeout or sidecar failure");
                    handleUpdateFailure(statusDiagnostic, guid, guid);
                    return;
                }

                // ####### success on checking of the listeners ############

                if (!ReaderUtils.isAnnotationSyncEnabled()) {
                    // annotation sync setting is off
                    if (Log.isLoggable()) {
                        // With annotation sync off, the update fails before anything on disk is
                        // changed.
                        LOG.logInfo(PRECONDITION_MESSAGE, new String[] { contentKey, contentType,
                                Boolean.toString(sameBookOpen), Boolean.toString(wirelessConnected),
                                Boolean.toString(false) }, "WS setting off on device");
                    }
                    LOG.error("WS setting off on device");
                    handleUpdateFailure("FAILED_ANNOTATION_SYNC_DISABLED", guid, guid);
                    return;
                }

                // Migrate LPR and MRPR to new book
                CULprHandler handler = new CULprHandler(readerSdk, oldBookPath, newBookPath,
                        contentKey, contentType, guid, readNewBookGuid());
                // Migration runs before the swap, while the old book is still in place. The new
                // book's GUID is read by briefly opening it, and may be null. The handler is then
                // added as a restore listener so it can write its state into the new book.
                boolean migrationCompleted = handler.migrate();

                // conditions may have changed while the migration ran
                if (!checkPreconditions() || isSameBookOpen()) {
                    // Conditions may have changed during the migration. Returning here reports no
                    // failure and swaps no content.
                    LOG.error("precondition check failed. Stop/Pause update");
                    return;
                }

                if (!migrationCompleted) {
                    if (Log.isLoggable()) {
                        LOG.logInfo(LPR_MIGRATION_MESSAGE, new String[] {
                                contentKey, contentType }, "LPR/MRPR Migration Failed.Canceling the LPU");
                    }
                    LOG.error("LPR/MRPR Migration Failed.Canceling the LPU");
                    // A failed migration cancels the update, and the downloaded files are removed
                    // by handleUpdateFailure.
                    handleUpdateFailure("FAILED_LPR_RETENTION", guid, guid);
                    return;
                }

                // the LPR handler restores its state on the new book
                manager.addRestoreListener(handler);

                // replace content and restore book metadata
                contentReplacer = new CUContentReplacer(readerSdk, assets, serviceAccessor,
                        payloadAttributes, manifestFileName, oldBookPath, sidecarEvents);
                // Performs the swap, using the sidecar events collected while waiting.
                boolean replaceSuccess = contentReplacer.replaceContent();
                // Read after the swap for the new location, catalog data and download source used
                // by the catalog updaters below.
                DownloadStateObject stateObj = (DownloadStateObject) stateManager
                        .getDownloadState(stateKey);

                // Success needs the swap to report true, a known main asset, and that asset's file
                // actually present on disk.
                if (replaceSuccess && mainAsset != null
                        && FileUtils.fileExists(mainAsset.getFilePath())) {

                    // postDownloadCCUpdater
                    if (Log.isLoggable()) {
                        LOG.logInfo(STATUS_MESSAGE, new String[] { contentKey, contentType,
                                "SUCCESS" }, "update succeeded");
                    }
                    LOG.info("update succeeded");
                    // Points the catalog at stateObj's location. onCatalogUpdated later finishes
                    // the update as SUCCESS unless replaceFailed was set meanwhile.
                    PostDownloadCCUpdater poster = new PostDownloadCCUpdater(
                            serviceAccessor, stateObj.getLocation(), stateObj.getCatalogData(),
                            payloadAttributes.getKey(), payloadAttributes.getType(), stateObj
                                    .getDownloadSource(), manager);
                    // Only the catalog update is started here. onCatalogUpdated or
                    // onCatalogUpdateSkipped later decides between finishUpdate and the failure
                    // handling.
                    poster.updateCatalog();

                    // store content update status
                    updateResult = "SUCCESS";

                    // restore old book prefs to new book
                    manager.notifyRestoreListeners();
                    // The LPR handler is removed after one restore so it is not called again,
                    // while this manager stays registered.
                    removeRestoreListener(handler);

                } else {
                    // replacement failed. Signal that we need to update the old
                    // CDE
                    replaceFailed = true;

                    // we might be in a state where we have successfully
                    // restored the book.
                    boolean restoreOnSwapSuccessful = contentReplacer.bookExists();
                    // If the old book survived the failed swap, its catalog entry is refreshed
                    // first. The failure is then reported from onCatalogUpdated using the result
                    // set just below.
                    if (restoreOnSwapSuccessful) {
                        //
                        // finish the update once the catalog entry has been updated
                        //
                        PostDownloadCCUpdater poster = new PostDownloadCCUpdater(serviceAccessor,
                                oldBookPath, stateObj.getCatalogData(), payloadAttributes.getKey(),
                                payloadAttributes.getType(), stateObj.getDownloadSource(), manager);
                        // Refreshes the old book's catalog entry, and the failure is reported from
                        // onCatalogUpdated once it completes.
                        poster.updateCatalog();
                        updateResult = "FAILED_FILE_SYSTEM_ERROR";
                    } else {
                        //
                        // We are in a state where we should record a failure and stop processing
                        //
                        handleUpdateFailure("FAILED_FILE_SYSTEM_ERROR", guid, null);
                    }

                    // Logging
                    if (Log.isLoggable()) {
                        // The message depends on whether the old book survived the failed swap.
                        LOG.logInfo(BOOK_SWAP_MESSAGE, new String[] { contentKey, contentType },
                                restoreOnSwapSuccessful ? "replace content. Restored old book"
                                        : "restore old book failed");
                    }
                    LOG.error(restoreOnSwapSuccessful ? "replace content. Restored old book"
                        : "restore old book failed");
                }
            } catch (Exception e) {
                // Any unexpected exception after the wait loop, including from the swap or the
                // catalog start, removes the downloaded content and reports FAILED_OTHER with only
                // guid as the source.
                if (Log.isLoggable()) {
                    LOG.logException(EXCEPTION_MESSAGE, new String[] { contentKey, contentType },
                            "exception in update thread", e);
                }
                LOG.error("exception in update thread");
                // if the update fails for any reason, remove content
                handleUpdateFailure("FAILED_OTHER", guid, null);
            }
        }
    }
}
