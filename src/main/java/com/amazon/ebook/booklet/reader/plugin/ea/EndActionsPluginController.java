package com.amazon.ebook.booklet.reader.plugin.ea;

import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.plugin.common.ui.EntryPoint;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.SessionManager;
import com.amazon.ebook.booklet.reader.plugin.ea.plugin.EndActionsBookEventHandler;
import com.amazon.ebook.booklet.reader.plugin.ea.plugin.EndActionsBookNavigationHandler;
import com.amazon.ebook.booklet.reader.plugin.ea.plugin.EndActionsHouseholdListener;
import com.amazon.ebook.booklet.reader.plugin.ea.plugin.EndActionsRestoreCommand;
import com.amazon.ebook.booklet.reader.plugin.ea.plugin.EndActionsSidecarDownloadedListener;
import com.amazon.ebook.booklet.reader.plugin.ea.reader.ErlUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.reader.UiConfigRules;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.EndActionsDialogController;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts.Layout;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.BookGridWidget;
import com.amazon.ebook.booklet.reader.plugin.ea.util.BookStateFetcher;
import com.amazon.ebook.booklet.reader.plugin.ea.util.BookUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.util.PriceRefresher;
import com.amazon.ebook.booklet.reader.plugin.sa.plugin.ImageManager;
import com.amazon.ebook.booklet.reader.plugin.sa.plugin.StartActionsPluginController;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.storage.SimpleStorage;
import com.amazon.ebook.booklet.reader.storage.StorageFactory;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.ramp.common.RAMPFeatureStatusEnum;
import com.amazon.ebook.ramp.common.RAMPService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarDownloadedListenerExternalRegistry;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.ScreenRotationEvent;
import com.amazon.kindle.device.ScreenRotationListener;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.profile.household.HouseholdListener;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.rff.ReadForFreeService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.util.Map;

/**
 * Main plugin controller for the end of book plugin.
 */
public class EndActionsPluginController extends ReaderPlugin implements EndActionsCloseListener, ScreenRotationListener {

    private static final Log LOG = Log.getLogger("EndActionsPluginController");

    /**
     * Static and set in initialize, so it is null until the plugin is initialized. The static
     * priceRefresher and the helpers created there share it.
     */
    public static ReaderSDK readerSdk;
    /** End Actions price refresher */
    public static PriceRefresher priceRefresher;
    public static ReaderSDK readerSDK;
    public static PriceRefresher priceService;
    public static PriceRefresher contentPriceService;

    private static final String pluginName = "EndActions";

    private SessionManager sessionManager;
    private HistoryAdapter historyAdapter;
    private SimpleStorage storage;

    private EndActionsBookEventHandler bookEventHandler;
    private EndActionsBookNavigationHandler bookNavigationHandler;

    private EndActionsSidecarDownloadedListener sidecarDownloadedListener;
    private HouseholdListener householdListener;
    private RegistrationListener registrationListener;

    private EndActionsDialogController dialogController;
    private UiConfigRules uiConfigRules;
    private ErlUtil erlUtil;

    private StartActionsPluginController startActionsController;

    /** Used to decide whether data is prepared */
    private boolean dataPrepared;

    /** Cached ERL flag from the last ERL load */
    private Boolean cachedErlFlag;

    /** The entry point that triggered this dialog creation */
    private EntryPoint entryPoint;

    /** Flag representing the ScreenReader state last time End Actions was shown */
    private boolean wasScreenReaderOn;

    /**
     * Creates the controller with the given rules and ERL utility.
     */
    protected EndActionsPluginController(UiConfigRules uiConfigRules, ErlUtil erlUtil) {
        // initialize replaces both of these with new instances, so injected values last only until
        // initialize is called.
        this.uiConfigRules = uiConfigRules;
        this.erlUtil = erlUtil;
    }

    /**
     * <p>
     * Constructor for the EndActionsPlugin controller
     * </p>
     */
    public EndActionsPluginController() {

    }

