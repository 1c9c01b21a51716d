/*
 * Keeps a capped cache of archived ebooks downloaded in the background into preloaderDir, so that
 * a book the user opens later can be activated from the cache. startPreload and fetchNextBatch
 * query the catalog for the most recent archived books that are not on the device or already
 * cached. queueEntries fills an insertion-ordered queue and starts its head on a single-thread
 * executor; recordPreload, or a CANCELLED or FAILED notification for a queued book, removes that
 * head and starts the next one. Static maps shared by every method hold the queue, pending
 * downloads, cached paths (persisted with savePreloadEntry), transfer ids and registered
 * transfers, and getInstance must run first because it creates them. Battery, WiFi, folder size,
 * count limits, pause state and child profile gate new work, while profile switches, low-disk and
 * cancel calls remove transfers, state entries, files and indexer entries.
 */
package com.amazon.ebook.booklet.reader.impl.contentdownloadmanager;

import com.amazon.ebook.booklet.reader.impl.todo.ContentTransferStatus;
import com.amazon.ebook.booklet.reader.impl.todo.DownloadTracker;
import com.amazon.ebook.booklet.reader.impl.todo.ToDoHandlerHelper;
import com.amazon.ebook.booklet.reader.impl.todo.handler.ContentToDoHandler;
import com.amazon.ebook.booklet.reader.impl.todo.handler.ManifestToDoHandler;
import com.amazon.ebook.booklet.reader.impl.todo.handler.StateManagerImpl;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateChangeHandler;
import com.amazon.ebook.booklet.reader.sdk.todo.DownloadStateEnum;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.QueryUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.CollationCriteria;
import com.amazon.kindle.content.catalog.Predicate;
import com.amazon.kindle.content.catalog.PredicateFactory;
import com.amazon.kindle.control.behavior.event.ProgressiveDownloadEvent;
import com.amazon.kindle.device.BatteryService;
import com.amazon.kindle.net.Wireless;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.DCMUtils;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.lipc.LipcTarget;
import com.amazon.kindle.util.osgi.ServiceAccessor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Registered by getInstance with the state manager, so that CANCELLED or FAILED states of queued
 * books reach onDownloadStateChange.
 */
public class ContentPreLoadManager implements DownloadStateChangeHandler {
    private static final Log LOG = Log.getLogger("ContentPreLoadManager");

    /**
     * Cached book files and .sdr folders live under preloaderDir. Index files named <asin>_...
     * live under preloaderIndexDir and are matched back to books by the text before the last
     * underscore.
     */
    public static String preloaderDir = "/mnt/us/system/preloader";
    public static String preloaderIndexDir = "/mnt/us/system/preloaderindexes";
    
    private static ContentPreLoadManager instance = null;
    private static ServiceAccessor serviceAccessor;
    private static ExecutorService executor;

    /**
     * Maps a book's cde key (not its state key) to its cde type, from the moment its download task
     * runs until recordPreload or a cancel drops it.
     */
    private static Map<String, String> pendingDownloads;
    /**
     * Maps a state key to the path of the book's cached .sdr folder, and the .kfx path is derived
     * by replacing .sdr with .kfx. It is reloaded from ContentPreLoaderPreference at start and on
     * profile switch.
     */
    private static Map<String, String> preloadedContent;
    /**
     * Maps a state key to a catalog item. The first entry is the book being preloaded, and it
     * stays queued until preloadNext removes it.
     */
    private static Map<String, CatalogItem> queuedItems;
    /**
     * Transfer ids are read back by state key in obliterateDownloads and dropped in recordPreload.
     */
    private static Map<String, Integer> transferIds;
    
    private static LipcTarget transferTarget;
    /**
     * Set only by pausePreload and cleared only by resumePreload. While it is true, startPreload
     * and startPreloadDownload start nothing, but running transfers go on.
     */
    private static boolean paused = false;

    /**
     * Filled by registerTransfer and emptied per key by unregisterTransfer or cancelDownload.
     */
    private static Map<String, Transfer> activeTransfers;
    /**
     * At most 10 books may be cached or pending, and each catalog query returns at most 30
     * entries. The battery must be strictly above minBatteryLevel, so a level of exactly 25 starts
     * nothing.
     */
    private static int maxPreloadCount = 10;
    private static int maxEntriesQuery = 30;
    public static int minBatteryLevel = 25;

    /**
     * Preloader transfers are recognised by priority: manifest transfers at manifestPriority +
     * priorityOffset, 3095 + 5 = 3100, and content transfers at contentPriority, 3200.
     */
    public static int manifestPriority = 3095;
    public static int priorityOffset = 5;
    public static int contentPriority = 3200;

    private static long bytesPerKb = 1024L;
    /**
     * preloadSizeLimit is 1024 * 1024 = 1,048,576 bytes. startPreloadDownload allows ten times
     * that, 10,485,760 bytes, in preloaderDir.
     */
    private static long preloadSizeLimit = bytesPerKb * 1024L;

    /**
     * queryEntries always appends this cde key to its exclusion list, so this book is never
     * queried for preloading.
     */
    private static String excludedCdeKey = "B077TWFMX6";

    public static String[] reservedTypes = {"ASC", "PHL", "partial"};

    /**
     * Names of the LIPC events posted to ask the indexer to add or remove a preloaded book.
     */
    private static final String PRELOADER_LIPC_PROPERTY = "preloaderIndex";
    private static final String PRELOADER_LIPC_PRORERTY_DELETE = "preloaderIndexerDelete";


