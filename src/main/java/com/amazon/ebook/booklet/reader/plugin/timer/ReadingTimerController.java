/*
 * Times how long the reader spends on each page of supported books and keeps the totals. A
 * per-book ReadingTimerModel lives in the book's frequent-update side-car state, and a
 * TimerDataStoreV2 with the on/off flag, data version and global model lives in the reader's
 * global state. initialize registers this object and its state factories, services and listeners,
 * and terminate undoes that work. openBook loads or creates the book model. Page, fixed-format,
 * reading-interruption and power events then pass through logPageEvent into
 * ReadingTimerModel.recordPage, and the footer UI is moved to match. onGlobalStateChanged must set
 * timerDataStore before any method that reads the global store runs, and diagnostics collect in a
 * static buffered logger that is flushed after each event.
 */
package com.amazon.ebook.booklet.reader.plugin.timer;

import com.amazon.ebook.booklet.reader.annotation.personal.EndReadingLocation;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.plugin.timer.data.factories.BookInfoStoreFactory;
import com.amazon.ebook.booklet.reader.plugin.timer.data.factories.ReadingTimerModelFactory;
import com.amazon.ebook.booklet.reader.plugin.timer.data.factories.TimerDataStoreFactory;
import com.amazon.ebook.booklet.reader.plugin.timer.data.factories.TimerDataStoreV2Factory;
import com.amazon.ebook.booklet.reader.plugin.timer.service.ReadingTimerServiceImpl;
import com.amazon.ebook.booklet.reader.plugin.timer.state.BookInfoStore;
import com.amazon.ebook.booklet.reader.plugin.timer.state.TimerDataStore;
import com.amazon.ebook.booklet.reader.plugin.timer.state.TimerDataStoreV2;
import com.amazon.ebook.booklet.reader.plugin.timer.ui.ReadingTimerUI;
import com.amazon.ebook.booklet.reader.plugin.timer.ui.action.RotateDisplayProgressAction;
import com.amazon.ebook.booklet.reader.plugin.timer.util.ReadingProgressMetricsPublisher;
import com.amazon.ebook.booklet.reader.plugin.timer.util.ReadingTimerKwisUtils;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.FixedFormatPageUpdateEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.GotoPositionCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.event.NextPageHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PreviousPageHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderGlobalStateHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ReadingEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.SearchItemSelectedEventHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.ArrayUtils;
import com.amazon.ebook.booklet.reader.utils.BufferedLogger;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.time.SystemDateTimeEvent;
import com.amazon.kindle.device.time.SystemDateTimeListener;
import com.amazon.kindle.device.time.TimeService;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.osgi.SimpleService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The reader calls these handler interfaces because initialize registers this object with the
 * Registry. The per-book fields below hold state only between openBook and closeBook.
 */
