/*
 * Runs the X-Ray reader plugin. onLoad publishes the SDK through Xray's static fields, then
 * registers the book-event, navigation, menu, card and state handlers plus the sidecar listeners,
 * and onUnload removes them again. The book lifecycle callbacks keep one sidecar database adapter
 * acquired for the current book, reset per-book flags and revalidate the menu. showDialog opens at
 * most one X-Ray dialog at a time and keeps its lookup map in XrayState until the reader moves
 * elsewhere. When the global state is restored, it saves a one-time update marker and then deletes
 * stale sidecars on a background thread.
 */
package com.amazon.ebook.booklet.reader.plugin.xray;

import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseManager;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetricRecorder;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetricRecorderFactory;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.fastmetrics.XrayFastMetricsRecorderFactory;
import com.amazon.ebook.booklet.reader.plugin.xray.plugin.XrayBookEventHandler;
import com.amazon.ebook.booklet.reader.plugin.xray.plugin.XrayBookNavigationHandler;
import com.amazon.ebook.booklet.reader.plugin.xray.plugin.XrayCardProvider;
import com.amazon.ebook.booklet.reader.plugin.xray.plugin.XrayMenuInserter;
import com.amazon.ebook.booklet.reader.plugin.xray.plugin.XrayReaderActionServiceImpl;
import com.amazon.ebook.booklet.reader.plugin.xray.plugin.XrayRestoreCommand;
import com.amazon.ebook.booklet.reader.plugin.xray.plugin.XraySidecarArrivedListener;
import com.amazon.ebook.booklet.reader.plugin.xray.sdk.XrayReaderSDKUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.service.XrayServiceImpl;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.XrayDialogController;
import com.amazon.ebook.booklet.reader.plugin.xray.util.FileUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.util.ota.OtaUpdateState;
import com.amazon.ebook.booklet.reader.plugin.xray.util.ota.OtaUpdateStateImpl;
import com.amazon.ebook.booklet.reader.plugin.xray.util.sorting.SortingStateImpl;
import com.amazon.ebook.booklet.reader.plugin.xray.util.spoilers.SpoilerStateImpl;
import com.amazon.ebook.booklet.reader.plugin.xray.util.tab.TabStateImpl;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderGlobalStateHandler;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.sidecar.AcxSidecarDownloadedListenerExternalRegistry;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.util.ColorInversionUtils;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.io.IOException;
import java.util.Map;

import javax.swing.Action;

public class XrayController extends ReaderPlugin implements XrayDialogController.XrayDialogCloseListener, ReaderGlobalStateHandler {
    /**
     * Per-book dialog state that is handed to the dialog controller and outlives single dialogs;
     * initialize resets its fields only when it sees a different book identifier, and
     * onPositionChanged can also drop lookupMap.
     */
    public class XrayState {
        public String bookIdentifier;
        /**
         * ignoreNextPosition and lastPosition are markers read and consumed by onPositionChanged;
         * this class only resets them.
         */
        public boolean ignoreNextPosition;
        public Position lastPosition;
        public Map lookupMap;

        /**
         * Called from onBookPrepared. The first call only records the identifier, because the
         * fields still hold their defaults, and preparing the same book again keeps the earlier
         * lookup map and markers.
         */
        public void initialize() {
            String idString = Xray.readerSdk.getCurrentBook().getIdentifier();
            // A different book was opened: drop the state kept for the previous one
            if (this.bookIdentifier != null && !this.bookIdentifier.equals(idString)) {
                this.ignoreNextPosition = false;
                this.lastPosition = null;
                this.lookupMap = null;
            }
            this.bookIdentifier = idString;
        }
    }

    /**
     * Reacts to sidecar database changes, but only for the book that is open: it reacquires the
     * adapter so the changed file is used, then revalidates the menu.
     */
    private class SidecarChangeListener implements SidecarDatabaseManager.SidecarOnChangeListener {
        private SidecarChangeListener() {
        }

