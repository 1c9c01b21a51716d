package com.amazon.ebook.booklet.reader;

import com.amazon.agui.swing.event.GlobalKeyEventDispatcher;
import com.amazon.agui.swing.event.WhispherKeyEventDispatcher;
import com.amazon.ebook.booklet.reader.errorhandler.ErrorHandler;
import com.amazon.ebook.booklet.reader.sdk.AppStateManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.LifecycleException;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.UserStoreService;

import java.net.URI;
import java.util.List;
import java.util.Map;


/**
 * Base for reader booklets: creation and destruction are gated on the shared AppStateManager, and
 * services are registered and later unregistered against the booklet context.
 */
public abstract class AbstractReaderBooklet extends AbstractBooklet implements BaseBooklet {

    protected static final String PREF_FILE_NAME = "reader.pref";
    protected static final String REF_KEY = "ref";

    protected ReaderSDK readerSdk;
    protected ReaderContentSDK readerContentSdk;
    protected AbstractBooklet booklet;
    private static final Log LOG = Log.uf("AbstractReaderBooklet");
    protected ReaderStorageListener storageListener;
    protected ReaderPowerListener powerListener;
    protected ErrorHandler errorHandler;
    protected AppStateManager appStateManager;
    protected boolean destroyPending = false;

    /** The booklet that owned the SDK before this one started, or null. */
    protected AbstractBooklet previousBooklet;
    /** Guards start and stop against each other (the reader's shared app state). */
    protected AppStateManager stateGuard = AppStateManager.getInstance();
    /** True between a start and the matching stop. */
    protected volatile boolean started = false;
    /** Registered with the reader registry while this booklet owns the SDK. */
    protected Object readerListener;
    /** Opens books for this booklet: the reader SDK. */
    protected ReaderSDK bookLoader;

    // create - initialize service
    @Override
    public void a(BookletContext context) {

        // Wait until the app state allows the booklet to be created

        appStateManager = AppStateManager.getInstance();
        // Blocks in atZ until the state manager accepts this transition, so creation cannot
        // overlap a destroy or another create.
        while (!appStateManager.compareAndSetState(1 << 10 | 1 << 3, 1)) {
            appStateManager.waitForStateChange();
        }

        // Set only after both super.a and initServices return, so any exception lands in the
        // failure branch below.
        boolean success = false;

        try {
            super.a(context);
            initServices(context);
            success = true;
        }
        finally {
            // Both branches release the state claimed above, otherwise a waiting destroy or create
            // would spin forever; the failure state adds bit 5.
            if (success) {
                // Set reader to ready to handle content
                appStateManager.setState(1 << 10 | 1 << 1);
            } else {
                // Creation failed, tell the state manager we are not ready
                appStateManager.setState(1 << 10 | 1 << 5 | 1 << 1);
            }
        }
    }

    protected void initServices(BookletContext context) {
        // get reader service so it can be used later
        readerSdk = context
                .getService(ReaderSDK.class);

        // handleException may swallow the error, in which case a null readerSdk is kept and
        // ErrorHandler below is built with it.
        if (readerSdk == null) {
            LOG.error("Error getting Reader SDK implementation. Failed booklet creation");
            handleException(new ReaderException(ReaderException.dvy));
        }

        readerContentSdk = context
                .getService(ReaderContentSDK.class);

        // Returning here leaves both listeners unset, which stopServices checks before
        // unregistering.
        if (readerContentSdk == null) {
            LOG.error("Error getting Reader Content SDK implementation. Failed booklet creation");
            handleException(new ReaderException(ReaderException.dvy));
            return;
        }

        errorHandler = new ErrorHandler(readerSdk);

        powerListener = new ReaderPowerListener(this);
            PowerService powerService = context
                    .getService(PowerService.class);
            if (powerService != null) {
                powerService.a(powerListener);
            } else
                LOG.error("can not get Power service");

            storageListener = new ReaderStorageListener(this);
            UserStoreService userStoreService = context
                    .getService(UserStoreService.class);
            if (userStoreService != null) {
                userStoreService.a(storageListener);
            } else
                LOG.error("can not get Storage service");
    }

    /**
     * Synchronized so two destroy calls run one after the other; the state wait below keeps
     * stopServices to once per instance.
     */
    @Override
    public synchronized void destroy() {

        // Since stopServices has to be called only once for each booklet instance,
        // we wait until the reader state allows destroying before stopping services.

        while (!appStateManager.compareAndSetState(1 << 3 | 1 << 5, 1 << 6)) {
            appStateManager.waitForStateChange();
        }

        try {
            BookletContext backupContext = aPI();
            // A null context means a prior destroy already finished; stopServices would fail on
            // aPI() here, so it returns early.
            if (backupContext == null) {
                LOG.info("Destroy was already completed for this booklet - returning");
                destroyPending = false;
                return;
            }
            LOG.info("Booklet destroy: " + this);
            stopServices();
            super.destroy();
            destroyPending = false;

        } finally {
            // Release the state even if destroy encounters an Exception
            appStateManager.setState(1 << 10 | 1 << 5 | 1 << 1);
        }
    }