    /**
     * 
     * @return ContentPreLoadManager instance
     */
    public static ContentPreLoadManager getInstance() {
    
        // Creates the singleton once and sets up every shared map, the transfer LIPC target and
        // the executor. Outside a child profile, an empty preference store means no cached file is
        // valid, so both directories are emptied; otherwise the cached paths are reloaded and any
        // other file is removed. Exceptions are only logged.
        if(instance == null) {
            try {
                instance = new ContentPreLoadManager();
                new ContentPreLoadListener();
                pendingDownloads = new ConcurrentHashMap<String, String> ();
                preloadedContent = new ConcurrentHashMap<String, String> ();
                activeTransfers = new ConcurrentHashMap<String, Transfer> ();
                // queued items has to be sorted by insertion order hence no concurrent hash map
                queuedItems = new LinkedHashMap<String, CatalogItem> ();
                transferIds = new ConcurrentHashMap<String, Integer> ();
                transferTarget = LipcService.getInstance().getDefaultSource().getTarget("com.torvolor.transfer");
                executor = Executors.newSingleThreadExecutor();
                ensurePreloaderDirectory();
                if(!ProfileManager.getInstance().isChildProfile()) {

                    if (ContentPreLoaderPreference.getAllKeyValuePairs().size() == 0) {
                        clearPreloadDirectories();
                    } else {
                        loadPreloadedFromPreferences();
                        clearPartialFiles();
                    }
                    LOG.info("Preloader not in child profile");
                }
                // Registering last means onDownloadStateChange cannot be called before the maps
                // exist.
                StateManagerImpl.getInstance().addStateChangeHandler(instance);
            }
            catch(Exception e) {
                LOG.error("Failed to initializing instance " + e.toString());
            }
        }
        return instance;
    }

    /**
   	 * @param serviceAccessor the serviceAccessor to set
   	 */
   	public void setServiceAccessor(ServiceAccessor serviceAccessor) {
   		// Kept in a static field and handed to each ContentToDoHandler created in
   		// startPreloadDownload, so it has to be set before a download task runs.
   		ContentPreLoadManager.serviceAccessor = serviceAccessor;
   	}

    /**
     * Start Preload will preload latest home screen entries if the battery level > 25, the queue is empty
     * and fewer than 10 books are preloaded or preloading
     */
    public static synchronized void startPreload() {

        try {
            // When between 1 and 9 cached entries are saved, the refill goes through
            // fetchNextBatch, which also excludes cached books. With none saved, or 10 or more,
            // the checks below apply instead.
            if(paused) {
                LOG.info("Preloader is paused hence avoiding a fresh tigger of preload");
                return;
            }
            if( ContentPreLoaderPreference.getAllKeyValuePairs().size() > 0 && ContentPreLoaderPreference.getAllKeyValuePairs().size() < maxPreloadCount) {
                fetchNextBatch(null);
                return;
            }


            LOG.info("Battery Level before preloading books " + ContentPreLoadManager.getBatteryLevel());

            // All three must hold: battery above 25, an empty queue (so no chain is running) and
            // fewer than 10 cached plus pending books. For example, 7 cached and 2 pending gives
            // 9, so a query runs; 7 and 3 gives 10, so nothing starts.
            if ((ContentPreLoadManager.getBatteryLevel() > ContentPreLoadManager.minBatteryLevel) && queuedItems.size() == 0 &&
                 (preloadedContent.size() + pendingDownloads.size() < maxPreloadCount)) {
                // Fetch Home screen entries
                String[] cde_types = {"EBOK"};
                // Books already on the device are left out of the query for the 30 most recent
                // archived ebooks.
                Set<String> downloaded = ContentPreLoadManager.getDownloadedKeys(cde_types);
                CatalogEntry[] entries = ContentPreLoadManager.queryEntries(ContentPreLoadManager.maxEntriesQuery, cde_types, downloaded);
                ContentPreLoadManager.queueEntries(entries);
            }
        }
        catch(Exception e) {
            LOG.error("Failed to preloaded content " + e.toString());
        }

    }

    /**
     * Checks if a book is queued or currently preloading
     * @param asin
     * @param cdeType
     * @return true/false
     */
    public synchronized boolean isQueued(String asin, String cdeType) {
        // pendingDownloads is keyed by the cde key alone while the queue uses the state key. A
        // queued book counts here even before its download task has run.
        return(pendingDownloads.containsKey(asin) || queuedItems.containsKey(ToDoHandlerHelper.getStateKey(asin, cdeType)));
    }


    /**
     * Checks if a book is preloaded and cached
     * @param asin
     * @param cdeType
     * @return true/false
     */
    public synchronized boolean isPreloaded(String asin, String cdeType) {
        try {
            LOG.debug("Checking for preloaded " + asin + " cdeType " + cdeType + " PreloadedContent =  " + preloadedContent.toString());
            // True only when a cached path is recorded for the state key. Any exception is logged
            // and reported as false.
            return(preloadedContent.containsKey(ToDoHandlerHelper.getStateKey(asin, cdeType)));

        }
        catch(Exception e) {
            LOG.error("Failed to checkIfPreLoadContentIsPresent");
            return false;
        }
    }


    /**
     * Checks if the user has downloaded a preloaded book and discards the cache
     * @param asin
     * @param cdeType
     * @return true/false
     */
    public synchronized boolean consumePreloaded(String asin, String cdeType) {
        try {
            LOG.debug("Checking for preloaded " + asin + " cdeType " + cdeType + " PreloadedContent =  " + preloadedContent.toString());
            // A cached book that DownloadTracker already tracks is discarded, and false is
            // returned. Its status is cleared, its .kfx and .sdr are deleted, its 3200-priority
            // transfers are cancelled, the indexer is told to drop it and its entry is removed.
            // Otherwise the result is whether the book is cached.
            if(preloadedContent.containsKey(ToDoHandlerHelper.getStateKey(asin, cdeType))) {
                if(DownloadTracker.getInstance().isTracked(asin)) {
                    ContentTransferStatus.getInstance().clearStatus(asin);
                    ContentPreLoadManager.deletePreloadedFile(preloadedContent.get(ToDoHandlerHelper.getStateKey(asin, cdeType)).replace(".sdr", ".kfx"), false);
                    ContentPreLoadManager.cancelTransfersFor(asin);
                    ContentPreLoadManager.postPreloadCancelledEvent(asin, cdeType);
                    preloadedContent.remove(ToDoHandlerHelper.getStateKey(asin, cdeType));
                    return false;
                }
            }
            return(preloadedContent.containsKey(ToDoHandlerHelper.getStateKey(asin, cdeType)));
        }
        catch(Exception e) {
            LOG.error("Failed to checkIfPreLoadContentIsPresent");
            return false;
        }
    }

    /**
     * Returns the cached path of a preloaded book
     */
    public synchronized String getPreloadedPath(String asin, String cdeType) {
        // Returns null when the book is not cached.
        return preloadedContent.get(ToDoHandlerHelper.getStateKey(asin, cdeType));
    }