        @Override
        public void onSidecarChanged(Book book) {
            if (Xray.sdkUtil.isCurrentBook(book)) {
                XrayController.this.setSidecarDatabase(book);
                XrayController.this.refreshMenu(book);
            }
        }
    }

    private static final Log LOG = Log.getLogger("XrayController");
    public static final String PLUGIN_ID = "XRAY";
    private Action closeAction;
    private XrayBookEventHandler bookEventHandler;
    private XrayBookNavigationHandler bookNavigationHandler;
    private XrayCardProvider cardProvider;
    protected SidecarDatabaseAdapter sidecarDatabase;
    private HistoryAdapter historyAdapter;
    private XrayDialogController dialogController;
    /**
     * Declared before metricRecorder because field initializers run in order, and the recorder is
     * built from this factory.
     */
    private final XrayMetricRecorderFactory metricRecorderFactory = new XrayFastMetricsRecorderFactory();
    private final XrayMetricRecorder metricRecorder = this.metricRecorderFactory.createRecorder();
    private XrayMenuInserter menuInserter;
    /**
     * Cleared on every book open; otherwise it changes only through setSidecarResetPending.
     */
    protected boolean sidecarResetPending;
    private SidecarChangeListener sidecarChangeListener;
    private XraySidecarArrivedListener sidecarArrivedListener;
    private SortingStateImpl sortingState;
    private OtaUpdateStateImpl otaUpdateState;
    private TabStateImpl tabState;
    private SpoilerStateImpl spoilerState;
    public XrayState xrayState;
    private XrayServiceImpl xrayService;
    /**
     * Limits the "Flag" metric in showDialog to once per opened book; onBookOpened resets it to
     * false.
     */
    protected boolean xrayShownOnce;

    public String getName() {
        return PLUGIN_ID;
    }

    protected void onLoad(ReaderSDK sdk) throws BookException {
        LOG.debug("pluginLoad");
        // Set before anything else, because eventManager and XrayState.initialize reach the SDK
        // through these static fields.
        Xray.readerSdk = sdk;
        Xray.sdkUtil = new XrayReaderSDKUtil();
        this.xrayState = new XrayState();
        this.xrayService = new XrayServiceImpl();
        this.historyAdapter = new HistoryAdapter(Xray.readerSdk, new XrayRestoreCommand(this));
        this.historyAdapter.register();
        this.sidecarArrivedListener = new XraySidecarArrivedListener();
        AcxSidecarDownloadedListenerExternalRegistry.registerListener(this.sidecarArrivedListener);
        Registry registry = sdk.getRegistry();
        this.bookEventHandler = new XrayBookEventHandler(this);
        registry.register(this.bookEventHandler);
        this.bookNavigationHandler = new XrayBookNavigationHandler(this);
        registry.register(this.bookNavigationHandler);
        this.menuInserter = createMenuInserter();
        registry.register(this.menuInserter);
        // A failure here is only logged, so the plugin still loads without the reader action
        // service.
        try {
            sdk.registerService(new XrayReaderActionServiceImpl(this.menuInserter));
        } catch (Exception e) {
            LOG.error("Failed to register the reader action service", e);
        }
        this.cardProvider = new XrayCardProvider(this, this.xrayService);
        registry.register(this.cardProvider);
        this.spoilerState = new SpoilerStateImpl();
        registry.registerSpoilerState(this.spoilerState);
        this.sortingState = new SortingStateImpl();
        registry.registerState(this.sortingState);
        this.otaUpdateState = new OtaUpdateStateImpl();
        registry.registerState(this.otaUpdateState);
        this.tabState = new TabStateImpl();
        registry.registerState(this.tabState);
        this.sidecarChangeListener = new SidecarChangeListener();
        SidecarDatabaseManager.getInstance().addOnChangeListener(this.sidecarChangeListener);
        // If the global state already exists it is restored now; otherwise this object is added as
        // a global-state handler on the event manager to wait for it.
        State state = Xray.readerSdk.getGlobalState();
        if (state != null) {
            restoreState(state);
        } else {
            eventManager().addReaderGlobalStateHandler(this);
        }
    }