    @Override
    protected void initialize(ReaderSDK readerSdk) {
        if (Log.isDebugEnabled()) {
            LOG.debug("End Actions plugin loaded.");
        }

        EndActionsPluginController.readerSdk = readerSdk;
        EndActionsPluginController.readerSDK = readerSdk;
        uiConfigRules = new UiConfigRules(readerSdk);
        erlUtil = new ErlUtil(readerSdk);
        priceRefresher = new PriceRefresher(readerSdk);
        priceService = contentPriceService = priceRefresher;

        // register RAMP flags
        RAMPService rampService = Framework.getService(RAMPService.class);
        // unload unregisters these by the same names, so any rename must change both places.
        rampService.getFeatureRegistry().registerFeature("AUTO_SHELF", RAMPFeatureStatusEnum.DEFAULT);
        rampService.getFeatureRegistry().registerFeature("END_ACTIONS_REFTAG_OVERRIDE", RAMPFeatureStatusEnum.DEFAULT);

        // initialize the startActionsController as well
        startActionsController = new StartActionsPluginController();
        // The Start Actions controller shares this plugin's lifecycle and is unloaded first in
        // unload.
        startActionsController.initialize(readerSdk);

        // register session manager for power service (sleep handling)
        sessionManager = new SessionManager(readerSdk);
        PowerService ps = (PowerService) readerSdk.getService(PowerService.class);
        // Without a PowerService, neither the session manager nor the price refresher gets sleep
        // handling.
        if (ps != null) {
            // sleep handling
            ps.addPowerStateListener(sessionManager);
            // sleep handling for the price refresher
            ps.addPowerStateListener(priceRefresher);
        }

        // initialize the history adapter to allow stack control
        historyAdapter = new HistoryAdapter(readerSdk, new EndActionsRestoreCommand(this));
        historyAdapter.start();

        storage = StorageFactory.createStorage(pluginName, readerSdk);
        storage.start();

        bookEventHandler = new EndActionsBookEventHandler(this);
        readerSdk.getEventProvider().addListener(bookEventHandler);

        bookNavigationHandler = new EndActionsBookNavigationHandler(this);
        readerSdk.getEventProvider().addListener(bookNavigationHandler);

        // register the KWIS identifier and refresh the KWIS feature
        ReaderUtils.registerKWISExtraIdentifier(EndActionKWISConstants.KWIS_IDENTIFIER);
        // The feature is refreshed now and again on every REGISTERED event below.
        ReaderUtils.refreshKWISFeature(EndActionKWISConstants.KWIS_IDENTIFIER, EndActionKWISConstants.KWIS_FEATURE_ID);

        // refreshes the KWIS feature on the registration event
        registrationListener = new RegistrationListener() {
            @Override
            public void onRegistrationInfoChanged(RegistrationEvent re) {
                if (RegistrationEvent.RegistrationEventType.REGISTERED.equals(re.getEventType())) {
                    LOG.info("Recieved reg event in end-actions");
                    ReaderUtils.refreshKWISFeature(EndActionKWISConstants.KWIS_IDENTIFIER, EndActionKWISConstants.KWIS_FEATURE_ID);
                }
            }
        };
        AmazonRegistrationService amazonRegistrationService = Framework.getService(AmazonRegistrationService.class);
        if (amazonRegistrationService != null) {
            // The session manager also listens for registration changes, not only for power state.
            amazonRegistrationService.addRegistrationListener(sessionManager);
            amazonRegistrationService.addRegistrationListener(registrationListener);
        }

        sidecarDownloadedListener = new EndActionsSidecarDownloadedListener(readerSdk, this);
        AcxSidecarDownloadedListenerExternalRegistry.register(sidecarDownloadedListener);

        householdListener = new EndActionsHouseholdListener();
        FrameworkUtil.registerHouseholdListener(householdListener);

        // register for rotation events
        ScreenRotationService rotationService = (ScreenRotationService) readerSdk.getService(ScreenRotationService.class);
        if (rotationService != null) {
            rotationService.addScreenRotationListener(this);
        }
    }

    @Override
    protected void unload() {
        if (Log.isDebugEnabled()) {
            LOG.debug("pluginUnload");
        }

        // unload reverses initialize. Fields are used without null checks, so it depends on
        // initialize having run.
        startActionsController.unload();

        AcxSidecarDownloadedListenerExternalRegistry.unregister(sidecarDownloadedListener);

        AmazonRegistrationService amazonRegistrationService = Framework.getService(AmazonRegistrationService.class);
        if (amazonRegistrationService != null) {
            amazonRegistrationService.removeRegistrationListener(sessionManager);
            amazonRegistrationService.removeRegistrationListener(registrationListener);
        }

        readerSdk.getEventProvider().removeListener(bookNavigationHandler);
        readerSdk.getEventProvider().removeListener(bookEventHandler);

        storage.stop();
        historyAdapter.stop();

        PowerService ps = (PowerService) readerSdk.getService(PowerService.class);
        if (ps != null) {
            // deregister our sleep handling
            ps.removePowerStateListener(sessionManager);
            // End Actions price refresher sleep handling
            ps.removePowerStateListener(priceRefresher);
        }

        RAMPService rampService = Framework.getService(RAMPService.class);
        rampService.getFeatureRegistry().unregisterFeature("AUTO_SHELF");
        rampService.getFeatureRegistry().unregisterFeature("END_ACTIONS_REFTAG_OVERRIDE");

        // Cleared after it is removed as a power listener, so no sleep callback can reach it
        // afterwards.
        priceRefresher.clear();

        FrameworkUtil.unregisterHouseholdListener(householdListener);
        householdListener = null;

        // Deregister from rotation events
        ScreenRotationService rotationService = (ScreenRotationService) readerSdk.getService(ScreenRotationService.class);
        if (rotationService != null) {
            rotationService.removeScreenRotationListener(this);
        }

        // unregister book state fetcher listeners, if necessary
        BookStateFetcher.getInstance().unregisterListeners();
    }