    /**
     * Method to save preload state
     */
    public synchronized void recordPreload(String asin, String cdeType, String value,  boolean success) {


        // Called when a preload ends, with success false for cancels and failures. The pending
        // entry and transfer id are dropped, and a successful path is recorded in memory only;
        // savePreloadEntry persists it. preloadNext then removes this key from the queue and
        // starts the next head, which keeps the chain going.
        String key = ToDoHandlerHelper.getStateKey(asin, cdeType);
        if(pendingDownloads.containsKey(asin)) {
            pendingDownloads.remove(asin);
            transferIds.remove(key);
        }
        
        if(success) {
            preloadedContent.put(key, value);
            value.replace(".sdr", ".kfx");
            LOG.debug("Post adding preloading content" + preloadedContent.toString());
        }
        
        // Now call fetch next logic
        preloadNext(key);
    }

    /**
     * Method to save transfer id associated with the transfer
     */
    public synchronized void setTransferId(String asin, int id) {
        // obliterateDownloads reads the id back by state key, so the first argument has to match
        // that key for the id to be found.
        transferIds.put(asin, id);
    }

    /**
     * Method to obliterate all actively downloading preloads for low diskspace
     */
    public synchronized void obliterateDownloads() {
        // Acts only when a download is pending. Each pending book is treated as an EBOK when its
        // state key is built.
        if(pendingDownloads.size() ==0) {
            return;
        }
        queuedItems.clear();
        // pendingDownloads is a ConcurrentHashMap, so recordPreload can remove entries during this
        // loop without breaking the iteration.
        for(String asin: pendingDownloads.keySet()) {
            String key = ToDoHandlerHelper.getStateKey(asin, "EBOK");
            // The obliterate property takes a list holding one map with the transfer id under
            // "id". With no stored id, the list is sent empty.
            List object = new LinkedList();
            Map<String, Integer> obliterateId = new HashMap<String, Integer>();
            int transId;

            // Obliterate id has to be pushed for obliterate
            if(transferIds != null && transferIds.get(key) != null) {
                transId = transferIds.get(key);
                obliterateId.put("id", transId);
                object.add(obliterateId);
            }

            try {
                ContentTransferStatus.getInstance().clearStatus(ToDoHandlerHelper.getCdeKey(key));
                transferTarget.accessProperty("obliterate", object);
                // The state is set to CANCELLED before it is removed so that state-change handlers
                // see the cancel. The queue is already empty, so onDownloadStateChange in this class
                // records nothing for it.
                StateManagerImpl.getInstance().getState(key);
                StateManagerImpl.getInstance().setState(key, DownloadStateEnum.CANCELLED);
                StateManagerImpl.getInstance().removeState(key);
                // The queue was emptied above, so preloadNext starts no further book.
                recordPreload(asin, "EBOK", "", false);
            }
            catch(LipcException e) {
                // A failed LIPC call is only logged, and that book's state and pending entry stay
                // as they were.
                LOG.error("Failed to obliterate");
            }
        }
    }

    /**
     * Method to remove cache and sdr folder for preloaded content
     */
    public synchronized void removePreloadedContent(String asin, String cdeType) {
        // Acts only when the book is cached. The .sdr folder is emptied and removed, and the .kfx
        // beside it is deleted. The book is then dropped from every map and from the saved
        // preferences, and fetchNextBatch refills the cache while excluding this book.
        String key = ToDoHandlerHelper.getStateKey(asin, cdeType);
        if(key != null && preloadedContent.containsKey(key)) {
            String path = preloadedContent.get(key);
            if(!StringUtils.isNullOrEmpty(path)) {
                File delete = new File(path);
                if (delete.isDirectory()) {
                    ReaderUtils.deleteContents(delete);
                    delete.delete();
                }
                // For example, .../X.sdr becomes .../X.kfx.
                path = path.replace(".sdr", ".kfx");
                File deleteContent = new File(path);
                if(deleteContent.exists()) {
                    deleteContent.delete();
                }
            }
            pendingDownloads.remove(asin);
            preloadedContent.remove(key);
            queuedItems.remove(key);
            ContentPreLoaderPreference.removeProperty(key);
            fetchNextBatch(asin);
            LOG.debug("Post clearing all the preloaded cache " + preloadedContent.toString() + ":::" + pendingDownloads.toString() + " :::::::: " + ContentPreLoaderPreference.getAllKeyValuePairs());
        }

    }

    /**
     * Method to Activate a preloaded manifest for querying.
     *
     * @param asin
     * @param cdeType
     * @param priority
     * @return true if success else false
     */

    public synchronized boolean activatePreloadedManifest(String asin, String cdeType, int priority) {

        // The manifest is expected inside the cached folder as <asin>.mf. When
        // ContentDownloadManager accepts it, the manifest is timestamped and any earlier state is
        // removed. The book is then assigned to the active profile and set to DOWNLOADING, and a
        // progressive download event is published.
        String mfPath = preloadedContent.get(ToDoHandlerHelper.getStateKey(asin, cdeType)) + "/"  + asin + ".mf";
        if(new File(mfPath).exists()) {
            if( ContentDownloadManager.getInstance().preloadNonRequiredAssets(asin, cdeType, mfPath, priority)) {
                ManifestToDoHandler.setManifestTimestamp(ToDoHandlerHelper.getStateKey(asin, cdeType), System.currentTimeMillis());
                if(StateManagerImpl.getInstance().getState(ToDoHandlerHelper.getStateKey(asin, cdeType)) != null)  {
                    LOG.info("Force removing the statemanger object");
                    StateManagerImpl.getInstance().removeState(ToDoHandlerHelper.getStateKey(asin, cdeType));
                }
                StateManagerImpl.getInstance().assignProfile(ToDoHandlerHelper.getStateKey(asin, cdeType), ProfileManager.getInstance().getActiveProfileId());
                StateManagerImpl.getInstance().setState(ToDoHandlerHelper.getStateKey(asin, cdeType), DownloadStateEnum.DOWNLOADING);
                sendPreloadStartedEvent(asin, cdeType);
                return true;
            }
        }
        else {
            // A cached folder without its manifest is deleted, which also triggers a refill, and
            // false is returned.
            LOG.info("Manifest file not present deleting the cache");
            removePreloadedContent(asin, cdeType);
        }
        return false;
    }