    /**
     * Each failure is logged and skipped so the remaining listeners are still unregistered.
     */
    protected void stopServices() {
        try {
            stopReaderSdk();
            } catch (Exception e) {
            LOG.error("Failed to stop ReaderSDK", e);
        }
        // aPI() must still be non-null here, which is why destroy calls this before
        // super.destroy().
        UserStoreService storageService = aPI().getService(UserStoreService.class);
        if (storageService != null && storageListener != null)
            storageService.b(storageListener);
        else
            LOG.error("Could not get Storage service");

        PowerService powerService = aPI().getService(PowerService.class);
        if (powerService != null && powerListener != null)
            powerService.b(powerListener);
        else
            LOG.error("Could not get Power service");
    }

    protected void stopReaderSdk() {

        // remove key listeners that would otherwise persist between opens
        // TODO: Look into migrating globalkeyeventlistener so its not a
        // singleton
        GlobalKeyEventDispatcher mediator = GlobalKeyEventDispatcher
                .getinstance();
        // Undoes the registration made in b; without it the listener outlives this open.
        mediator.removeKeyEventListner(aPI().getFrame());
    }



    private URI bookUri;


    /**
     * Stores the URI and registers key handling for the reader window before handing the open to
     * the base class.
     */
    @Override
    public void b(URI uri) {
        this.bookUri = uri;
        GlobalKeyEventDispatcher.getinstance().addKeyEventListner(
                aPI().getFrame(),
                (WhispherKeyEventDispatcher) readerSdk.getReaderUI().getWhisperTouchManager());
        super.b(uri);
    }

    public URI getBookUri() {
        return bookUri;
    }

    public URI getUri() {
        return getBookUri();
    }

    /**
     * Code 131072 is only logged; any other code aborts the lifecycle step with a
     * LifecycleException.
     */
    protected void handleException(ReaderException exception) throws LifecycleException {
        if (exception.getExceptionID() == 131072) {
            LOG.error("Exception ignored", exception);
        }
        else {
            throw new LifecycleException(true, exception.getExceptionID(), exception.getLocalizedMessage());
        }
    }

    /**
     * Asks plugins in list order until one returns a result with none of the low three bits set;
     * that result is returned. With no plugins the result is 4.
     */
    protected int handleWithPlugins(URI bookUri, Map referrerInfo) throws
            BookException {
        int result = 4;
        List plugins = readerSdk.getSplashPlugins();
        for (int i = 0; i < plugins.size(); i++) {
            // stop once a plugin returns an action outside the low three bits
            if ((result & 7) ==
                0) {
                break;
            }
            ReaderPlugin plugin = ((ReaderPlugin)plugins.get(i));
            result = plugin.h(bookUri, referrerInfo);
        }
        return result;
    }

    /**
     * Checks if any of the reader handlers can handle the book related to the
     * referrerInfo. The reference handler is received in the map referrerInfo. The
     * key identifying the handler is 'readerHandlerId'.
     *
     * @param bookUri The book URI.
     * @param referrerInfo A map with metadata describing the book and a key
     * identifing the handler(if any)
     * @return the action resulting from using the handler.
     */
    protected int checkReaderHandler(URI bookUri, Map referrerInfo) throws
            BookException {

        // Returns 8 only when a handler id is present and that handler accepts the book; otherwise
        // 1.
        if (referrerInfo.get("readerHandlerId") != null &&
            readerSdk.IS().handleUri(bookUri, referrerInfo)) {
            return 8;
        } else {
            return 1;
        }
    }

    public void resumeReader() {
        // Clears the suspended flag before the view is shown again.
        ErrorHandler.setSuppressHomeSwitch(false);
        aPI().bvz().setVisible(true);
    }

    public void onSuspend() {
        suspendReader();
    }

    public void hideReaderView() {
        aPI().bvz().setVisible(false);
    }

    public void suspendReader() {
        // Flags suspension before readerSdk.Jk() runs.
        ErrorHandler.setSuppressHomeSwitch(true);
        readerSdk.pauseReading();
    }

    /**
     * Readies the reader's state before a book is opened: the SDK it opens books with and the app
     * state it reads.
     */
    protected void initReaderState() {
        bookLoader = readerSdk;
        if (readerSdk != null && readerSdk.getAppState() == null) {
            LOG.error("Reader app state not loaded");
        }
    }

    /** Saves the reader's state (position included) before the SDK is handed on. */
    protected void persistState() {
        try {
            readerSdk.saveReaderState(false, true);
        } catch (java.io.IOException e) {
            LOG.error("Failed to save the reader state", e);
        }
    }

    /** A start that failed with a reader error: ignorable codes are logged, others abort the start. */
    protected void handleStartFailure(ReaderException e) throws LifecycleException {
        handleException(e);
    }

    /** Offers the URI to every active plug-in in turn, as handleWithPlugins does. */
    protected int openWithAlwaysAttemptedPlugins(URI uri, Map queryParms) throws BookException {
        return handleWithPlugins(uri, queryParms);
    }

    /** Lets the reader history open the URI; 8 when it did, 4 when the next handler should try. */
    protected int openWithHistory(URI uri, Map queryParms) throws BookException {
        return readerSdk.getReaderHistoryManager().handle(uri, queryParms) ? 8 : 4;
    }

    public ReaderSDK getReaderSdk() {
        return readerSdk;
    }


}
