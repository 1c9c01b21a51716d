/*
 * Keeps one cover item for the book or audiobook opened most recently, stores it on disk, and
 * passes it to the cover manager. Reader open, shown and close events, audio player source
 * changes, LIPC setting and power events, household events and a download-state handler all feed
 * in. Most refresh paths build a BookCoverModel for the book and call refreshCoverModel, which
 * updates the cached key, UUID, image path and item together, hands the item to the manager and
 * serializes it. resetCache clears that shared state as a unit, and clearCache also empties the
 * cover directories and drops the power listener. The constructor registers every listener before
 * load() restores saved state, and cleanUp removes them again.
 */
package com.amazon.ebook.kindlecurator.bookcover.impl;

import com.amazon.audible.sdk.audiblefile.AudibleFileMetadata;
import com.amazon.audible.sdk.player.AudibleAudioPlayer;
import com.amazon.audible.sdk.player.AudiblePlaybackState;
import com.amazon.audible.sdk.player.PlayerListener;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.kindlecurator.Exceptions.BookCoverException;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverErrorCode;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverItem;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverPreferences;
import com.amazon.ebook.kindlecurator.bookcover.BookCoverTemplate;
import com.amazon.ebook.kindlecurator.bookcover.BookStateEnum;
import com.amazon.ebook.kindlecurator.bookcover.impl.data.BookCoverModel;
import com.amazon.ebook.kindlecurator.bookcover.metrics.BookCoverFastMetricsUtils;
import com.amazon.ebook.kindlecurator.util.BookCoverUtils;
import com.amazon.ebook.kindlecurator.util.DirUtils;
import com.amazon.ebook.kindlecurator.util.KindleCuratorUtils;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.profile.household.HouseholdEvent;
import com.amazon.kindle.profile.household.HouseholdEvent.Event;
import com.amazon.kindle.profile.household.HouseholdListener;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.device.chrome.ChromeBarController;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.DeviceUtils;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcTarget;
import com.amazon.kindle.util.lipc.helper.PowerTarget;

import java.io.File;
import java.io.IOException;
import java.io.InvalidClassException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class is used to handle the business logic of book cover utility.
 *
 */