    /**
     * Register
     */
    public synchronized void registerTransfer(String stateKey, Transfer transfer) {
        // Keyed by state key, the same key that cancelDownload removes.
        activeTransfers.put(stateKey, transfer);
    }

    /**
     * UnRegister
     */
    public synchronized void unregisterTransfer(String stateKey) {
        activeTransfers.remove(stateKey);
    }


    /**
     * Cancel the download of content downlaod
     */
    public static synchronized boolean cancelDownload(String key) {
        // Takes a state key. The state changes sit in their own try, so a missing state does not
        // stop the transfer cancels and cleanup below. The book leaves the queue and the pending
        // map, but any cached entry stays. Only a later exception makes the result false.
        try {
            Transfer transfer = activeTransfers.get(key);
            try {
                StateManagerImpl.getInstance().setState(key, DownloadStateEnum.CANCELLED);
                StateManagerImpl.getInstance().removeState(key);
            } catch(Exception e) {
                LOG.error("Key not present");
            }
            
            cancelContentAndManifestTransfers(ToDoHandlerHelper.getCdeKey(key));
            ContentDownloadManager.getInstance().cancelDownload(ToDoHandlerHelper.getCdeKey(key), ToDoHandlerHelper.getCdeType(key), true);
            postPreloadCancelledEvent(ToDoHandlerHelper.getCdeKey(key), ToDoHandlerHelper.getCdeType(key));
            activeTransfers.remove(key);
            queuedItems.remove(key);
            pendingDownloads.remove(ToDoHandlerHelper.getCdeKey(key));
            ContentTransferStatus.getInstance().clearStatus(ToDoHandlerHelper.getCdeKey(key));
            return true;
        }
        catch(Exception e) {
            LOG.error("Failed to cancel the download " + e.toString());
        }
        return false;
    }


    /**
     * Clear all downloads and queue for low disk space etc
     */
    public static synchronized void clearPreloads(boolean force) {

        // Cancel all actively running downloads
        if( pendingDownloads.size() > 0 || queuedItems.size() > 0) {
            // Each pending cde key is cancelled as an EBOK state key. The queue and the pending
            // map are then emptied, even if a cancel failed.
            for (String key : pendingDownloads.keySet()) {
                cancelDownload(ToDoHandlerHelper.getStateKey(key, "EBOK"));
            }
            queuedItems.clear();
            pendingDownloads.clear();
        }

        // force also drops everything already cached: its content transfers, both directories on
        // disk and the in-memory map. Saved preferences are not touched here.
        if(force) {
            // Cancel all previously downloaded items
            cancelPreloadTransfers();
            clearPreloadDirectories();
            preloadedContent.clear();
        }
    }

    /**
     * Releases a preload and moves on to the next one when a queued book is cancelled or fails
     */
    @Override
    public boolean onDownloadStateChange(DownloadStateEnum old, DownloadStateEnum notify, String bookId) throws EventInvalidException {
        // CANCELLED and FAILED count only for a queued key. Either way the book is recorded as not
        // preloaded and the queue moves on.
        if(queuedItems.containsKey(bookId) && (notify == DownloadStateEnum.CANCELLED || notify == DownloadStateEnum.FAILED)) {
            LOG.debug("Received state notification for statekey = " + bookId + " State " + notify.toString());
            recordPreload(ToDoHandlerHelper.getCdeKey(bookId), ToDoHandlerHelper.getCdeType(bookId), null, false);
        }
        // Returns false for every notification.
        return false;
    }

    /**
     * Handle Profile switch
     */
    public static synchronized void onProfileSwitch() {
        // In a child profile everything in flight is stopped. clearPartialFiles runs while
        // preloadedContent is still filled, so cached books stay on disk and in preferences for
        // the parent profile to reload.
        if(ProfileManager.getInstance().isChildProfile()) {
            LOG.info("Switching to child profile preloading should'nt work");

            // cancel all actively preloaded downloads
            cancelAllPreloadTransfers();

            // remove all partial
            clearPartialFiles();

            // clear all tranfers and queues
            for(String stateKey: preloadedContent.keySet()) {
                // State entries and statuses are removed for cached and pending books before the
                // maps are cleared.
                removeStateFor(stateKey);
            }
            for (String asin : pendingDownloads.keySet()) {
                removeStateFor(ToDoHandlerHelper.getStateKey(asin, "Entry:Item"));
            }

            // clear everything from memory
            pendingDownloads.clear();
            preloadedContent.clear();
            queuedItems.clear();

        } else {
            // When the feature is off in the parent profile, the saved preferences are cleared
            // first, and clearPreloads(true) then empties disk and memory.
            if(!ContentPreLoadListener.isPreloaderEnabled()) {
                LOG.info("Post profile switch to parent profile weblab is off");

                // clear all preferences
                ContentPreLoaderPreference.clearAll();
                // reset the preloaded manager
                clearPreloads(true);
                return;

            }
            // Otherwise the cache is rebuilt as in getInstance and a new preload is started.
            if(ContentPreLoaderPreference.getAllKeyValuePairs().size() == 0) {
                clearPreloadDirectories();
            } else {
                loadPreloadedFromPreferences();
                clearPartialFiles();
            }

            LOG.info("Trigger a preload for files as the feature is on");
            startPreload();
        }
    }