    /**
     * Casts to ReaderSDKImpl, so it needs a non-null Xray.readerSdk of that concrete type; any
     * other implementation raises ClassCastException.
     */
    protected EventManager eventManager() {
        return ((ReaderSDKImpl) Xray.readerSdk).getEventManager();
    }

    protected void onUnload() {
        LOG.debug("pluginUnload");
        Registry registry = Xray.readerSdk.getRegistry();
        registry.unregister(this.bookEventHandler);
        registry.unregister(this.bookNavigationHandler);
        registry.unregister(this.menuInserter);
        registry.unregister(this.cardProvider);
        registry.unregisterSpoilerState(this.spoilerState);
        registry.unregisterState(this.sortingState);
        registry.unregisterState(this.otaUpdateState);
        registry.unregisterState(this.tabState);
        AcxSidecarDownloadedListenerExternalRegistry.unregisterListener(this.sidecarArrivedListener);
        SidecarDatabaseManager.getInstance().removeOnChangeListener(this.sidecarChangeListener);
        this.historyAdapter.unregister();
        // Must stay before the static fields are cleared, because eventManager reads
        // Xray.readerSdk.
        eventManager().removeReaderGlobalStateHandler(this);
        Xray.readerSdk = null;
        Xray.sdkUtil = null;
    }

    protected void onContentReady(ReaderContentSDK content) throws BookException {
    }

    protected void onContentUnready() {
    }

    public void showDialog(Map lookupMap) {
        // Only one dialog at a time: a call while a dialog is open does nothing, and does not even
        // store lookupMap, until onDialogClosed clears dialogController.
        if (this.dialogController == null) {
            // Example: opening X-Ray three times in one book adds 1 to "Flag" and 3 to "Count".
            if (!this.xrayShownOnce) {
                MetricUtil.getInstance().incrementCounter("XrayShownEvent", "Flag");
                this.xrayShownOnce = true;
            }
            MetricUtil.getInstance().incrementCounter("XrayShownEvent", "Count");
            MetricsPublisherUtils.publishShowContext(MetricsIdentifiers.SHOW_CONTEXT_PROGRAM, MetricsIdentifiers.SHOW_CONTEXT_SOURCE, "Xray");
            // Stored before the controller is built, because the controller receives xrayState and
            // reads the map from it.
            this.xrayState.lookupMap = lookupMap;
            this.dialogController = new XrayDialogController(this.historyAdapter, this.xrayState, this.metricRecorder);
            this.dialogController.addCloseListener(this);
            this.dialogController.postDialog();
            if (ColorInversionUtils.isFlashOptimizationsEnabled(false)) {
                this.dialogController.forceFlashOnHideDialog(true);
            }
            eventManager().postOpenXrayEvent();
        }
    }

    /**
     * Alias of showDialog.
     */
    public void openXrayDialog(Map lookupMap) { showDialog(lookupMap); }
    /**
     * Alias of getMetricRecorder.
     */
    public XrayMetricRecorder getMetricsManager() { return getMetricRecorder(); }

    /**
     * The stored action runs once on onCloseRequested; onInternalLaunch discards it without
     * running it.
     */
    public void setCloseAction(Action action) {
        this.closeAction = action;
    }

    /**
     * Acquires the sidecar adapter for the new book and resets the per-book flags before the menu
     * is revalidated.
     */
    public void onBookOpened() {
        setSidecarDatabase(Xray.readerSdk.getCurrentBook());
        this.xrayShownOnce = false;
        this.sidecarResetPending = false;
        MetricUtil.getInstance().incrementCounter("BookShownEvent", "Flag");
        this.menuInserter.revalidate();
    }

    /**
     * Resets the chrome options, then lets XrayState decide whether to keep the state it holds for
     * this book.
     */
    public void onBookPrepared() {
        this.menuInserter.initChromeOptions(false, false);
        this.xrayState.initialize();
    }