public class ReadingTimerController extends ReaderPlugin implements FixedFormatPageUpdateEventHandler,
        GotoPositionCompleteHandler, NextPageHandler, PreviousPageHandler, ReaderGlobalStateHandler, ReadingEventHandler,
        SearchItemSelectedEventHandler, PowerManagementStateListener, CloseBookHandler<Book>, OpenBookHandler<Book>, ShownBookHandler<Book>
{
    private static final Log LOG = Log.getLogger("ReadingTimerController");

    /**
     * isBookSupported fills the four fields in this order. It passes null for the two metadata
     * fields when the book has no metadata.
     */
    private static final LogMessage featureSupportLogMessage = new LogMessage("FeatureSupportForBook",
        new String[] {"isBookSupported", "bookType", "BookMetadataContentType", "BookMetadataBookType"});
    /**
     * add/removeUpdateListener log the listener's toString under this message.
     */
    private static final LogMessage dataChangeLogMessage = new LogMessage("ReadingTimerDataChangeListener", new String[] {
        "ReadingTimerDataChangeListener"});

    private static final String prefPath = "/reader.pref";

    public static final int DEFAULT_PRIORITY = 0;
    /**
     * initialize creates a lipc source under this name and exports two string properties on it.
     * terminate closes the source.
     */
    private static final String LIPC_SOURCE_NAME = "com.torvolor.reader.readingtimer";
    /**
     * Stays null if creating the source failed or returned null, so terminate checks it before
     * closing.
     */
    private LipcSource lipcSource;

    // debug commands
    private final static String timerOnEvent = ";ReadingTimeOn";
    /**
     * handleCommand compares the command type against these strings with equals, so the leading
     * semicolon must be part of the type it receives.
     */
    private final static String timerOffEvent = ";ReadingTimeOff";
    private final static String timerResetEvent = ";ReadingTimeReset";
    private final static String timerDumpEvent = ";ReadingTimeDump";

    /**
     * isBookSupported matches these values against Book.getType().
     */
    private final static int[] supportedBookTypes = {0, 1, 2, 4};
    /**
     * Consulted only when the book has metadata. The metadata content type must also be in this
     * list.
     */
    private final static int[] supportedContentTypes = {5, 6};
    /**
     * isBookTrackable requires the metadata book type to be one of these values, which here is
     * only 0.
     */
    private final static int[] trackedMetadataTypes = {0};

    private ReaderSDK readerSDK;
    /**
     * The model of the open book. It is null before openBook loads state, after closeBook with
     * shouldRecord, and after terminate, and logPageEvent and several getters check for null.
     */
    private ReadingTimerModel readingTimerModel;
    private ReadingTimerUI readingTimerUI;

    /** The display state the timer's clients keep (the language layer moves it to 1 when no book is open). */
    private int state;
    /**
     * Only initTimerData assigns this field. It stays null until the first onGlobalStateChanged,
     * and isTimerOn, getGlobalModel, getDataVersion and similar methods dereference it without a
     * check.
     */
    private TimerDataStoreV2 timerDataStore;
    /**
     * Cache for getBookEndPosition. openBook and closeBook clear it.
     */
    private Position endPosition;
    /**
     * The screen that was shown before the latest navigation. Page handlers record time against it
     * and then replace it with the new screen. It is null after openBook or closeBook until
     * refreshGlobalStats fills it.
     */
    private ScreenInfo screenInfo;
    /**
     * Result of isBookSupported for the last book passed to openBook. closeBook,
     * refreshGlobalStats and the page and reading handlers all check it.
     */
    private boolean bookSupported;
    private SystemDateTimeHandler dateTimeListener;
    private boolean timerFeatureEnabled;
    private SimpleService timerService;
    private TimerDataStoreFactory timerDataStoreFactory;
    private TimerDataStoreV2Factory timerDataStoreV2Factory;
    private ReadingProgressMetricsPublisher metricsPublisher;
    /**
     * Static, so every instance shares one buffer. logEvent and logValue add to it, and flushLog
     * writes it out.
     */
    private static final BufferedLogger bufferedLogger = new BufferedLogger();

    /**
     * Raw set of ReadingTimerUpdate objects. Adding the same listener twice keeps one entry, and
     * notifyUpdateListeners calls them in hash order.
     */
    private Set updateListeners = new HashSet();

    public String getName() {
        return "READING_TIMER";
    }

    /**
     * The steps here are undone in terminate, so any resource added here also needs removing
     * there.
     */
    protected void initialize(final ReaderSDK readerSDK) throws BookException {
        ReadingTimerKwisUtils.initialize();
        // The registration listener below calls refresh again when the device registers.
        ReadingTimerKwisUtils.refresh();

        checkFeatureEnabled();

        final Registry registry = readerSDK.getRegistry();
        registry.registerHandler(this);

        timerDataStoreFactory = new TimerDataStoreFactory();
        // Both the version-1 and version-2 store factories are registered, so global state can
        // hold either kind of entry. initTimerData then converts a version-1 entry.
        registry.registerGlobalStateFactory(timerDataStoreFactory);
        timerDataStoreV2Factory = new TimerDataStoreV2Factory();
        registry.registerGlobalStateFactory(timerDataStoreV2Factory);

        // These two factories let the frequent-update side-car state hold the "timer.model" and
        // "book.info.store" entries that openBook reads.
        registry.registerBookStateFactory(new ReadingTimerModelFactory());

        registry.registerBookStateFactory(new BookInfoStoreFactory());

        this.readerSDK = readerSDK;
        // No book model exists until openBook loads one.
        this.readingTimerModel = null;

        this.readingTimerUI = new ReadingTimerUI(this);

        // The time service is optional. The listener is added only when the service exists, and
        // terminate removes this same instance.
        final TimeService ts = (TimeService)readerSDK.getService(TimeService.class);
        if (ts != null) {
            dateTimeListener = new SystemDateTimeHandler();
            ts.addListener(dateTimeListener);
        }

        timerService = new ReadingTimerServiceImpl(this);
        // A failure to register the service is only logged, and initialization continues without
        // it.
        try {
            readerSDK.registerService(timerService);
        } catch (Exception e) {
            LOG.warning("Exception when registering reading timer service", e);
        }

        metricsPublisher = new ReadingProgressMetricsPublisher(readerSDK);

        try {
            // Both properties share one provider. The trailing 3 and 1 are passed to
            // exportStringProperty as given.
            final ReadingStyleLipcPropertyProvider readingStylePropertyProvider = new ReadingStyleLipcPropertyProvider(this);
            lipcSource = LipcService.getInstance().createSource(LIPC_SOURCE_NAME);

            if (lipcSource != null) {
                lipcSource.exportStringProperty("readingProgressType", readingStylePropertyProvider,
                    3);
                lipcSource.exportStringProperty("getReadingProgressTypes", readingStylePropertyProvider,
                    1);
            }
        } catch (final LipcException e) {
            LOG.warning("Unable to register LipcProperty for " + LIPC_SOURCE_NAME, e);
        }
        // Calls ReadingTimerKwisUtils.refresh only for REGISTERED events. The listener is kept in
        // a field so terminate can remove the same object.
        registrationListener = new RegistrationListener() {
            public void onRegistrationInfoChanged(RegistrationEvent event) {
                if (RegistrationEvent.RegistrationEventType.REGISTERED.equals(event.getType())) {
                    if (Log.isDebugEnabled()) {
                        LOG.info("Recieved reg event in Reading Timer");
                    }
                    ReadingTimerKwisUtils.refresh();
                }
            }
        };
        AmazonRegistrationService localObject = Framework
                .getService(AmazonRegistrationService.class);
        if (localObject != null) {
            localObject.addListener(registrationListener);
        }
    }

    private RegistrationListener registrationListener;

    /**
     * Moves a version-1 store out of the reader's legacy state. It removes the entry, saves the
     * state and returns a version-2 store with the same version, on flag and global model. It
     * returns null when there is no legacy state or no entry. A failed save is only logged, and
     * the copy is still returned.
     */
    private TimerDataStoreV2 migrateLegacyTimerData() {
        final State state = readerSDK.getLegacyState();
        if (state == null) {
            return null;
        }
        final TimerDataStore defaultGlobalData = (TimerDataStore)state.getEntry("timer.data.store");
        if (defaultGlobalData == null) {
            return null;
        }
        state.removeEntry(defaultGlobalData);
        try {
            state.save();
        } catch (IOException e) {
            LOG.warning("Exception when saving legacy state after removing timer data from it", e);
        }
        return new TimerDataStoreV2(defaultGlobalData.getVersion(), defaultGlobalData.isOn(),
            defaultGlobalData.getGlobalModel());
    }

    /**
     * Releases what initialize set up and then nulls the SDK, UI, model and store. After this,
     * methods that dereference those fields must not be called.
     */
    protected void terminate() {
        try {
            if (lipcSource != null) {
                lipcSource.close();
            }
        } catch (final LipcException e) {
            LOG.error("Error closing Lipc source " + LIPC_SOURCE_NAME, e);
        }
        readingTimerUI.dispose(this);
        final Registry registry = readerSDK.getRegistry();
        registry.unregisterHandler(this);

        registry.unregisterGlobalStateFactory(timerDataStoreFactory);
        registry.unregisterGlobalStateFactory(timerDataStoreV2Factory);
        registry.unregisterBookStateFactory(new ReadingTimerModelFactory());
        registry.unregisterBookStateFactory(new BookInfoStoreFactory());

        AmazonRegistrationService localObject = Framework
                .getService(AmazonRegistrationService.class);
        if (localObject != null) {
            if (Log.isDebugEnabled()) {
                LOG.info("Removing Listener is Reading Timer");
            }
            localObject.removeListener(registrationListener);
        }
        final TimeService ts = (TimeService)readerSDK.getService(TimeService.class);
        if (ts != null) {
            ts.removeListener(dateTimeListener);
        }

        try {
            readerSDK.unregisterService(timerService);
        } catch (Exception e) {
            LOG.warning("Exception when de-registering reading timer service", e);
        }

        this.readerSDK = null;
        this.readingTimerUI = null;
        this.readingTimerModel = null;
        this.timerDataStore = null;
    }

    protected void initializeContent(final ReaderContentSDK service) throws BookException {
    }

    protected void terminateContent() {
    }

    /**
     * Sets timerFeatureEnabled and returns it. initialize ignores the return value.
     */
    private boolean checkFeatureEnabled() {

        // the marker file check is switched off, so the feature is always enabled
        if (0 != 0) {
            File f = new File("/mnt/us/READING_TIMER");
            if (f.exists()) {
                timerFeatureEnabled = true;
            } else {
                timerFeatureEnabled = false;
            }
        } else {
            timerFeatureEnabled = true;
        }

        return timerFeatureEnabled;
    }

    public boolean isFeatureEnabled() {
        return timerFeatureEnabled;
    }

    /**
     * A book is supported when its type is in supportedBookTypes and, if it has metadata, its
     * content type is in supportedContentTypes. For example, type 1 with content type 5 gives
     * true, type 1 with content type 3 gives false, and type 1 with no metadata gives true. Each
     * call logs one metric, so openBook logs at least two, because isBookTrackable calls this
     * method again.
     */
    public boolean isBookSupported(final Book book) {
        if(book ==null) return false;
        final int bookType = book.getType();
        final boolean bookTypeSupported = ArrayUtils.contains(book.getType(), supportedBookTypes);
        final BookMetadata bookMetadata = book.getMetadata();
        if (bookMetadata == null) {
            LOG.logMetric(featureSupportLogMessage, new String[] {String.valueOf(bookTypeSupported), String.valueOf(bookType), null, null},
                "Logging Reading timer feature's support for book - Book metadata is null");
            return bookTypeSupported;
        } else {
            final int contentType = bookMetadata.getContentType();
            final int bookMetadataBookType = bookMetadata.getBookType();
            final boolean bookContentSupported = bookTypeSupported && ArrayUtils.contains(contentType, supportedContentTypes);
            LOG.logMetric(
                featureSupportLogMessage,
                new String[] {String.valueOf(bookContentSupported), String.valueOf(bookType), String.valueOf(contentType),
                    String.valueOf(bookMetadataBookType)}, "Logging Reading timer feature's support for book");
            return bookContentSupported;
        }
    }

    /**
     * Stricter than isBookSupported. The book must also have metadata, a metadata book type in
     * trackedMetadataTypes, and must not be a sample. A supported sample with book type 0 still
     * returns false.
     */
    public boolean isBookTrackable(final Book book) {
        return book != null && isBookSupported(book) && book.getMetadata() != null && ArrayUtils.contains(book.getMetadata().getBookType(), trackedMetadataTypes) && !book.getMetadata().isSample();
    }

    public boolean isCurrentBookTrackable() {
        // A null current book gives false.
        return isBookTrackable(readerSDK.getCurrentBook());
    }

    @Override
    public void closeBook(final Book book, final boolean shouldRecord) {
        // The early return uses bookSupported from the last openBook. An unsupported book never
        // had the power listener added, so the add and remove below stay paired.
        logEvent("CloseBook");
        if (!bookSupported) {
            return;
        }
        if (isBookTrackable(book)) {
            // Removes the rotate action that openBook set on trackable books.
            readerSDK.getReaderUI().getProgressDisplay().setAction(null);
        }
        if (book.getMetadata() != null) {
            logValue("Title", book.getMetadata().getTitle());
            logValue("Asin", book.getMetadata().getASIN());
        }

        final ScreenInfo screenInfo = readerSDK.getReaderUI().getScreenInfo();

        if (screenInfo != null) {
            // Records the page shown at close with event code 4. logPageEvent skips this when
            // there is no model or the timer is off.
            logPageEvent(screenInfo, screenInfo.getPage().getStartPosition(), 4);
        }

        Framework.getService(PowerService.class).removeListener(this);
        this.endPosition = null;
        this.screenInfo = null;
        // Only when recording ends is the model dropped and the UI stopped. Otherwise the model
        // reference survives until the next openBook.
        if (shouldRecord) {
            readingTimerModel = null;
            readingTimerUI.stop();
        }
        saveGlobalState();
        flushLog(10);
    }

    /**
     * Called when a book is opened. When loadState is set, the book's timer state is loaded from
     * its side car file.
     */
    @Override
    public void openBook(final Book book, final boolean loadState) {
        // Saved for the later handlers. Unsupported books return before the power listener and the
        // progress action are set up.
        this.bookSupported = isBookSupported(book);
        if (!bookSupported) {
            return;
        }

        if (isBookTrackable(book)) {
            readerSDK.getReaderUI().getProgressDisplay().setAction(new RotateDisplayProgressAction(this));
        }

        Framework.getService(PowerService.class).addListener(this);
        this.endPosition = null;
        this.screenInfo = null;

        logEvent("OpenBook");
        // When loadState is false, the model field keeps whatever value it already had.
        if (loadState) {
            try {
                final State state = book.getFrequentUpdateState();

                if (state != null) {
                    this.readingTimerModel = (ReadingTimerModel)state.getEntry("timer.model");
                    logValue("CurrentVersionUsed", String.valueOf(getDataVersion()));
                    logValue("StoredBookData", String.valueOf(this.readingTimerModel));

                    // if the version doesn't match, we create a new model
                    if (this.readingTimerModel != null && this.readingTimerModel.getVersion() != getDataVersion()) {
                        logValue("LocalVersionUsed", String.valueOf(this.readingTimerModel.getVersion()));
                        this.readingTimerModel = null;
                    }

                    if (this.readingTimerModel == null) {
                        // The new model is stamped with the current version and added to the
                        // side-car state so it is saved with the book.
                        this.readingTimerModel = new ReadingTimerModel(book);
                        this.readingTimerModel.setVersion(getDataVersion());
                        state.addEntry(this.readingTimerModel);
                    }

                    this.readingTimerModel.start();

                    // The book info store is created on demand and attached to the model. Both
                    // objects live in the same frequent-update state.
                    BookInfoStore bookInfoStore = (BookInfoStore)state.getEntry("book.info.store");
                    if (bookInfoStore == null) {
                        bookInfoStore = new BookInfoStore();
                        state.addEntry(bookInfoStore);
                    }
                    this.readingTimerModel.setBookInfoStore(bookInfoStore);

                } else {
                    LOG.error("Side car file not available for this book");
                }

                if (book.getMetadata() != null) {
                    logValue("Title", book.getMetadata().getTitle());
                    logValue("Asin", book.getMetadata().getASIN());
                }
            } catch (final Exception e) {
                LOG.error("Failed to open freq update side car file.", e);
                turnTimerOff();
            }
            // The UI is bound and started even when loading the state failed.
            readingTimerUI.setBook(book);
            readingTimerUI.start();

            // A total time of 0 means nothing has been recorded yet for this model, so the intro
            // is shown.
            if (readingTimerModel != null && readingTimerModel.getTotalTime() == 0L) {
                readingTimerUI.showIntro();
            }
        }

        // Syncs the global treatment flag to the book's flag. If the book is in treatment and the
        // global model is not, the global samples are cleared first and the flag is then set to
        // true. If the book is not in treatment and the global model is, the flag is set to false
        // and no samples are cleared.
        if (readingTimerModel != null && readingTimerModel.isInTreatment() != getGlobalModel().isInTreatment()) {
            if (!getGlobalModel().isInTreatment()) {
                // moving from non-experimental to experimental.
                if (Log.isDebugEnabled()) {
                    LOG.debug("Mismatch in Treatment, hence clearing out samples and setting new Treatment");
                }
                getGlobalModel().clearSamples();
            }
            getGlobalModel().setInTreatment(readingTimerModel.isInTreatment());
        }
        flushLog(10);
    }

    /**
     * The logging and UI refresh run later on the reader's queue, so metricsPublisher.publish runs
     * first. The runnable captures the current screen as the baseline that onPreviousPage and
     * onGoToPosition need before they record anything.
     */
    public void refreshGlobalStats(final Book book) {
        if (!bookSupported) {
            return;
        }
        readerSDK.invokeLater(new Runnable() {

            public void run() {
                logValue("GlobalWPM", String.valueOf(getGlobalWpm()));
                logValue("GlobalTime", String.valueOf(getGlobalTime()));
                logValue("GlobalWords", String.valueOf(getGlobalWords()));
                ReadingTimerController.this.screenInfo = readerSDK.getReaderUI().getScreenInfo();
                readingTimerUI.refresh(book);
                flushLog(10);
            }
        });
        metricsPublisher.publish(getCurrentPage(), false);
    }

    public int getUpdateInterval() {
        return 300;
    }

    public long getStartDelay() {
        return 0;
    }

    /**
     * Requires timerDataStore, so onGlobalStateChanged must have run first.
     */
    public boolean isTimerOn() {
        return timerDataStore.isOn();
    }

    /**
     * Acts only on the change from off to on, so a second call does nothing. The model's start
     * time is reset, the UI moves to the current position when a navigator exists, and the global
     * state is saved.
     */
    public void turnTimerOn() {
        if (!timerDataStore.isOn()) {
            LOG.info("Turning on reading timer");
            timerDataStore.setOn(true);

            if (readingTimerModel != null) {
                readingTimerModel.resetStartTime(false);
            }

            BookNavigator bookNav = readerSDK.getBookNavigator();
            if (bookNav != null) {
                readingTimerUI.updatePosition(bookNav.getCurrentPosition());
            }
            saveGlobalState();
        }
    }

    /**
     * Acts only on the change from on to off. It does not touch the UI, so callers stop or hide it
     * themselves.
     */
    public void turnTimerOff() {
        if (timerDataStore.isOn()) {
            LOG.info("Turning off reading timer");
            timerDataStore.setOn(false);
            saveGlobalState();
        }
    }

    public ReaderSDK getReaderSDK() {
        return readerSDK;
    }

    /**
     * Delegates to the model using the current screen. Without a screen or a model it returns -3.
     */
    public long getPositionDuration(Position location) {
        ScreenInfo screenInfo = readerSDK.getReaderUI().getScreenInfo();
        if (screenInfo != null && readingTimerModel != null) {
            return readingTimerModel.getPositionDuration(this, location, screenInfo);
        } else {
            return -3L;
        }
    }

    /**
     * Same delegation and -3 result as getPositionDuration, but for the word count.
     */
    public long getPositionWordCount(Position location) {
        ScreenInfo screenInfo = readerSDK.getReaderUI().getScreenInfo();
        if (screenInfo != null && readingTimerModel != null) {
            return readingTimerModel.getPositionWordCount(this, location, screenInfo);
        } else {
            return -3L;
        }
    }

    public boolean hasMetricsData() {
        if (readingTimerModel != null) {
            return readingTimerModel.getMetricsData() != null;
        } else {
            return false;
        }
    }

    /**
     * Requires an open book, because the model is dereferenced without a check.
     */
    public String getModelSummary() {
        return readingTimerModel.getSummary();
    }

    /**
     * Has three outcomes. If a version-1 entry exists, it is copied into a new version-2 store
     * that replaces it in the same state. Otherwise an existing version-2 entry is used. If
     * neither exists, the legacy state is migrated or a fresh store is made, and the result is
     * added to the state. A null state only logs a warning and leaves the previous store in place.
     */
    private void initTimerData(final State state) {
        if (state == null) {
            LOG.warning("Could not init timer data since the new state passed in was null");
            return;
        }
        final TimerDataStore defaultGlobalData = (TimerDataStore)state.getEntry("timer.data.store");
        if (defaultGlobalData == null) {
            timerDataStore = (TimerDataStoreV2)state.getEntry("timer.data.store.v2");
            if (timerDataStore == null) {
                // try to convert from the legacy format
                TimerDataStoreV2 tempDataStore = migrateLegacyTimerData();

                if (tempDataStore != null) {
                    LOG.info("Using the legacy timer data");
                    timerDataStore = tempDataStore;
                } else {
                    LOG.info("Using a new timer data store");
                    timerDataStore = new TimerDataStoreV2();
                }
                if (Log.isDebugEnabled()) {
                    LOG.debug("Created new timer data store :" + timerDataStore);
                }
                state.addEntry(timerDataStore);
            }
        } else {
            LOG.info("Converting first version of the timer data to the second version");
            timerDataStore = new TimerDataStoreV2(defaultGlobalData.getVersion(), defaultGlobalData.isOn(),
                defaultGlobalData.getGlobalModel());
            state.removeEntry(defaultGlobalData);
            state.addEntry(timerDataStore);
        }
        // This branch only logs. It does not change the UI.
        if (timerDataStore.isOn()) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Enabling the timer UI since timer data is on");
            }
        }
    }

    public void onGlobalStateChanged(final State state) {
        initTimerData(state);
    }

    public long getGlobalTime() {
        return getGlobalModel().getTotalTime();
    }

    public ReadingTimerModel getGlobalModel() {
        return this.timerDataStore.getGlobalModel();
    }

    /**
     * Raising the version makes every book model saved earlier mismatch in openBook, so each is
     * replaced on its next open. For example, version 4 becomes 5, and a book saved at 4 restarts
     * from zero.
     */
    public void resetAllData() {

        LOG.info("Resetting all data in reading timer");
        timerDataStore.setVersion(timerDataStore.getVersion() + 1);
        timerDataStore.clear();
        timerDataStore.setDirty(true);

        Book currentBook = readerSDK.getCurrentBook();
        if (currentBook != null) {
            if (Log.isDebugEnabled()) {
                LOG.log(0, "Resetting current book data with new version :" + getDataVersion());
            }
            // The current book gets a fresh model right away, stamped with the new version.
            readingTimerModel = new ReadingTimerModel(currentBook);
            readingTimerModel.start();
            readingTimerModel.setVersion(getDataVersion());
            BookInfoStore bookInfoStore = new BookInfoStore();
            try {
                final State state = currentBook.getFrequentUpdateState();
                // If the side-car cannot be read, the exception skips setBookInfoStore, and the
                // model goes on without a book info store.
                if (state != null) {
                    state.addEntry(bookInfoStore);
                    state.addEntry(readingTimerModel);
                }
                readingTimerModel.setBookInfoStore(bookInfoStore);
            } catch (final InvalidSideCarFileException e) {
                LOG.warning("Exception when trying to access the frequent update book state", e);
            }

            // Moves the UI back to the reader's current position after the reset.
            readingTimerUI.resetPosition(readerSDK.getBookNavigator().getCurrentPosition(), false);
        }

        saveGlobalState();
    }

    /**
     * A save failure is only logged, and callers continue as if it succeeded.
     */
    private void saveGlobalState() {
        try {
            readerSDK.getGlobalState().save();
        } catch (IOException e) {
            LOG.warning("Exception when saving the global state", e);
        }
    }

    public long getDataVersion() {
        return timerDataStore.getVersion();
    }

    public long getGlobalWords() {
        return this.timerDataStore.getGlobalModel().getTotalWords();
    }

    /**
     * The treatment group is stored as the progress type. The publish then passes the value back
     * through getCurrentPage with the second argument true.
     */
    public void updateTreatment(final int treatmentGroup) {
        timerDataStore.setProgressType(treatmentGroup);

        metricsPublisher.publish(getCurrentPage(), true);
    }

    /**
     * Returns the store's progress type, the same value updateTreatment sets.
     */
    public int getCurrentPage() {
        return this.timerDataStore.getProgressType();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** The timer's reading-progress display in the footer (null once the plug-in is unloaded). */
    public ReadingTimerUI getFooterView() {
        return readingTimerUI;
    }

    public double getGlobalWpm() {
        return this.timerDataStore.getGlobalModel().getWordsPerMinute();
    }

    /**
     * On a cache hit, the book argument is ignored until openBook or closeBook clears the cache.
     * Otherwise it starts from the book's end position. An end-reading location from the
     * annotation state overrides that. With no such location, a non-null last-word position
     * overrides it instead. If reading the annotation state throws, the book's own end position
     * stays, and a null result is computed again on the next call.
     */
    public Position getBookEndPosition(Book book) {
        if (endPosition != null) {
            return endPosition;
        }

        endPosition = book.getEndPosition();
        logValue("BookEndPosition.FromBook", String.valueOf(endPosition));

        Position endPos = null;
        try {
            State state = book.getAnnotationState();
            if (state != null) {
                final EndReadingLocation erl = (EndReadingLocation)state.getEntry("erl");
                if (erl != null && erl.getPosition() != null) {
                    endPosition = erl.getPosition();

                    logValue("BookEndPosition.ERL.override", String.valueOf(endPosition));
                } else {
                    endPos = book.getLastWordPosition();
                }
            } else {
                endPos = book.getLastWordPosition();
            }
        } catch (InvalidSideCarFileException e) {
            LOG.warning("Failed to read ERL", e);
        }

        if (endPos != null) {
            endPosition = endPos;
            logValue("BookEndPosition.LastWordPos.override", String.valueOf(endPosition));
        }

        return endPosition;
    }

    /**
     * Event codes 6, 4 and 5 only reach the listeners, with a negative page replaced by 0. Any
     * other code is also recorded in the global store, unless the book is a sample (missing
     * metadata counts as not a sample), and listeners then get the page unchanged. For example,
     * event 0 with page -1 records -1, but event 5 with page -1 notifies with 0.
     */
    public void recordPageTime(ScreenInfo screenInfo, int currentPage, long prevPageTime, int event) {
        if (screenInfo == null) {
            return;
        }

        boolean currentPageInvalid = currentPage < 0;

        if (event == 6 || event == 4
            || event == 5) {
            notifyUpdateListeners(screenInfo.getPage().getBook(), screenInfo, (currentPageInvalid ? 0 : currentPage),
                prevPageTime, event);
            return;
        }

        BookMetadata metadata = screenInfo.getPage().getBook().getMetadata();
        if (metadata == null || !metadata.isSample()) {
            this.timerDataStore.recordPageTime(currentPage, prevPageTime, event);
        }

        notifyUpdateListeners(screenInfo.getPage().getBook(), screenInfo, currentPage, prevPageTime, event);
    }

    public void addUpdateListener(ReadingTimerUpdate argUpdateListener) {
        LOG.logMetric(dataChangeLogMessage, new String[] {argUpdateListener.toString()},
            "Registering to ReadingTimer data changed events.");
        this.updateListeners.add(argUpdateListener);
    }

    public void removeUpdateListener(ReadingTimerUpdate argUpdateListener) {
        LOG.logMetric(dataChangeLogMessage, new String[] {argUpdateListener.toString()},
            "Deregistering from ReadingTimer data changed events.");
        this.updateListeners.remove(argUpdateListener);
    }

    /**
     * Iterates the live set directly and calls each listener in turn.
     */
    private void notifyUpdateListeners(final Book book, final ScreenInfo screenInfo, final int pageNumberRecorded,
        final long timeRecorded, final int eventType) {
        for (Iterator iterator = this.updateListeners.iterator(); iterator.hasNext();) {
            ((ReadingTimerUpdate)iterator.next()).onReadingTimerUpdate(book, screenInfo, pageNumberRecorded, timeRecorded,
                eventType);
        }
    }

    /**
     * Logs the model's dump under the given name. If the model is null, it logs the name as the
     * value of "No data found". It then flushes.
     */
    private void dumpModel(String name, ReadingTimerModel model) {
        logEvent("Dumping Data");
        if (model != null) {
            logValue(name, model.dump());
        } else {
            logValue("No data found", name);
        }
        flushLog(10);
    }

    /**
     * Every recorded page passes through here. It does nothing without a model or while the timer
     * is off. Otherwise the model records the page under the event code, the return code and
     * global totals are logged, and the UI moves to the position.
     */
    private void logPageEvent(ScreenInfo screenInfo, Position position, int event) {

        if (readingTimerModel == null || !timerDataStore.isOn()) {
            return;
        }

        logValue("LogDataReturnCode",
            String.valueOf(readingTimerModel.recordPage(this, event, screenInfo, position)));
        logValue("GlobalWPM", String.valueOf(getGlobalWpm()));
        logValue("GlobalTime", String.valueOf(getGlobalTime()));
        logValue("GlobalWords", String.valueOf(getGlobalWords()));

        readingTimerUI.updatePosition(position);
    }

    public void onPreviousPage(final ScreenInfo currentScreen, final Viewport args1) {
        logEvent("PreviousPage");
        // Requires a baseline screen, so the first page turn after an open is skipped until
        // refreshGlobalStats sets one.
        if (!bookSupported || !isTimerOn() || this.screenInfo == null) {
            logValue("Verdict", "Skipping");
            logValue("BookSupport", String.valueOf(bookSupported));
            logValue("ReadingTimerOn", String.valueOf(isTimerOn()));
            logValue("CurrentBookData", String.valueOf(readingTimerModel));
            logValue("HavePageScreenInfo", String.valueOf(this.screenInfo != null));
            flushLog(10);
            return;
        }

        logValue("Verdict", "Processed");
        // Records against the previous baseline screen but with the new screen's start position,
        // under code 1. The new screen then becomes the baseline.
        logPageEvent(this.screenInfo, currentScreen.getPage().getStartPosition(),
            1);

        this.screenInfo = currentScreen;

        flushLog(10);
    }

    public void onNextPage(final ScreenInfo currentScreen, final Viewport args1) {
        logEvent("NextPage");
        // Unlike the other navigation handlers, this one does not require a baseline screen. It
        // records with code 0 even while this.screenInfo is still null.
        if (!bookSupported || !isTimerOn()) {
            logValue("Verdict", "Skipping");
            logValue("BookSupport", String.valueOf(bookSupported));
            logValue("ReadingTimerOn", String.valueOf(isTimerOn()));
            logValue("CurrentBookData", String.valueOf(readingTimerModel));
            flushLog(10);
            return;
        }

        logValue("Verdict", "Processed");
        logPageEvent(this.screenInfo, currentScreen.getPage().getStartPosition(), 0);
        this.screenInfo = currentScreen;

        flushLog(10);
    }

    public void onGoToPosition(final ScreenInfo currentScreen, final Position lastNavigatedPosition,
        final int paramInt) {
        logEvent("GoToPosition");
        if (!bookSupported || !isTimerOn() || this.screenInfo == null) {
            logValue("Verdict", "Skipping");
            logValue("BookSupport", String.valueOf(bookSupported));
            logValue("ReadingTimerOn", String.valueOf(isTimerOn()));
            logValue("CurrentBookData", String.valueOf(readingTimerModel));
            flushLog(10);
            return;
        }

        logValue("Verdict", "Processed");
        // Uses the position navigated to, not the new screen's start, under code 2. The old
        // baseline is then replaced.
        logPageEvent(this.screenInfo, lastNavigatedPosition,
            2);
        this.screenInfo = currentScreen;
        flushLog(10);
    }

    public boolean isBookSupportedNow() {
        return this.bookSupported;
    }

    public ReadingTimerUI getReadingTimerUI() {
        return this.readingTimerUI;
    }

    /**
     * Unsupported books ignore all reading events. Metrics are published after a resume only when
     * the reason is wake, dialog dismissed or foreground.
     */
    public void onReadingEvent(Integer event, Integer reason) {
        LOG.info("Handling Reading event :" + event + ": reason :" + reason);
        // reading event callback
        if (!bookSupported) {
            return;
        }

        if (event == ReadingEventHandler.READING_INTERRUPTED) {
            logEvent("Reading_Interrupted");
            onReadingInterrupted(reason);
        } else if (event == ReadingEventHandler.READING_RESUMED) {
            logEvent("Reading_Resumed");
            onReadingResumed(reason);
            if (reason == ReadingEventHandler.REASON_WAKE
                || reason == ReadingEventHandler.REASON_DIALOG_DISMISSED || reason == ReadingEventHandler.REASON_FOREGROUND) {

                metricsPublisher.publish(getCurrentPage(), false);
            }
        }

        flushLog(10);
    }

    private void onReadingInterrupted(Integer reason) {
        logValue("Reason", String.valueOf(reason));
        // we are interrupted. stop the timer and stuff
        if (reason == ReadingEventHandler.REASON_TIMER_DISABLED) {
            turnTimerOff();
            readingTimerUI.stop();
        }

        // For a book in treatment, suspend, dialog and background interruptions are not recorded
        // as page time.
        if (readingTimerModel.isInTreatment() && (reason == ReadingEventHandler.REASON_SUSPEND
            || reason == ReadingEventHandler.REASON_DIALOG_SHOWN || reason == ReadingEventHandler.REASON_BACKGROUND)) {
            return;
        }

        // we are interrupted. record the time spent on the current page
        ScreenInfo currentScreen = readerSDK.getReaderUI().getScreenInfo();
        // Records the page on screen now under code 5, the same code the power handler uses.
        logPageEvent(currentScreen, currentScreen.getPage().getStartPosition(), 5);
    }

    private void onReadingResumed(Integer reason) {
        logValue("Reason", String.valueOf(reason));
        // reading resumed. start the timer
        if (reason == ReadingEventHandler.REASON_TIMER_ENABLED) {
            turnTimerOn();

            // show the timer in case its not shown
            readingTimerUI.setBook(readerSDK.getCurrentBook());
            readingTimerUI.start();
        }

        if (readingTimerModel == null) {
            // The book isn't opened, skip the rest
            return;
        }

        // Wake and dialog-dismissed are tested as bits, so any reason containing either bit resets
        // the start time with true. Settings-changed must match exactly and restarts the model.
        if ((reason & (ReadingEventHandler.REASON_WAKE | ReadingEventHandler.REASON_DIALOG_DISMISSED)) != 0) {
            readingTimerModel.resetStartTime(true);
        } else if (reason == ReadingEventHandler.REASON_SETTINGS_CHANGED) {
            readingTimerModel.start();
        }

        // Notifies listeners with code 6, a null screen and zeros. recordPageTime would pass code
        // 6 only to listeners as well, and the store is never touched.
        notifyUpdateListeners(((ReaderSDKImpl)readerSDK).getContentSDK().getCurrentBook(), null, 0, 0,
            6);
    }

    /**
     * Only the type argument selects the action. Unknown types do nothing.
     */
    public void handleCommand(String type, String name, boolean state) {
        if (type.equals(timerOnEvent)) {
            turnTimerOn();
            readingTimerUI.start();
        } else if (type.equals(timerOffEvent)) {
            // The progress display is repainted for trackable books after the UI is hidden and
            // stopped.
            turnTimerOff();
            readingTimerUI.hide();
            readingTimerUI.stop();
            if (isBookTrackable(this.readerSDK.getCurrentBook())) {
                this.readerSDK.getReaderUI().getProgressDisplay().repaint();
            }
        } else if (type.equals(timerResetEvent)) {

            resetAllData();

        } else if (type.equals(timerDumpEvent)) {

            // dump the book and global models to the log
            dumpModel("CurrentBookData", readingTimerModel);
            dumpModel("GlobalData", timerDataStore.getGlobalModel());
        }
    }

    /**
     * Sets the treatment on the global model only. The book model's flag is left as is.
     */
    public void setTreatment(final int treatment) {
        this.timerDataStore.getGlobalModel().setTreatment(treatment);
    }

    public boolean isReadingActive() {
        if (this.readingTimerModel == null) {
            return false;
        }
        return this.readingTimerModel.isReadingActive();
    }

    public static void logEvent(final String event) {
        bufferedLogger.logEvent(event);
    }

    public static void logValue(final String key, final String value) {
        bufferedLogger.logValue(key, value);
    }

    /**
     * Wraps the flush in a Profiler to time it. The level is passed through to the buffered
     * logger.
     */
    public static void flushLog(final int level) {
        Profiler p = new Profiler("flushLog", LOG);
        bufferedLogger.flush(LOG, level);
        p.dump();
    }

    /**
     * Only about-to-restart and user-shutdown states record the current page, under code 5.
     * openBook adds this listener only for supported books.
     */
    public void onPowerManagementStateChanged(final PowerManagementStateEvent sleepEvent) {
        // record the time spent on the current page before a restart or shutdown
        if ("aboutToRestart".equals(sleepEvent.getState())
            || "userShutdown".equals(sleepEvent.getState())) {
            ScreenInfo screenInfo = readerSDK.getReaderUI().getScreenInfo();

            logPageEvent(screenInfo, screenInfo.getPage().getStartPosition(), 5);
        }
    }

    public ReadingProgressMetricsPublisher getMetricsPublisher() {
        return metricsPublisher;
    }

    /**
     * Not gated by bookSupported here. logPageEvent still requires a model and the timer on. It
     * uses the current screen for both the screen and the position, and it leaves the navigation
     * baseline unchanged.
     */
    public void onFixedFormatPageUpdate(FixedFormatPageUpdateEventHandler.FixedFormatPageUpdateType updateType) {
        ScreenInfo currentScreen = readerSDK.getReaderUI().getScreenInfo();

        if (currentScreen == null) {
            return;
        }

        if (updateType == FixedFormatPageUpdateEventHandler.FixedFormatPageUpdateType.NEXT_SCREEN) {
            logPageEvent(currentScreen, currentScreen.getPage().getStartPosition(), 0);
        } else if (updateType == FixedFormatPageUpdateEventHandler.FixedFormatPageUpdateType.PREV_SCREEN) {
            logPageEvent(currentScreen, currentScreen.getPage().getStartPosition(), 1);
        }
    }

    /**
     * Registered with the time service in initialize and removed in terminate. It reaches the
     * controller's current model through the outer instance.
     */
    private class SystemDateTimeHandler implements SystemDateTimeListener {

        public void onSystemDateTimeChanged(SystemDateTimeEvent event) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Obtained a system date time change event :" + event.getEventType());
            }
            if (readingTimerModel != null) {
                // the clock changed, so drop the interval that is currently being timed
                if (Log.isDebugEnabled()) {
                    LOG.debug("Re initialized the start time to drop the current interval");
                }
                readingTimerModel.resetStartTime(false);
            }
        }
    }

}