    /**
     * Delete a preloaded file, its sdr folder and the matching indexer file
     */
    public static void deletePreloadedFile(String fileName, boolean consumed) {
        try {
            // fileName is a .kfx path. When consumed is true, only its file name is kept and it is
            // resolved inside preloaderDir: /any/dir/X.kfx becomes preloaderDir/X.kfx.
            if(StringUtils.isNullOrEmpty(fileName)) {
                return;
            }
            if(consumed) {
                LOG.debug("ASIN newly downloaded in child hence removing the preloaded path " + fileName);
                String fileToDelete = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length());
                fileName = preloaderDir +  "/" + fileToDelete;
            }
            File delete = new File(fileName);
            if(delete.exists()) {
                delete.delete();
                LOG.info("Deleting the preloaded content in parent profile");
                // Every "kfx" in the path becomes "sdr", so X.kfx gives X.sdr. The folder is
                // removed only when the .kfx file existed.
                String sdrFile = fileName.replace("kfx", "sdr");
                ReaderUtils.deleteContents(new File(sdrFile));
                (new File(sdrFile)).delete();
            }
            // Delete the corresponding indexer file
            File indexFolder = new File(preloaderIndexDir);
            File[] contents = indexFolder.listFiles();
            for(File seg: contents) {
                int lastIndex = seg.getAbsolutePath().lastIndexOf("_");
                int fileIndex = seg.getAbsolutePath().lastIndexOf("/");
                String asin = seg.getAbsolutePath().substring(fileIndex + 1, lastIndex);
                if(fileName.contains(asin)) {
                    seg.delete();
                    break;
                }
            }
        } catch(Exception e) {
            // The error-level message hides the name, and only the debug message shows it.
            LOG.error("Failed to delete the file: <private>");
            LOG.debug("Failed to delete the file: " + fileName);
        }
    }


    /**
     * Save a preload entry to shared preference
     *
     */
    public static synchronized void savePreloadEntry(String key) {
        // Persists the in-memory path, so that loadPreloadedFromPreferences can restore the book
        // in getInstance or after a profile switch.
        ContentPreLoaderPreference.setProperty(key, preloadedContent.get(key));
    }


    /**
     * Method to send event when a preload is cancelled.
     */
    public static void sendPreloadCancelledEvent(String asin) {
        // Publishes the cde key under preloadCancelled on the progressive download event channel.
        Map<String, String> kv = new HashMap<String, String>();
        kv.put("preloadCancelled", asin);
        ProgressiveDownloadEvent.getInstance().publish(kv);
        return;
    }

    /**
     * Sends a progressive download event for a successfully activated preload
     *
     * @param asin
     * @param cdeType
     */
    private static void sendPreloadStartedEvent(String asin, String cdeType) {
       // isPreload carries the full state key while cdeKey and cdeType go separately, and bookType
       // is always YJ.
       Map<String, String> kv = new HashMap<String, String>();
       kv.put("cdeKey", asin);
       kv.put("cdeType", cdeType);
       kv.put("bookType", "YJ");
       kv.put("isPreload", ToDoHandlerHelper.getStateKey(asin, cdeType));
       ProgressiveDownloadEvent.getInstance().publish(kv);
       return;
    }

    /**
     * Method to remove an item from preloader queue post user Download request
     * if it has not started already
     */
    public static synchronized void removeQueued(String stateKey) {
        // Removing a key does not stop a task already started for it. Only books still waiting are
        // affected.
        queuedItems.remove(stateKey);
    }
    
    
    /**
     * Method to pause the preload. This will be triggered when user tries
     * to download any other content onto device to prioritize with user action over preload
     */
    public static synchronized void pausePreload() {
        // In a child profile the flag is left unchanged. Pausing blocks new starts but does not
        // cancel running transfers.
        if(ProfileManager.getInstance().isChildProfile()) {
            LOG.info("Since preloader pause is in child profile not pausing");
        } else {
            paused = true;
        }
    }

    /**
     * Method to resume the preload. Many user download may be triggered around the time 
     * need have a check on number of books being actively preloaded currently.
     * Hence ensure the count reduces in this method.
     */
    public static synchronized void resumePreload() {
        
        // Ignored unless the preloader is paused, the profile is not a child profile and the
        // feature is enabled.
        if(!paused || ProfileManager.getInstance().isChildProfile() || !ContentPreLoadListener.isPreloaderEnabled()) {
            LOG.info("Ignoring preloader resume call or in child profile or Weblab Dialed down");
            return;
        }
        paused = false;
        LOG.info("Resuming preload " + queuedItems.size() + " :::: " + preloadedContent.size());
        // With fewer than 10 queued plus cached books, the preloader starts over: manifest
        // transfers are cancelled, the queue and pending map are cleared and startPreload queries
        // again. For example, 3 queued and 5 cached gives 8 and a restart; 4 and 6 gives 10, so
        // the existing queue resumes from its head.
        if(queuedItems.size() + preloadedContent.size() < 10) {
            cancelManifestTransfers();
            queuedItems.clear();
            pendingDownloads.clear();
            startPreload();
        }
        else if(queuedItems.size() > 0) {
            pendingDownloads.clear();
            // An empty key makes preloadNext start the current head without removing anything.
            preloadNext("");
        }
    }

    /**
     * Queries the next batch of entries to preload, excluding downloaded, preloaded and target books
     */
     private static synchronized void fetchNextBatch(String target) {
        try {
            // Unlike startPreload, this also checks the feature flag and the profile, and it
            // ignores pending downloads. It refills only when the queue is empty and fewer than 10
            // books are cached.
            if(ContentPreLoadListener.isPreloaderEnabled() && !ProfileManager.getInstance().isChildProfile() && ContentPreLoadManager.getBatteryLevel() > ContentPreLoadManager.minBatteryLevel) {
                LOG.debug("Content to preload = " + queuedItems.size() + " preloaded content = " + preloadedContent.size());
                // See if we have reached max preloads
                if(queuedItems.size() == 0 &&  preloadedContent.size() < 10) {
                    // Fetch Home screen entries
                    String[] cdeTypes = {"EBOK"};
                    Set<String> excludedCdeKeySet = ContentPreLoadManager.getDownloadedKeys(cdeTypes);
                    // Cached entries are stored by state key, so they are converted to cde keys
                    // before they join the exclusion set.
                    if(preloadedContent.size() > 0) {
                        String[] entries =  ContentPreLoadManager.toCdeKeyArray(preloadedContent.keySet());
                        for(String entry: entries) {
                            excludedCdeKeySet.add(entry);
                        }
                    }
                    // target lets a book that was just removed be excluded, so it is not queued
                    // again straight away.
                    if(target != null) {
                        excludedCdeKeySet.add(target);
                    }
                    CatalogEntry[] entries = ContentPreLoadManager.queryEntries(ContentPreLoadManager.maxEntriesQuery, cdeTypes, excludedCdeKeySet);
                    LOG.debug("Recursive fetching for all the download entires along with preloaded to be preload" + excludedCdeKeySet.toString());
                    ContentPreLoadManager.queueEntries(entries);
                }
            }
            else {
                LOG.error("Recursive should'nt begin as profile is child or below accepted battery level");
            }
        }
        catch(Exception e) {
            LOG.error("Failed to initiate a recursive logic for download");
        }
     }
    /**
     * Filter and even populate the queue
     */
    private static synchronized void queueEntries(CatalogEntry[] entries) {
        // Entries whose content already has a path on the device are skipped. The others are
        // looked up as catalog items and queued by state key in query order, most recent first.
        // Only the head is started here, and later books start one by one through preloadNext.
        CatalogItem item;
        for(CatalogEntry entry: entries) {
            boolean downloaded = false;
            try {
                String path = DCMUtils.getContentPathIfExists(entry.getCdeKey(), entry.getCDEType());
                if (path != null && path.length() > 0) {
                    downloaded = true;
                }
            } catch(Exception e) {
                // When the path lookup fails, the entry is treated as not downloaded.
                LOG.error("Failed to populate the content " + e.toString());
            }

            if(!downloaded) {
                item = QueryUtils.getCatalogItem(entry.getCdeKey(), entry.getCDEType(), true);
                if (item != null) {
                    // add to queue
                    queuedItems.put(ToDoHandlerHelper.getStateKey(item.getCDEKey(), item.getCDEType()), item);
                }
            } else {
                LOG.debug("Content already downloaded in a different profile " + entry.getCdeKey());
            }
        }
        if(queuedItems.size() > 0) {
            // The head stays in the queue while it downloads, and recordPreload removes it.
            String key = queuedItems.keySet().iterator().next();
            
            if(key != null) {
                String itemKey = key;
                item = queuedItems.get(itemKey);
                LOG.debug("First book preload initiation/Recurisve download initiation " + itemKey);
                startPreloadDownload(item);
                return;
            }
        }
        LOG.info("Content to preload size is 0 ");
    }


    /**
     * Preload next should picup the next book from queue and trigger download when a current one is completed/failed / cancelled
     */
     private static void preloadNext(String key) {
        // Not synchronized itself, but every caller in this class reaches it from a synchronized
        // method. A non-empty key is the finished book and is removed before the new head starts;
        // an empty key only restarts the head.
        String itemKey;
        CatalogItem item;
        try {
            if(!StringUtils.isNullOrEmpty(key)) {
                queuedItems.remove(key);
                LOG.debug("Next set of books to be preloaded " + queuedItems.keySet() + " preloaded content " + preloadedContent.containsKey(key));
            }
            if(queuedItems.keySet().iterator().hasNext()) {
                itemKey = queuedItems.keySet().iterator().next();
                if(itemKey != null) {
                    item = queuedItems.get(itemKey);
                    LOG.debug("Next book preload initiation " + itemKey);
                    startPreloadDownload(item);
                    return;
                }
            }
            LOG.info("No books available all books downloaded");
        }
        catch(Exception e) {
            LOG.error("Failed to process the next book download");
        }
    }

    /**
     * Creates the preloader directory if it does not exist
     */
    private static void ensurePreloaderDirectory() {
        // mkdir creates only the last directory level, and a failure is just logged.
        File folder = new File(preloaderDir);
        if (!folder.exists()) {
            if (folder.mkdir()) {
                LOG.info("New Directory created");
            } else {
                LOG.info("Failed to create directory");
            }
        } else {
            LOG.info("Directory exists");
        }
    }

    /**
     * Query bulk entries from CDE.
     */
    private static CatalogEntry[] queryEntries(int limit, String[] cdeTypes, Set<String> downloadedKeys) {
        // Returns null when there is no catalog service. Otherwise five predicates are joined with
        // AND: ebook types, archived entries only, cde key not in the exclusion list, none of the
        // listed special item types, and originType not 10.
        CatalogService cs = Framework.getService(CatalogService.class);
        if(cs == null) {
            return null;
        }
        Predicate[] predicateQueries = new Predicate[5];

        predicateQueries[0] = PredicateFactory.in("cdeType", cdeTypes);
        predicateQueries[1] = PredicateFactory.isTrue("isArchived");

        // The exclusion list is one pipe-delimited string. With keys A and B it starts as "|",
        // then gets "|A", "|B" and finally the fixed excluded key, giving ||A|B|<excluded key>.
        StringBuilder keySet= new StringBuilder("|");
        if(downloadedKeys.size() > 0 ) {
            for(String key: downloadedKeys) {
                keySet.append("|").append(key);
            }
        }
        keySet.append("|").append(excludedCdeKey);


        predicateQueries[2] = PredicateFactory.not(PredicateFactory.inDelimitedList("cdeKey", keySet.toString()));

        predicateQueries[3] = PredicateFactory.not(PredicateFactory.in("type",
                            new String[] { "Entry:Item:Dictionary", "Entry:Item:FreeTime",
                                    "Entry:Item:VocabBuilder", "Entry:Item:Images",
                                    "Entry:Item:HDC" }));

        predicateQueries[4] = PredicateFactory.not(PredicateFactory
                        .equal("originType", 10));

        Predicate p = PredicateFactory.and(predicateQueries);
        // Results come most recent first, up to limit entries from offset 0, at shallow depth.
        CatalogEntry[] entries = cs.query(p, CollationCriteria.MOST_RECENT_FIRST, null, limit, 0, CatalogService.QueryResultDepth.SHALLOW);
        LOG.info("Latest 30 archived entries " + entries.length);
        return entries;
    }

    /**
     * Get Downloaded keys
     */
    private static Set<String> getDownloadedKeys(String[] cdeTypes) {
        // Mirrors queryEntries but selects non-archived entries, which are taken as downloaded,
        // with no count limit. An empty set comes back when there is no catalog service.
        Set<String> excludedCdeKeySet = new HashSet<String>();
        CatalogEntry[] entries;
        CatalogService cs = Framework.getService(CatalogService.class);
        if(cs == null) {
            return excludedCdeKeySet;
        }
        Predicate[] predicateQueries = new Predicate[4];

        predicateQueries[0] = PredicateFactory.in("cdeType", cdeTypes);
        predicateQueries[1] = PredicateFactory.isFalse("isArchived");
        predicateQueries[2] = PredicateFactory.not(PredicateFactory.in("type",
                            new String[] { "Entry:Item:Dictionary", "Entry:Item:FreeTime",
                                    "Entry:Item:VocabBuilder", "Entry:Item:Images",
                                    "Entry:Item:HDC" }));

        predicateQueries[3] = PredicateFactory.not(PredicateFactory
                        .equal("originType", 10));
        Predicate p = PredicateFactory.and(predicateQueries);
        entries = cs.query(p, CollationCriteria.MOST_RECENT_FIRST, null, Integer.MAX_VALUE, 0, CatalogService.QueryResultDepth.SHALLOW);
        LOG.info("All downloaded entries length " + entries.length);
        
        for(CatalogEntry entry: entries) {
            LOG.debug("Adding all downloaded entries " + entry.getCdeKey());
            excludedCdeKeySet.add(entry.getCdeKey());
        }
        return excludedCdeKeySet;
    }

    /**
     * On Profile switch initialize data
     */
    private static void loadPreloadedFromPreferences() {
        try {
            // The preference map replaces preloadedContent outright. On failure the previous map
            // is kept.
            preloadedContent = ContentPreLoaderPreference.getAllKeyValuePairs();
        }
        catch(Exception e) {
            LOG.error("Failed to populate the cahce");
        }
    }

    /**
     * Start preload for a book (asynchronously on the executor)
     *
     * @param catalogItem
     */
    private static void startPreloadDownload(final CatalogItem catalogItem) {
        try {
            // Each of these checks stops the chain. The size, count and WiFi checks also clear the
            // whole queue, so nothing more starts until a new batch is queued.
            if(paused) {
                LOG.info("Preloader is pasued ignoring the preload request");
                return;
            }
            // The folder is measured before each book starts.
            final long folderSize = ReaderUtils.getFolderSize(new File(preloaderDir));
            LOG.info("Current size of preloader folder in bytes = "  + folderSize + " and accpeted size " + 10L*preloadSizeLimit);
            LOG.info("checking preloaded content size " + preloadedContent.size());
            // Folder size has to less than 10 MB and number of content to be less than 10
            if( folderSize > 10L*preloadSizeLimit || preloadedContent.size() >= 10 || !isWifiConnected()) {
                LOG.debug("Since preloader folder size is greater than accpeted limit aborting the futher download or the number of book content beyond 10 or device is not connected to WIFI");
                queuedItems.clear();
                return;
            }

            // A book that is already cached is skipped by going straight to the next queued one.
            if(preloadedContent.containsKey(ToDoHandlerHelper.getStateKey(catalogItem.getCDEKey(), catalogItem.getCDEType()))) {
                LOG.debug("Content already preloaded " + catalogItem.getCDEKey());
                preloadNext(ToDoHandlerHelper.getStateKey(catalogItem.getCDEKey(), catalogItem.getCDEType()));
                return;
            }

            // A single-thread executor runs the tasks one at a time, in submission order, away
            // from the caller's thread.
            if (executor == null) executor = Executors.newSingleThreadExecutor();
            
            // The string passed to submit is only the value the returned Future would yield, and
            // that Future is not kept.
            executor.submit(new Runnable() {
                public void run() {
                    // The book counts as pending only once the task runs, not when it is
                    // submitted.
                    pendingDownloads.put(catalogItem.getCdeKey(), catalogItem.getCDEType());
                    ContentTransferStatus.getInstance().clearStatus(catalogItem.getCDEKey());
                    ContentToDoHandler handler = new ContentToDoHandler(serviceAccessor);
                    LOG.info("Starting download for " + catalogItem.getCdeKey());
                    handler.startDownload(catalogItem, manifestPriority, true);
                    // The indexer event is posted as soon as startDownload returns, with the
                    // preloader directory as the path.
                    sendPreloadCompletedIndexerEvent(catalogItem.getCdeKey(), catalogItem.getCDEType(), preloaderDir);
                    handler = null;
                }
            }, "ContentPreLoadManagerThreadDispatcher");

        } catch (Exception e) {
            LOG.error("Error ocured while trying to start preload for " + catalogItem.getCDEKey());
        }
    }

    /**
     * Current battery level of the device
     */
    private static int getBatteryLevel() {
        BatteryService batteryService = Framework.getService(BatteryService.class);
        return batteryService.getBatteryLevel();
    }

    /**
     * Convert set to array
     */
    private static String[] toCdeKeyArray(Set<String> data) {
        String[] tgtArray = new String[data.size()];
        data.toArray(tgtArray);
        for(int i=0; i < tgtArray.length; i++) {
           tgtArray[i]=ToDoHandlerHelper.getCdeKey(tgtArray[i]);
        }
        return tgtArray;
    }



    /**
     * Cancel and remove transfers
     *
     * @param asinkey
     */
    private static void cancelTransfersFor(String asinkey) {
        // Matches by substring of the transfer's state key, so any key that contains asinkey
        // matches. Only content transfers at priority 3200 are cancelled.
        TransferService ts = Framework.getService(TransferService.class);
        final Map ts_map = ts.getTransfers();
        for (Transfer t : (Collection<Transfer>) ts_map.values()) {
            if(t.getStateKey().contains(asinkey) && t.getPriority() == 3200) {
                LOG.debug("TransferMap cantains the value " + asinkey);
                ts.cancel(t);
            }
        }
    }

    /**
     * Cancels the manifest and content transfers of a book
     */
    private static void cancelContentAndManifestTransfers(String asin) {
        // Uses the same substring match but cancels both manifest (3100) and content (3200)
        // transfers.
        TransferService ts = Framework.getService(TransferService.class);
        final Map ts_map = ts.getTransfers();
        for (Transfer t : (Collection<Transfer>) ts_map.values()) {
            if(t.getStateKey().contains(asin)) {
                if(t.getPriority() == (manifestPriority + priorityOffset) || t.getPriority() == contentPriority) {
                    LOG.debug("Manifest or other cancel " + asin);
                    ts.cancel(t);
                    LOG.info("Cancelled download transfer ID " + t.getId());
                }
            }
        }
    }

    /**
     * Cancels every manifest and content transfer started by the preloader
     */
    private static void cancelAllPreloadTransfers() {
        // Cancels every transfer at either preloader priority, whatever book it belongs to.
        TransferService ts = Framework.getService(TransferService.class);
        final Map ts_map = ts.getTransfers();
        for (Transfer t : (Collection<Transfer>) ts_map.values()) {
           if(t.getPriority() == (manifestPriority + priorityOffset) || t.getPriority() == contentPriority) {
                ts.cancel(t);
                LOG.info("Cancelled download transfer ID " + t.getId());
            }
        }
    }

    /**
     * Cancels the transfers of all preloaded books
     */
    private static void cancelPreloadTransfers() {
        // clearPreloads(true) uses this to cancel the content transfers of every cached book.
        String[] entries =  ContentPreLoadManager.toCdeKeyArray(preloadedContent.keySet());
        for(String entry: entries) {
             ContentPreLoadManager.cancelTransfersFor(entry);
        }
    }

    /**
     * Cancels only the manifest transfers and removes their state
     */
    private static void cancelManifestTransfers() {
        // resumePreload uses this before it starts over. Each cancelled manifest transfer also
        // loses its status and its state entry.
        TransferService ts = Framework.getService(TransferService.class);
        final Map ts_map = ts.getTransfers();
        for (Transfer t : (Collection<Transfer>) ts_map.values()) {
            if(t.getPriority() == (manifestPriority + priorityOffset)) {
                ts.cancel(t);
                removeStateFor(t.getStateKey());
                LOG.info("Cancelling only manifest download " + t.getId());
            }
        }
    }

    /**
     * Clears the transfer status and state manager entry of a state key
     */
    private static void removeStateFor(String asin) {
        try {
            // Callers pass a state key. The status is cleared by cde key, and a missing state is
            // only logged.
            ContentTransferStatus.getInstance().clearStatus(ToDoHandlerHelper.getCdeKey(asin));
            StateManagerImpl.getInstance().removeState(asin);
        }
        catch(Exception e) {
            LOG.info("StateManager key not present to remove");
        }

    }

    /**
     * on Init cache iterate and remove all partial files
     */
    private static void clearPartialFiles() {

        try {
            // Every name in preloaderDir that is neither a cached book's .sdr folder nor its .kfx
            // file is deleted: files directly, folders after their contents are emptied. For
            // example, a cached value .../X.sdr keeps X.sdr and X.kfx.
            File folder = new File(preloaderDir);
            if (!folder.exists()) {
                LOG.error("PreLoader directory not present");
                return;
            }
            // Arrays.asList has a fixed size, so it is copied into an ArrayList to allow removal.
            List<String> contents = new ArrayList<String>(Arrays.asList(folder.list()));
            for (String value : preloadedContent.values()) {
                value = value.substring(value.lastIndexOf("/") + 1, value.length());
                contents.remove(value);
                value = value.replace(".sdr",".kfx");
                contents.remove(value);
            }

            // delete all other files
            for(String file: contents) {
                file = preloaderDir +  "/" + file;
                File delete = new File(file);
                if(delete.exists()) {
                    if(!delete.isDirectory()) {
                        delete.delete();
                    } else {
                        ReaderUtils.deleteContents(delete);
                        delete.delete();
                    }
                }
            }

            // also clear all orphan indexer files
            removeOrphanIndexes();

        } catch(Exception e) {
            LOG.error("Failed to clear partial files");
        }
    }

    /**
     * Deletes indexer files whose book is no longer preloaded
     */
    private static void removeOrphanIndexes() {

        // Parses <asin>_ names the same way as deletePreloadedFile and deletes each index file
        // whose EBOK state key is not cached. It runs inside the try block of clearPartialFiles.
        File indexFolder = new File(preloaderIndexDir);
        File[] contents = indexFolder.listFiles();
        for(File seg: contents) {
            int lastIndex = seg.getAbsolutePath().lastIndexOf("_");
            int fileIndex = seg.getAbsolutePath().lastIndexOf("/");
            String asin = seg.getAbsolutePath().substring(fileIndex + 1, lastIndex);
            String cdeKey = ToDoHandlerHelper.getStateKey(asin, "EBOK");
            if(!preloadedContent.keySet().contains(cdeKey)) {
                seg.delete();
            }
        }
    }

    /**
     * Posts the LIPC event that asks the indexer to index a preloaded book
     */
    private static void sendPreloadCompletedIndexerEvent(String cdeKey, String cdeType, String path) {
        try {
            // The payload is the ordered list of cde key, cde type and directory. LIPC failures
            // are only logged.
            final LipcSource source = LipcService.getInstance().getDefaultSource();
            final List<String> kv = new ArrayList<String>();
            kv.add(cdeKey);
            kv.add(cdeType);
            kv.add(path);
            final LipcEvent preloadResult  = new LipcEvent(source, PRELOADER_LIPC_PROPERTY, kv);
            source.postEvent(preloadResult);
        }
        catch(LipcException le) {
            LOG.error("Failed to send preloaded completed event " + cdeKey);
        }

    }

    /**
     * Posts the LIPC event that removes a preloaded book from the indexer
     */
    private static void postPreloadCancelledEvent(String cdeKey, String cdeType) {
        try {
            // Same shape as the completed event but without the path, posted under the delete
            // event name.
            final LipcSource source = LipcService.getInstance().getDefaultSource();
            final List<String> kv = new ArrayList<String>();
            kv.add(cdeKey);
            kv.add(cdeType);
            final LipcEvent preloadResult  = new LipcEvent(source, PRELOADER_LIPC_PRORERTY_DELETE, kv);
            source.postEvent(preloadResult);
        }
        catch(LipcException le) {
            LOG.error("Failed to send preloaded cancelled " + cdeKey);
        }

    }


    /**
     * Empties the preloader and indexer directories
     */
    private static void clearPreloadDirectories() {
        // Used when no preferences are saved and on forced clears, for both the book and index
        // directories.
        ReaderUtils.deleteContents(new File(preloaderDir));
        ReaderUtils.deleteContents(new File(preloaderIndexDir));
    }

    /**
     * Whether the device is connected over WiFi
     */
    private static boolean isWifiConnected() {
        Wireless w = Framework.getService(Wireless.class);
        // Counts as connected only when the connection state equals 2. Any other state blocks new
        // preloads in startPreloadDownload.
        return (w.getConnectionState() == 2);
    }
}