    @Override
    protected void onContentSdkSet(ReaderContentSDK readerContentSDK) {
        // No-op
    }

    @Override
    protected void onPluginActivate() {
        // No-op
    }

    @Override
    public String getName() {
        return pluginName;
    }

    public Boolean getCachedErlFlag() {
        return cachedErlFlag;
    }

    /**
     * @return true if End Actions is turned on in KWIS
     */
    public static boolean isEndActionsEnabled() {
        return ReaderUtils.isFeatureOnInKWIS(EndActionKWISConstants.KWIS_IDENTIFIER, EndActionKWISConstants.KWIS_FEATURE_ID, EndActionKWISConstants.KWIS_GROUP,
                EndActionKWISConstants.KWIS_TREATMENT, EndActionKWISConstants.KWIS_THRESHOLD);
    }

    /**
     * <p>
     * Called when End Actions is entered from the given entry point.
     * </p>
     */
    public void openFromEntryPoint(EntryPoint entryPoint) {
        if (Log.isDebugEnabled()) {
            LOG.debug("onNavigationToEndActions");
        }
        // Stored for showDialog, which reads entryPoint.menuInitiated when it builds a controller.
        // restoreEndActions does not set it, so a restore uses the entry point from the last open,
        // or SWIPE's value if there has been no open yet.
        this.entryPoint = entryPoint;
        showDialog(false, null);
    }

    /**
     * <p>
     * Restores End Actions, re-creating the dialog if needed.
     * </p>
     */
    public void restoreEndActions(Map wasDialogShowing) {
        if (Log.isDebugEnabled()) {
            LOG.debug("onEndActionsRestored");
        }
        // With recreate true, the existing controller is kept unless it is missing or
        // needsRecreate says otherwise.
        showDialog(true, wasDialogShowing);
    }

    /**
     * <p>
     * On End Actions Closed - <em>reset the book grid widget dialog</em>.
     * </p>
     */
    @Override
    public void onEndActionsClosed() {
        if (Log.isDebugEnabled()) {
            LOG.debug("onEndActionsClosed");
        }
        // Reset the book grid widget dialog
        if (BookGridWidget.activeDialog != null && BookGridWidget.activeDialog.isShowing()) {
            BookGridWidget.activeDialog.closeDialog();
        }
        BookGridWidget.activeDialog = null;
    }

    public void onBookClosed() {
        if (Log.isDebugEnabled()) {
            LOG.debug("onBookClosed");
        }
        // Reset the book grid widget dialog
        if (BookGridWidget.activeDialog != null && BookGridWidget.activeDialog.isShowing()) {
            BookGridWidget.activeDialog.closeDialog();
        }

        // Now destroy this dialog (made only once End Actions was shown)
        if (dialogController != null) {
            dialogController.destroy(false, true);
        }
        cachedErlFlag = null;
        bookNavigationHandler.setErl(null);
        priceRefresher.clear();
        dataPrepared = false;
        ImageManager.cleanup();
    }

    public void refreshNavigationPosition() {
        // Get the ERL for the current book and set it for our book navigation handler
        Book book = readerSdk.getCurrentBook();
        // A synchronous alternative to loadErlForCurrentBook. It sets only the ERL, not
        // cachedErlFlag.
        bookNavigationHandler.setErl(erlUtil.getErlFromState(book));
    }

    /**
     * Loads the ERL asynchronously. When the ERL is loaded, we set the current ERL position in our
     * bookNavigationHandler and cache the ERL flag. Data is prepared if one of the following is true: 1) The current book is
     * a sample 2) The current book is near the end of the book
     */
    public void loadErlForCurrentBook() {
        Book book = readerSdk.getCurrentBook();

        if (book == null) {
            LOG.info("Current book is null; will not load ERL or preload data.");
            return;
        }

        erlUtil.loadErlAsync(book, new ErlUtil.GetErlCallback() {
            @Override
            public void onErlLoaded(Book loadedBook, Position loadedPosition, boolean isErl, boolean isNonClickEvent) {
                // Ignore the result if this book is no longer current
                if (readerSdk.getCurrentBook() != loadedBook) {
                    return;
                }

                // Set loaded position
                bookNavigationHandler.setErl(loadedPosition);

                // Record the cached ERL flag so this information is available to all sub-dialogs
                cachedErlFlag = isErl;

                reportReadingStreams(isNonClickEvent);
            }
        });

        // Runs without waiting for the async load, so isNearEndOfBook uses whatever ERL the
        // handler already holds.
        if (BookUtil.isCurrentBookSample() || bookNavigationHandler.isNearEndOfBook()) {
            prepareData();
        }
    }