    /**
     * Passing null only releases the current adapter and acquires none.
     */
    public void onBookClosed() {
        this.menuInserter.resetChromeOptions();
        setSidecarDatabase(null);
    }

    /**
     * Three cases, and position must be non-null. A position equal to lastPosition clears that
     * marker once; otherwise a set ignoreNextPosition absorbs this one change; any other move
     * drops lookupMap, so getStateMap returns null afterwards. Example: with lastPosition P and
     * ignoreNextPosition false, moving to P keeps the map, and a later move to Q drops it.
     */
    public void onPositionChanged(Position position) {
        if (position.equals(this.xrayState.lastPosition)) {
            this.xrayState.lastPosition = null;
        } else if (this.xrayState.ignoreNextPosition) {
            this.xrayState.ignoreNextPosition = false;
        } else {
            this.xrayState.lookupMap = null;
        }
    }

    /**
     * A null book leaves the menu untouched.
     */
    private void refreshMenu(Book book) {
        if (book != null) {
            this.menuInserter.revalidate();
        }
    }

    /**
     * Synchronized because both the sidecar change listener and the book callbacks swap the
     * adapter. The old adapter is released before a new one is acquired, so the controller holds
     * at most one.
     */
    private synchronized void setSidecarDatabase(Book book) {
        if (this.sidecarDatabase != null) {
            SidecarDatabaseManager.getInstance().releaseAdapter(this.sidecarDatabase);
            this.sidecarDatabase = null;
        }
        if (book != null) {
            this.sidecarDatabase = SidecarDatabaseManager.getInstance().acquireAdapter(book);
        }
    }

    /**
     * Clearing dialogController lets the next showDialog open a new dialog.
     */
    @Override
    public void onDialogClosed() {
        this.dialogController = null;
        eventManager().postCloseXrayEvent();
    }

    public Map getStateMap() {
        return this.xrayState.lookupMap;
    }

    @Override
    public void onInternalLaunch() {
        this.closeAction = null;
    }

    /**
     * Runs the close action with a null event, then clears it so a repeated request does nothing.
     */
    @Override
    public void onCloseRequested() {
        if (this.closeAction != null) {
            this.closeAction.actionPerformed(null);
            this.closeAction = null;
        }
    }

    public boolean isSidecarResetPending() {
        return this.sidecarResetPending;
    }

    public void setSidecarResetPending(boolean sidecarResetPending) {
        this.sidecarResetPending = sidecarResetPending;
    }

    public XrayMetricRecorder getMetricRecorder() {
        return this.metricRecorder;
    }

    protected XrayMenuInserter createMenuInserter() {
        return new XrayMenuInserter(this, this.metricRecorder);
    }

    public void restoreState(State state) {
        if (state == null) {
            LOG.error("Cannot load data from null state");
            return;
        }
        // A missing update record is replaced by a fresh OtaUpdateStateImpl, and its
        // isUpdateNeeded decides the rest.
        OtaUpdateState updateState = (OtaUpdateState) state.getData("XRAY_OTA_UPDATE_STATE");
        if (updateState == null) {
            updateState = new OtaUpdateStateImpl();
        }
        if (updateState.isUpdateNeeded()) {
            updateState.markUpdated();
            state.putData(updateState.toDataStore());
            // The marker is saved before the deletion is queued, so an IOException from save skips
            // the deletion and is only logged.
            try {
                state.save(true);
                runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        FileUtil.getInstance().deleteStaleSidecars();
                    }
                }, "Xray Sidecar Removal");
            } catch (IOException e) {
                LOG.error("Failed to save state to never again remove sidecars: " + e);
            }
        }
    }

    /**
     * Overridable; the default submits the task to the shared ThreadPool under the given
     * description.
     */
    protected void runInBackground(Runnable runnable, String description) {
        ThreadPool.getInstance().submit(runnable, description);
    }
}