public class BookCoverHandler implements CloseBookHandler<Book>, OpenBookHandler<Book>,
        ShownBookHandler<Book>, LipcEventListener {

    private static final Log LOG = Log.getLogger("BookCoverHandler");

    /**
     * Receives each refreshed item, answers the feature and cover flags, and has its own cache
     * cleared by resetCache.
     */
    private BookCoverManagerImpl bookCoverManager;

    /**
     * Model for the book whose cover is cached; replaced on each rebuild and released by
     * resetCache.
     */
    private BookCoverModel bookCoverModel;

    /**
     * Built lazily by getDefaultCoverItem; clearCache sets it to null so the next call builds it
     * again.
     */
    private BookCoverItem defaultCoverItem;

    /**
     * Last item produced; checked for the unsupported template by shouldShowUnsupportedCover and
     * isCacheValid.
     */
    private BookCoverItem cachedCoverItem;

    /**
     * Key of the cached cover; isCacheValid treats an empty key on an unsupported cover as a book
     * found by UUID instead.
     */
    private String cachedCdeKey;

    /**
     * Compared with the catalog UUID in isCacheValid; a mismatch sets refreshPending.
     */
    private String cachedUuid;

    /**
     * A missing file at this path forces a rebuild when a book is shown or on leaving the
     * screensaver.
     */
    private String cachedImagePath;

    /**
     * Audiobook file path from the player; setLastOpenedBook clears it whenever the key changes,
     * and a non-null value makes isCacheValid check the file instead of the catalog.
     */
    private String currentFilePath;

    /**
     * Key of the most recently opened book or audiobook, kept in the file at lastOpenedBookPath;
     * empty for reader books with no key.
     */
    private String lastOpenedBook;

    private String coverItemDataPath;

    private String lastOpenedBookPath;

    /**
     * Boxed so it stays null until the first refresh; isFeatureEnabled fills it on demand.
     */
    private Boolean featureEnabled;

    /**
     * Book from the last open event; null after close or when the catalog lookup fails, and
     * getCoverItem chooses the kind of cover from it.
     */
    private Book currentBook;

    /**
     * Set once the cache is cleared because the feature or cover is off, so that clearing runs
     * once; reset on the next enabled event, which also re-registers the power listener.
     */
    private AtomicBoolean cacheCleared = new AtomicBoolean(false);

    /**
     * Set by isCacheValid when the catalog UUID differs; consumed by the next outOfScreenSaver
     * event.
     */
    private AtomicBoolean refreshPending = new AtomicBoolean(false);

    private LipcTarget mDefaultTarget;

    private HouseholdEventListener householdListener;

    private PowerTarget powerTarget;

    private AudioPlayerListener audioPlayerListener;

    private BookcoverDownloadStateChangeHandler downloadStateChangeHandler;

    /**
     * The manager and both targets are assigned before the register calls, because those calls
     * check the targets and load() calls into the manager.
     */
    public BookCoverHandler(final BookCoverManagerImpl bookCoverManager) {
        super();

        this.bookCoverManager = bookCoverManager;
        mDefaultTarget = LipcService.getInstance().getDefaultSource()
                .getTarget("com.torvolor.kaf");
        powerTarget = new PowerTarget();

        // Must exist before registerReaderSdkListener, which adds this same instance to the
        // dispatcher.
        downloadStateChangeHandler = new BookcoverDownloadStateChangeHandler(this);

        registerLipcListener();

        registerPowerListener();

        registerReaderSdkListener();

        // Register for HouseholdListener
        final HouseholdService householdService = Framework.getService(HouseholdService.class);
        householdListener = new HouseholdEventListener();
        householdService.addHouseholdListener(householdListener);

        // On devices without audio support audioPlayerListener stays null and no player events
        // arrive.
        if (DeviceUtils.isAudibleSupported()) {
            audioPlayerListener = new AudioPlayerListener();
            final AudibleAudioPlayer audioPlayer = Framework.getService(AudibleAudioPlayer.class);
            if (audioPlayer != null) {
                audioPlayer.addPlayerListener(audioPlayerListener);
                LOG.info("Registered to Audible PlayerListener");
            }
        }

        /*
         * Load the cached BookCoverItem from the device
         */
        load();
    }

    /*
     * Register the listener for book download state changes
     */
    private void registerReaderSdkListener() {
        // Registration is skipped without logging when the service or its dispatcher is missing.
        final ReaderSDK readerSdk = Framework.getService(ReaderSDK.class);
        if (Objects.nonNull(readerSdk) && Objects.nonNull(readerSdk.getEventDispatcher())) {
            readerSdk.getEventDispatcher().addHandler(downloadStateChangeHandler);
        }
    }

    /**
     * Register a LIPC event listener on default LIPC target.
     */
    private void registerLipcListener() {
        if (mDefaultTarget != null) {
            try {
                // A failure is only logged, so construction continues without setting-change
                // events.
                mDefaultTarget.addLipcEventListener("BookCoversSettingChanged", this);
            } catch (LipcException e) {
                LOG.error("Exception while adding lipc listeners", e);
            }
        }
    }

    /**
     * Clean up the Book cover data and listeners.
     */
    public void cleanUp() {
        // Passing true empties the whole data directory, including the last-opened-book file, and
        // also drops the power listener.
        clearCache(true);

        if (mDefaultTarget != null) {
            try {
                mDefaultTarget.removeLipcEventListener("BookCoversSettingChanged", this);
            } catch (LipcException e) {
                LOG.error("Exception while removing lipc listeners", e);
            }
        }

        final HouseholdService householdService = Framework.getService(HouseholdService.class);
        householdService.removeHouseholdListener(householdListener);

        final AudibleAudioPlayer audioPlayer = Framework.getService(AudibleAudioPlayer.class);
        if (audioPlayer != null) {
            audioPlayer.removePlayerListener(audioPlayerListener);
        }

        // Mirrors registerReaderSdkListener, with the same null checks.
        final ReaderSDK readerSdk = Framework.getService(ReaderSDK.class);
        if (Objects.nonNull(readerSdk) && Objects.nonNull(readerSdk.getEventDispatcher())) {
            readerSdk.getEventDispatcher().removeHandler(downloadStateChangeHandler);
        }
    }

    /**
     * Register a Power listener
     */
    private void registerPowerListener() {
        // Removing first keeps a single registration, since this runs both in the constructor and
        // on each re-enable.
        unregisterPowerListener();

        if (powerTarget != null) {
            try {
                powerTarget.addLipcEventListener("outOfScreenSaver", this);
            } catch (LipcException e) {
                LOG.error("Exception while adding power target listener", e);
            }
        }
    }

    /**
     * Unregister a power listener
     */
    private void unregisterPowerListener() {
        if (powerTarget != null) {
            try {
                powerTarget.removeLipcEventListener("outOfScreenSaver", this);
            } catch (LipcException e) {
                LOG.error("Exception while removing power target listener", e);
            }
        }
    }

    /**
     * load the cached dataObject represented by the {@link BookCoverItem}
     */
    @SuppressWarnings("PMD.AvoidCatchingGenericException")
    private void load() {
        // Constructing the file path
        coverItemDataPath =
                "/var/local/kindlecurator/bookcovers/bcItemData/" + BookCoverUtils.getItemDataFileName();
        // The last opened key may be null if nothing has been written yet.
        lastOpenedBookPath = BookCoverUtils.getLastOpenedBookFileName();
        lastOpenedBook = BookCoverUtils.readLastOpenedBook(lastOpenedBookPath);

        // Also rebuilds the default cover after clearCache has set it to null.
        defaultCoverItem = getDefaultCoverItem();
        // If this directory cannot be ensured, the saved item is not read and the cached fields
        // keep their values.
        if (DirUtils.ensureDirectory(new File("/var/local/kindlecurator/bookcovers/lastOpenedBook/"))) {
            if (FileUtils.fileExists(coverItemDataPath)) {
                try {
                    final BookCoverItem bookCoverItem =
                            (BookCoverItem) KindleCuratorUtils.readObjectFromFile(coverItemDataPath);

                    // The manager receives the item even when the file held null.
                    bookCoverManager.setCurrentItem(bookCoverItem);
                    if (bookCoverItem != null) {
                        cachedCoverItem = bookCoverItem;
                        // Setting up the values from cache
                        cachedCdeKey = bookCoverItem.getCdeKey();
                        cachedUuid = bookCoverItem.getUUID();
                        cachedImagePath = bookCoverItem.getImagePath();

                        // With a known last book the model is rebuilt, and refreshCoverModel
                        // overwrites the values just read if it succeeds.
                        if (lastOpenedBook != null) {
                            LOG.debug("Creating a Book cover model using the last opened Book");
                            bookCoverModel = new BookCoverModel(lastOpenedBook);
                            refreshCoverModel();
                        }
                    } else {
                        cachedCoverItem = null;
                        // Reset the cache state
                        cachedImagePath = null;
                        cachedUuid = null;
                        cachedCdeKey = null;
                    }
                } catch (Exception e) {
                    // A class mismatch means the saved data cannot be read, so the item files and
                    // the cover image directory are both deleted; the directory paths appear in
                    // the log only at debug level.
                    if (e instanceof InvalidClassException) {
                        LOG.error("Deserialization failed while loading " + e.getMessage());
                        LOG.info("Cleaning up the book cover incompatabile data " + (Log.isDebugEnabled() ? "/var/local/kindlecurator/bookcovers/bcItemData/" : "") + " "
                                + (Log.isDebugEnabled() ? "/mnt/us/system/bookcovers/" : ""));
                        DirUtils.deleteAllFiles("/var/local/kindlecurator/bookcovers/bcItemData/");
                        FileSystemUtil.deleteDirectory(new File("/mnt/us/system/bookcovers/"));
                    }
                    // Every failure is reported, with cachedCdeKey possibly still holding the key
                    // of an earlier session.
                    BookCoverFastMetricsUtils.reportError(cachedCdeKey,
                            BookCoverErrorCode.OBJECT_SERIALIZATION_ERROR, "Exception while de-serializing book cover data", null);
                }
            }
        }
        LOG.info("Data loaded for the current profile");
    }

    @Override
    public int getPriority() {
        return 200;
    }

    /**
     * Synchronized so a read from the manager is never interleaved with another refresh of the
     * flag.
     */
    private synchronized void refreshFeatureEnabled() {
        featureEnabled = bookCoverManager.isFeatureSupported();
    }

    /**
     * Entry point when the reader shows a book; it rebuilds the cover only when the cached one no
     * longer matches, and clears everything once when the feature or cover is off.
     */
    public void handleShownBook(final Book book) {
        refreshFeatureEnabled();

        if (featureEnabled && bookCoverManager.isCoverEnabled()) {
            // Coming back from the cleared state needs the power listener again, because
            // clearCache removed it.
            if (cacheCleared.get()) {
                cacheCleared.set(false);
                registerPowerListener();
            }
            if (book == null) {
                resetCache();
                LOG.error("Book cover model is not executed as book object is null");
                BookCoverFastMetricsUtils.reportError(null, BookCoverErrorCode.BOOK_COVER_CACHING_ERROR, "Invalid Book object", null);
                return;
            }
            // Null only when the book has no metadata; an empty key is accepted here.
            final String s = getBookCdeKey(book);
            if (s == null) {
                resetCache();
                BookCoverFastMetricsUtils.reportError(null, BookCoverErrorCode.BOOK_COVER_CACHING_ERROR, "Invalid Book metadata object", null);
                LOG.error("Book cover model is not executed as asin is null");
                return;
            }
            // Rebuild when there is no model, no key, a different key, a missing image, or the
            // cached model has type EBSP while the shown book has type EBOK, even if the keys
            // match.
            if (bookCoverModel == null || cachedCdeKey == null
                    || !cachedCdeKey.equals(s)
                    || !FileUtils.fileExists(cachedImagePath)
                    || ("EBSP".equals(bookCoverModel.getCdeType()) && "EBOK".contentEquals(getBookCdeType(book)))) {
                bookCoverModel = new BookCoverModel(book);
                refreshCoverModel();
            } else {
                LOG.info("Book cover model is not executed as the same book is opened");
            }
        } else if (!cacheCleared.get()) {
            if (!featureEnabled && bookCoverManager != null) {
                bookCoverManager.onFeatureAvailabilityChanged();
            }
            // Clear the Cache
            clearCache(false);
            cacheCleared.set(true);
            LOG.info("Cleared the Book cover cache data when feature disabled");
        }
    }

    /**
     * Persist the given book cover item
     *
     * @param bookCoverItem
     *            - given book cover item
     */
    private void persistItem(final BookCoverItem bookCoverItem) {
        // The directory may be gone after clearCache(true) emptied the whole data directory.
        DirUtils.ensureDirectory(new File("/var/local/kindlecurator/bookcovers/bcItemData/"));
        try {
            // On failure the in-memory cache stays as it is and only the saved copy is missing.
            KindleCuratorUtils.saveObject(bookCoverItem, coverItemDataPath);
        } catch (IOException e) {
            LOG.error("Exception occurred while serialization " + e.getMessage());
            BookCoverFastMetricsUtils.reportError(cachedCdeKey,
                    BookCoverErrorCode.OBJECT_SERIALIZATION_ERROR, "Exception while serializing book cover data", null);
        }
    }

    /**
     * Persist the book cover image for the current models
     *
     * @throws BookCoverException
     *             - Book cover exception
     */
    public void persistCoverImage() throws BookCoverException {
        // Returns without throwing when there is no model; only persistImage can throw.
        if (Objects.isNull(bookCoverModel)) {
            LOG.error("BookCoverModel was null when persisting the book cover image");
            return;
        }
        bookCoverModel.persistImage();
    }

    /**
     * Refresh the Book cover Model state
     *
     */
    public synchronized void refreshCoverModel() {
        // Synchronized with resetCache so the key, UUID, item and image path are updated together.
        if (bookCoverModel == null) {
            LOG.info("BookCoverModel data is null");
            return;
        }
        // Refresh the book cover item
        BookCoverItem bookCoverItem = null;
        try {
            // If building the item throws, the whole cache is reset so no fields from an earlier
            // book remain.
            bookCoverItem = bookCoverModel.getBookCoverItem();
            // Update the Cache state
            cachedCdeKey = bookCoverModel.getCdeKey();
            cachedUuid = bookCoverModel.getUUID();
            cachedCoverItem = bookCoverItem;
        } catch (BookCoverException e) {
            resetCache();
            LOG.error("Exception while getting Book cover Item");
            return;
        }

        // The key and UUID were already set above; a null item resets them again here.
        if (bookCoverItem != null) {
            bookCoverManager.setCurrentItem(bookCoverItem);
            // Persisting the Book cover item
            cachedImagePath = bookCoverItem.getImagePath();
            persistItem(bookCoverItem);
        } else {
            resetCache();
            LOG.info("Reset book cover cache - " + bookCoverItem);
        }

    }

    /**
     * Reset the cache state associated with the book cover
     */
    private synchronized void resetCache() {
        // The model is released before being dropped.
        if (bookCoverModel != null) {
            bookCoverModel.release();
        }
        bookCoverModel = null;
        cachedCdeKey = null;
        cachedUuid = null;
        cachedImagePath = null;
        cachedCoverItem = null;

        // The manager's own cached state is cleared together with this one.
        bookCoverManager.clearCache();
    }


    /**
     * Clear the Book cover cache
     *
     * @param unregister
     *            - indication for unregisteration
     */
    private void clearCache(boolean unregister) {
        // Setting this to null makes getDefaultCoverItem build a fresh default.
        defaultCoverItem = null;
        resetCache();
        FileSystemUtil.clearDirectory(new File("/mnt/us/system/bookcovers/"));
        // true empties the whole data directory, including the last-opened-book file; false
        // empties only the saved item data.
        if (unregister) {
            FileSystemUtil.clearDirectory(new File("/var/local/kindlecurator/"));
        } else {
            FileSystemUtil.clearDirectory(new File("/var/local/kindlecurator/bookcovers/bcItemData/"));
        }
        unregisterPowerListener();
    }

    /**
     * Returns the asin of the book passed. Null if book metadata is null. Empty string if book metadata asin field is
     * null.
     *
     * @param book
     *            the book
     * @return the asin
     */
    private String getBookCdeKey(final Book book) {
        // For example, metadata with a null key gives "", and a book with no metadata gives null,
        // which callers treat as invalid.
        if (book.getMetadata() != null) {
            final String cdeKey = book.getMetadata().getCdeKey();
            return (cdeKey != null) ? cdeKey : "";
        }
        return null;
    }

    /**
     * Returns the cde type of the book passed. Null if book metadata is null.
     *
     * @param book
     *            the book
     * @return the cde type
     */
    private String getBookCdeType(final Book book) {
        if (book.getMetadata() != null) {
            return book.getMetadata().getCdeType();
        }
        return null;
    }

    @Override
    public long getDelay() {
        return 0L;
    }

    @Override
    public void onLipcEvent(final LipcEvent lipcEvent) {
        // Any non-empty event name ends in the return below; the error is logged only for a null
        // event or an empty name.
        if (lipcEvent != null) {
            final String eventName = lipcEvent.getEventName();
            if (!StringUtil.isNullOrEmpty(eventName)) {
                LOG.debug("Lipc event received : " + eventName);
                if ("BookCoversSettingChanged".equals(eventName)) {
                    // Updated directly, without the synchronized refresh.
                    featureEnabled = bookCoverManager.isFeatureSupported();
                    // Cover switched off: item data and images are removed but the
                    // last-opened-book file is kept, so turning it back on can rebuild from it.
                    if (!bookCoverManager.isCoverEnabled()) {
                        // Clear the Cache
                        clearCache(false);
                    } else {
                        // Loading from cache
                        load();
                        // Registering back the power listener
                        registerPowerListener();
                        // Loading the cache
                        loadCoverCache();
                    }
                } else if ("outOfScreenSaver".equals(eventName)) {
                    // Check if the feature is still enabled
                    if (isFeatureEnabled() && bookCoverManager.isCoverEnabled()) {
                        // ID of the app currently in front, used to decide whether the open reader
                        // book should be checked.
                        final String appId = ChromeBarController.getInstance().getAppId();

                        // A pending UUID refresh takes precedence: for example, after isCacheValid
                        // saw a new UUID for the same key, the model is rebuilt from
                        // lastOpenedBook and the flag is cleared.
                        if (refreshPending.get() && lastOpenedBook != null) {
                            LOG.info("Refreshing book cover cache in the background");
                            // Refreshing the cover thumbnail
                            bookCoverModel = new BookCoverModel(lastOpenedBook);
                            refreshCoverModel();
                            refreshPending.set(false);
                        } else if ("com.torvolor.booklet.reader".equals(appId)
                                || "com.torvolor.booklet.periodicals".equals(appId)) {
                            // Only when the reader or periodicals app is in front is the current
                            // book compared with the cache.
                            final ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
                            if (readerSDK != null) {
                                final Book book = readerSDK.getCurrentBook();
                                if (book != null) {
                                    final String cdeKey = getBookCdeKey(book);
                                    // Rebuilds only when the key differs from the cached key or
                                    // the cached image file is gone.
                                    if (cdeKey != null && (!cdeKey.equals(cachedCdeKey) || !FileUtils.fileExists(cachedImagePath))) {
                                        LOG.info("Refreshing the book cover cache on out of screensaver");
                                        bookCoverModel = new BookCoverModel(book);
                                        refreshCoverModel();
                                    }
                                }
                            }
                        }
                    }
                }
                // Returns for any named event, handled or not.
                return;
            }
        }
        LOG.error("LipcEvent is null");
    }

    /**
     * Load the Book cover cache
     */
    private void loadCoverCache() {
        // Loading the cache
        if (lastOpenedBook != null) {
            LOG.info("Loading book cover cache");
            // Cache use is enabled only for an audiobook whose file still exists; reader books
            // have a null path and get false.
            boolean enableCache = currentFilePath != null && FileUtils.fileExists(currentFilePath);
            bookCoverModel = new BookCoverModel(lastOpenedBook, enableCache);
            refreshCoverModel();
        }
    }

    /**
     * Validate the current audio book
     * @return
     *      true - valid audio book
     *      false - invalid audio book
     */
    private boolean validateAudioFile() {
        // A missing audiobook file counts as deleted, so the cache is reset and the default cover
        // is reported.
        boolean isBookFilePresent = FileUtils.fileExists(currentFilePath);
        // The audio book file must be present, if not reset the cache
        if (!isBookFilePresent) {
            resetCache();
            BookCoverFastMetricsUtils.reportCoverEvent(getDefaultCoverItem(), null, "Book Deleted");
            return isBookFilePresent;
        }
        return isBookFilePresent;
    }

    /**
     * Method to return default cover item. The method makes sure that resources are loaded only once.
     *
     * @return
     *      the default book cover Item
     */
    public BookCoverItem getDefaultCoverItem() {
        // Built once and reused until clearCache sets it to null.
        if (defaultCoverItem == null) {
            defaultCoverItem = new BookCoverModel().createDefaultCoverItem();
        }
        return defaultCoverItem;
    }

    /**
     * Gets the unsupported book cover item
     * @return the unsupported book cover item
     */
    private BookCoverItem getUnsupportedCoverItem() {
        // Also stores the item as cachedCoverItem, so shouldShowUnsupportedCover then sees the
        // unsupported template.
        cachedCoverItem = new BookCoverModel().createUnsupportedCoverItem();
        return cachedCoverItem;
    }

    /**
     * Returns false only when the cached item uses the unsupported template and the preference
     * says it was already shown; the first time, it sets that preference and returns true, so the
     * unsupported cover appears once.
     */
    public boolean shouldShowUnsupportedCover() {
        if (Objects.nonNull(cachedCoverItem) && Objects.nonNull(cachedCoverItem.getBookCoverTemplate())
                && cachedCoverItem.getBookCoverTemplate() == BookCoverTemplate.DEFAULT_UNSUPPORTED_BOOK_TEMPLATE) {
            final boolean unsupportedCoverAlreadyShown = BookCoverPreferences.getInstance().isUnsupportedCoverShown();
            LOG.debug("Unsupported default cover shown status - " + unsupportedCoverAlreadyShown);
            if (unsupportedCoverAlreadyShown) {
                /* unsupported default cover already shown
                 */
                LOG.debug("Unsupported default book cover was already shown, fallback to default");
                BookCoverFastMetricsUtils.reportCoverEvent(cachedCoverItem, BookCoverTemplate.DEFAULT.getTemplateName(), "Unsupported Book cover shown");
                return false;
            } else {
                // unsupported default cover is yet not shown
                BookCoverPreferences.getInstance().setUnsupportedCoverShown(true);
                BookCoverFastMetricsUtils.reportCoverEvent(cachedCoverItem, null, "Unsupported Book");
            }
        }
        return true;
    }

    /**
     * Decides whether the cached cover still belongs to the last opened book, resetting the cache
     * and reporting the reason when it does not.
     */
    public boolean isCacheValid() {
        /*
         * Checking if the current Book cover model is valid w.r.t current opened book
         */
        if (cachedCdeKey != null && cachedUuid != null && cachedCoverItem != null) {
            // For example, cached key "A" with last opened key "B" resets the cache and returns
            // false.
            if (!StringUtil.equalsNullSafe(cachedCdeKey, lastOpenedBook)) {
                LOG.debug("cachedCdeKey - " + cachedCdeKey + " lastOpenedBook - "
                        + lastOpenedBook + " cachedUUID - " + cachedUuid);
                resetCache();
                LOG.info("Invalid Book cover cache");
                BookCoverFastMetricsUtils.reportCoverEvent(getDefaultCoverItem(), null, "Asin mismatch");
                return false;
            }

            // Audiobooks are checked by their file on disk instead of the catalog.
            if (currentFilePath != null) {
                return validateAudioFile();
            }
            // Unsupported books without a cde key are looked up by UUID
            CatalogEntry item = null;
            // An empty key with the unsupported template means a book without a key, so it is
            // found by its UUID.
            if ("".equals(cachedCdeKey) && Objects.nonNull(cachedCoverItem.getBookCoverTemplate())
                    && cachedCoverItem.getBookCoverTemplate() == BookCoverTemplate.DEFAULT_UNSUPPORTED_BOOK_TEMPLATE) {
                item = BookCoverUtils.getItemFromUuid(cachedUuid);
            } else {
                item = BookCoverUtils.getMinItemWithCdeKey(cachedCdeKey);
            }

            // In case book is deleted, book cover will fallback to the default cover.
            if (item == null) {
                LOG.info("No Catalog Item is found");
                resetCache();
                currentBook = null;
                BookCoverFastMetricsUtils.reportCoverEvent(getDefaultCoverItem(), null, "Book Deleted");
                return false;
            }
            // A changed UUID marks the cover for a refresh when leaving the screensaver
            if (!cachedUuid.equals(item.getUUID().toString())) {
                refreshPending.set(true);

            }
            return true;
        } else {
            LOG.debug("BookCover cache not available");
            // The report is sent only when nothing has been opened, not when the cache is merely
            // empty.
            if (StringUtil.isNullOrEmpty(lastOpenedBook)) {
                BookCoverFastMetricsUtils.reportCoverEvent(getDefaultCoverItem(), null, "Book not opened");
            }
            return false;
        }
    }

    /**
     * Atomically sets the reference to a (new) cdeKey.
     *
     * @param cdeKey
     *            the cdeKey to set
     */
    private synchronized void setLastOpenedBook(String cdeKey) {
        // The same non-null key is a no-op, so the audiobook path is kept and the file is not
        // rewritten; a null key always goes through.
        if (cdeKey != null && cdeKey.equals(lastOpenedBook)) {
            return;
        }
        lastOpenedBook = cdeKey;
        // The audio listener sets the path again right after this call, so it stays null only for
        // reader books.
        currentFilePath = null;
        LOG.debug("Recently opened book - " + lastOpenedBook);
        BookCoverUtils.writeLastOpenedBook(lastOpenedBookPath, lastOpenedBook);
    }

    public void handleOpenBook(final Book book, final boolean hasCover) throws EventInvalidException {
        // Tracked only when the manager's isDtcpAdDisabled check passes and the event reports a
        // cover.
        if (bookCoverManager.isDtcpAdDisabled() && hasCover) {
            if (book == null) {
                LOG.error("Book cover open book event is not processed as book object is null");
                return;
            }
            final String cdeKey = getBookCdeKey(book);
            /*
             * Set Book Item as the current Book.
             */
            currentBook = book;
            // A book without metadata gives a null key, which is stored as "".
            setLastOpenedBook((cdeKey != null) ? cdeKey : "");
        }
    }

    public void handleCloseBook(final Book book, final boolean hasCover) {
        // The model is notified, but the cached cover and lastOpenedBook stay in place.
        if (bookCoverModel != null) {
            bookCoverModel.onBookStateChanged(BookStateEnum.BOOK_CLOSE);
        }
        currentBook = null;
    }

    /**
     * Method to return BookCoverItem for current opened Book. Default Cover is returned for following
     * 1. Current Book is not opened
     * 2. Current Book is deleted
     *
     * @return default cover item if there is no current opened book item, a text based cover for a supported book,
     *         else the unsupported book cover item.
     */
    public BookCoverItem getCoverItem() {
        // Three cases: no current book gives the default, a supported book gives a text cover from
        // its title and authors, and anything else gives the unsupported cover.
        if (currentBook == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Either the current book is not opened nor the book is deleted hence returning a default Book cover item");
            }
            return getDefaultCoverItem();
        }
        if (BookCoverUtils.isSupportedBook(currentBook)) {
            final String author = BookCoverUtils.formatNameList(currentBook.getMetadata().getAuthors());
            if (Log.isDebugEnabled()) {
                LOG.debug("Returning a text based book Cover as the book is valid");
            }
            return new BookCoverModel().createTextCoverItem(currentBook.getMetadata().getTitle(), author);
        }

        LOG.info("unable to show a text based book cover, as the book is not valid hence returning a unsupported book cover item");
        return getUnsupportedCoverItem();
    }

    /**
     * Fills the flag on first use; later calls return the stored value until a refresh.
     */
    private boolean isFeatureEnabled() {
        if (featureEnabled == null) {
            refreshFeatureEnabled();
        }
        return featureEnabled;
    }

    /**
     * inner class implemented with household service listener to know changes on registration
     */
    private class HouseholdEventListener implements HouseholdListener {

        /**
         * method to handle the different events
         */
        @Override
        public void onHouseholdEvent(final HouseholdEvent householdEvent) {
            if (householdEvent == null) {
                LOG.debug("Household event is null");
                return;
            }

            final Event event = householdEvent.getEvent();
            LOG.info("Registration event received : " + event);

            if (Event.DEVICE_DEREGISTERED.equals(event) || Event.PROFILE_DEREGISTERED.equals(event)) {
                // Device/Profile Account is deregistered
                // Clear the Cache
                clearCache(true);
                load();
            }

            if (Event.PROFILE_SWITCHED.equals(event)) {
                // Reload the data for the current profile
                load();

                // Loading the cache if the features is enabled
                if (isFeatureEnabled() && bookCoverManager.isCoverEnabled()) {
                    loadCoverCache();
                }
            }
        }
    }

    @Override
    public void handleShownBookRaw(IBook iBook) {
        // Each raw handler casts to Book, so an IBook of another type throws ClassCastException.
        handleShownBook((Book) iBook);
    }

    @Override
    public void handleOpenBookRaw(IBook iBook, boolean b) throws EventInvalidException {
        handleOpenBook((Book) iBook,b);
    }

    @Override
    public void handleCloseBookRaw(IBook iBook, boolean b) {
        handleCloseBook((Book) iBook,b);
    }

    private class AudioPlayerListener implements PlayerListener {

        @SuppressWarnings("PMD.ExcessiveMethodLength")
        @Override
        public void onSourceChanged(AudibleFileMetadata audibleFileMetadata) {
            final Profiler profiler = new Profiler("BookCoverHandler-onSourceChanged");
            String asinLocal = null;
            if (audibleFileMetadata == null || StringUtil.isNullOrEmpty(asinLocal = audibleFileMetadata.getAsin())) {
                BookCoverFastMetricsUtils.reportError(asinLocal, BookCoverErrorCode.BOOK_COVER_CACHING_ERROR, "Invalid Book object", null);
                return;
            }
            setLastOpenedBook(asinLocal);

            final AudibleAudioPlayer audioPlayer = Framework.getService(AudibleAudioPlayer.class);
            if (audioPlayer != null) {
                currentFilePath = audioPlayer.getFilePath();
            }
            refreshFeatureEnabled();

            if (featureEnabled && bookCoverManager.isCoverEnabled()) {
                if (cacheCleared.get()) {
                    cacheCleared.set(false);
                    registerPowerListener();
                }

                // A key equal to the cached one skips the rebuild, so restarting the same
                // audiobook keeps its cover.
                if (bookCoverModel != null && cachedCdeKey != null
                        && cachedCdeKey.equals(asinLocal)) {
                    LOG.info("Book cover model is not executed as the same audio book is opened");
                    return;
                }
                bookCoverModel = new BookCoverModel(asinLocal, !audibleFileMetadata.isStreaming());
                refreshCoverModel();
            } else if (!cacheCleared.get()) {
                // Clear the Cache
                clearCache(false);
                cacheCleared.set(true);
                LOG.info("Cleared the Book cover cache data when feature disabled");
            }
            profiler.dump();
        }

        /**
         * The other player callbacks do nothing; only source changes affect the cover.
         */
        @Override
        public void onTrackIndexChanged(int i) {

        }

        @Override
        public void onPlayingChanged(boolean b) {

        }

        @Override
        public void onVolumeChanged(int i) {

        }

        @Override
        public void onMetadataUpdated(AudibleFileMetadata audibleFileMetadata) {

        }

        @Override
        public void onPlaybackStateChanged(AudiblePlaybackState audiblePlaybackState) {

        }

        @Override
        public void onSpeedChanged(float v) {

        }

        @Override
        public void onPositionChanged(int i) {

        }

        @Override
        public void onDurationChanged(long l) {

        }

        @Override
        public void onPlaybackStarted() {

        }

        @Override
        public void onPlaybackStopped() {

        }
    }
}