    /**
     * <p>
     * Prepares data for the most recently viewed book (so that it is ready for display)
     * </p>
     */
    public void prepareData() {
        if (Log.isDebugEnabled()) {
            LOG.debug("Prepare data called.");
        }

        // If data is already prepared, don't prepare the data again
        if (dataPrepared) {
            LOG.info("Prepare data already called; will return.");
            return;
        }

        // Prepare data on a background thread
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // This controller is separate from dialogController and is not kept. No entry
                // point exists yet, so SWIPE's menuInitiated value is used.
                Layout layout = new EndActionsDialogController(readerSdk, historyAdapter, sessionManager, EndActionsPluginController.this, EntryPoint.SWIPE.menuInitiated).buildLayout();
                if (layout != null) {
                    // Register the book state fetcher as a recommendation listener
                    if (!readerSdk.getSystemState().isRestricted()) {
                        layout.addRecommendationListener(BookStateFetcher.getInstance());
                    }
                    layout.onCreate();
                    dataPrepared = true;
                }
            }
        }, "END_ACTIONS_PREPARE_DATA_THREAD");
    }

    /** Whether reading for free (borrowing) is available: the read-for-free service is running. */
    public static boolean isReadForFreeEnabled() {
        return Framework.getService(ReadForFreeService.class) != null;
    }

    public boolean isDataPrepared() {
        return dataPrepared;
    }

    /**
     * <p>
     * Shows the dialog component, optionally re-creating the dialog.
     * </p>
     */
    private void showDialog(boolean recreate, Map wasDialogShowing) {

        // We do not show End Actions if the Screen Reader is on and this is a sample.
        if (ReaderAccessibilityUtils.isScreenReaderEnabled() && BookUtil.isCurrentBookSample()) {
            LOG.info("Cannot show End Actions, since screenReader is enabled");
            return;
        }

        // Do not re-create if dialog is already showing
        if (isShowing()) {
            LOG.warning("End Actions is already showing; will not launch again!");
            return;
        }

        // Only show End Actions if it is eligible.
        if (!uiConfigRules.isEligible()) {
            LOG.info("Cannot show End Actions, not eligible for current user/book.");
            return;
        }

        try {
            // A fresh open always builds a new controller. A restore builds one only when it is
            // missing or needs recreating.
            if (!recreate || dialogController == null || dialogController.needsRecreate(wasDialogShowing)) {
                dialogController = new EndActionsDialogController(readerSdk, historyAdapter, sessionManager, this,
                        entryPoint != null ? entryPoint.menuInitiated : EntryPoint.SWIPE.menuInitiated);
            }

            // Show the dialog
            dialogController.show(cachedErlFlag);

            // Record whether or not screen reader was on when dialog was shown
            wasScreenReaderOn = ReaderAccessibilityUtils.isScreenReaderEnabled();

        } catch (Exception e) {
            LOG.error("Encountered exception while showing End Actions", e);
        }
    }

    private boolean isShowing() {
        return dialogController != null && dialogController.isShowing();
    }

    /**
     * <p>
     * Reports the End Actions state to Reading Streams.
     * </p>
     */
    private void reportReadingStreams(boolean isNonClickEvent) {
        // Eligibility is read when the ERL callback fires, not when the dialog is shown.
        ReadingStreams.reportPluginState(pluginName, uiConfigRules.isEligible(), isNonClickEvent, true, true);
    }

    @Override
    public void onRotation(ScreenRotationEvent rotationEvent) {
        // If screen reader was off during last render and is now on, close/reopen the dialog
        if (!wasScreenReaderOn && ReaderAccessibilityUtils.isScreenReaderEnabled()) {
            // Deferred to the reader's invokeLater, so isShowing is checked again there in case
            // the dialog closed meanwhile.
            readerSdk.invokeLater(new Runnable() {
                @Override
                public void run() {
                    // Only do this if dialog is already being shown
                    if (isShowing()) {
                        // For a sample book, showDialog now returns early because the screen
                        // reader is on, so the dialog stays closed after this destroy.
                        dialogController.destroy(false, false);
                        showDialog(false, null);
                    }
                }
            });
        }
    }
}
