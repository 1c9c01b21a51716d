/*
 * Runs the periodicals reader as a booklet. create builds the UI, event handlers and a
 * window-surface listener, and the first instance registers one process-wide LIPC source. start
 * waits on the state guard, stops any other booklet that owns the app context, then runs doStart
 * on the event thread. doStart switches the reader SDK to this booklet, loads or reuses the book
 * and tries a chain of openers: plugins, the reader with a go-to action, history, then saved view
 * state; each runs only while the previous result still has a low bit set. stop and doStop undo
 * the registrations and persist state, and LIPC calls are forwarded to the most recently created
 * instance.
 */
package com.amazon.ebook.booklet.periodicals;

import com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsHistoryHandler;
import com.amazon.ebook.booklet.periodicals.common.ui.AbstractUI;
import com.amazon.ebook.booklet.periodicals.events.handlers.AnnotationEventsHandler;
import com.amazon.ebook.booklet.periodicals.state.PeriodicalViewState;
import com.amazon.ebook.booklet.periodicals.state.PeriodicalsStateSaver;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.AbstractReaderBooklet;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.internal.BookStateManager;
import com.amazon.ebook.booklet.reader.sdk.util.PeriodicalsUtil;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.PerfMetricsCollector;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.History;
import com.amazon.kindle.booklet.LifecycleException;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProvider;
import com.amazon.kindle.util.lipc.LipcSource;
import com.sun.awt.WindowSurface;
import com.sun.awt.WindowSurfaceListener;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class handles the Periodicals Booklet
 * 
 */
public class PeriodicalBooklet extends AbstractReaderBooklet implements LipcPropertyProvider {
    
    private static final Log LOG = Log.getLogger("PeriodicalBooklet");
    /**
     * Query parameter that resolvePosition reads for an explicit start position.
     */
    private static final String locationKey = "location";
    private PeriodicalsUI periodicalsUI;
    /**
     * Handlers this booklet registered with the SDK event manager, kept so unregisterEventHandlers
     * can remove exactly those; a handler is never added twice.
     */
    private List eventHandlers;
    /**
     * History handlers are only reset on stop, never removed, so one registered in an earlier
     * start stays in the list.
     */
    private List historyHandlers;
    private AnnotationEventsHandler annotationEventsHandler;
    private WindowSurface windowSurface;
    /**
     * Arms prelayout for one open: doStart arms it, and the end of the next screen update
     * schedules the prelayout.
     */
    private SurfaceUpdateListener surfaceUpdateListener;
    private PeriodicalsStateSaver stateSaver;
    /**
     * Static, so one LIPC source serves every instance; the first create makes it and doDestroy
     * does not clear it.
     */
    private static LipcSource lipcSource = null;
    /**
     * The most recently created booklet, which receives the requests arriving over the LIPC bridge.
     */
    private static volatile PeriodicalBooklet activeBooklet = null;

    @Override
    public void create(BookletContext context) {
        Profiler profiler = new Profiler("Periodicals Booklet create");
        super.create(context);
        historyHandlers = new ArrayList();
        eventHandlers = new ArrayList();
        periodicalsUI = new PeriodicalsUI(this);
        annotationEventsHandler = new AnnotationEventsHandler(this);
        // KeepIssue and activeBooklet both point at the newest instance, so keep/discard calls and
        // LIPC requests reach it even though an older instance may own the bridge.
        KeepIssue.setBooklet(this);
        activeBooklet = this;
        // The surface wraps the nearest window found by walking up from the booklet container, and
        // the listener is told when screen updates end.
        windowSurface = new WindowSurface(findWindow(getBookletContext().getContainer()));
        surfaceUpdateListener = new SurfaceUpdateListener();
        surfaceUpdateListener.setBooklet(this);
        windowSurface.addWindowSurfaceListener(surfaceUpdateListener);
        stateSaver = new PeriodicalsStateSaver();
        stateSaver.setBooklet(this);
        
        // Register the booklet as the LIPC property provider only once
        if (lipcSource == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("READERACTION - PeriodicalBooklet created, calling registerKppToBookletLipcBridge()");
            }

            // Only the first instance becomes the property provider; later instances are reached
            // through the activeBooklet forwarding in setProperty and getStringProperty.
            lipcSource = readerSdk.createLipcSource("com.torvolor.periodicals.KPPBridge", this);
            readerSdk.getUIManager().setLipcSource(lipcSource);
        }
        
        profiler.dump();
    }

    private static Window findWindow(Component component) {
        // Walks up the parent chain, starting with the component itself, and returns the first
        // Window, or null when the chain ends without one.
        Component current = component;
        while (current != null) {
            if (current instanceof Window) {
                return (Window)current;
            }

            current = current.getParent();
        }

        return null;
    }

    /**
     * Reset any static state
     */
    @Override
    protected void doDestroy() {
        // activeBooklet is cleared only when it still points here, so destroying an older instance
        // does not drop a newer one; KeepIssue is reset every time and refetches its service from
        // the next booklet that calls setBooklet.
        super.doDestroy();
        KeepIssue.reset();
        stateSaver.setBooklet(null);
        if (activeBooklet == this) {
            activeBooklet = null;
        }
    }

    /**
     * Start Periodicals application
     * 
     * @param uri The URI of the book
     */
    public synchronized void start(final URI uri) {
        PerfMetricsCollector.getInstance().startEvent(2);

        int rval = 0;

        this.previousBooklet = null;
        // If the SDK's app context belongs to another booklet, that booklet is stopped and kept in
        // previousBooklet, which doStart uses to switch back after a ReaderException.
        if (readerSdk.getAppContext() != null && ((BookletContext)readerSdk.getAppContext()) != getBookletContext()) {
            LOG.info("Stopping the previous booklet since the app context is not of the current app");
            this.previousBooklet = (AbstractBooklet)readerSdk.getCurrentBooklet();
            ((AbstractBooklet)readerSdk.getCurrentBooklet()).stop();
        }

        // Keeps re-checking after each state change until the guard can be moved from 42 to 4.
        while (!this.stateGuard.compareAndSetState(42, 4)) {
            this.stateGuard.waitForStateChange();
        }

        LOG.info("PeriodicalsBooklet start");
        try {
            this.started = true;
            super.start(uri);

            try {
                // doStart runs on the event thread while this thread blocks until it finishes; a
                // RuntimeException thrown there arrives as the cause of InvocationTargetException
                // and is rethrown here.
                EventQueue.invokeAndWait(new Runnable() {
                    public void run() {
                        PerformanceLog.startTimer("PeriodicalsBooklet_doStart");
                        try {
                            PeriodicalBooklet.this.doStart(uri);
                        } finally {
                            PerformanceLog.stopTimer("PeriodicalsBooklet_doStart");
                        }
                    }
                });
            } catch (InterruptedException e) {
                // An interrupted wait is only logged, so rval still becomes 1 below.
                LOG.error("Periodicals Start Interrupted", e);
            } catch (InvocationTargetException e2) {
                if (e2.getCause() != null) {
                    throw (RuntimeException)e2.getCause();
                } else {
                    LOG.error("Invocation Target Exception without root cause. This should not happen", e2);
                }
            }
            // rval reaches 1 only when no exception propagated out of the try, so the finally
            // block sets the guard to 8 after a normal start and to 1058 when start threw.
            rval = 1;
        } finally {
            if (rval != 0) {
                this.stateGuard.setState(8);
            } else {
                this.stateGuard.setState(1058);
            }
        }
    }

    /**
     * Handle any go-to action request
     * 
     * @param uri
     * @param queryMap
     * @return 8 if the action was handled, 1 otherwise
     */
    private int handleGotoAction(URI uri, Map queryMap) {
        // Only the actions first and content are acted on. Returning 8 clears the low three bits
        // that doStart tests and ends its chain of openers, while 1 lets the chain go on.
        String action = (String)queryMap.get("gotoaction");
        if (action == null) {
            return 1;
        }

        if (!(action.equals("first") || action.equals("content"))) {
            return 1;
        }

        if (action.equals("first")) {
            periodicalsUI.goToBeginning();
        } else if (action.equals("content")) {
            periodicalsUI.showContentsView();
        }

        return 8;
    }

    /**
     * Create/start various components of Periodicals
     * 
     * @param uri
     */
    public void doStart(URI uri) {
        
        Profiler profiler = new Profiler("Starting periodicals booklet", LOG);
        int rval;
        Book book = null;

        FrameworkUtil.onBookletStart();

        initReaderState();

        // Handlers are registered before the SDK context switch and the book open;
        // registerEventHandler ignores repeats from earlier starts.
        registerHistoryHandler(com.amazon.ebook.booklet.periodicals.ui.ReadingPaneHistoryHandler.getInstance(readerSdk, periodicalsUI));
        registerEventHandler(annotationEventsHandler);
        registerEventHandler(stateSaver);

        if (Log.isDebugEnabled()) {
            LOG.debug("Starting Periodicals booklet");
        }
        
        profiler.dump("Done with registering handlers");

        readerSdk.resumeReading();

        try {
            // Failures go to handleStartFailure, and any other Throwable is wrapped in a
            // ReaderException first.
            readerSdk.switchContext(this);
        } catch (ReaderException sdkException) {
            handleStartFailure(sdkException);
        } catch (Throwable t) {
            handleStartFailure(new ReaderException(t));
        }

        // nothing to open without a uri path
        if (uri.getPath() == null) {
            return;
        }

        Map queryMap = URIUtility.parseQuery(uri);
        // A ref parameter is recorded as a reading-streams event that carries its value.
        if (queryMap.containsKey("ref")) {
            HashMap eventList = new HashMap();
            eventList.put("ref", queryMap.get("ref"));

            ReadingStreams.recordEvent("Home", 
                    "TapToOpenPeriodical", 
                    eventList);
        }
        profiler.dump("Obtained query map");
        try {
            Position pos = null;
            // A path query parameter overrides the URI's own path, here and in isSameBook.
            String path = (String) queryMap.get("path");
                    
            //Switch in the new book to the Reader SDK
            if (isSameBook(uri, path)) {
                book = readerSdk.getCurrentBook();
                //update content state
                periodicalsUI.setInitialized(true);
            } else {
                periodicalsUI.clearCache();
                
                String bookPath = (path != null) ? path: uri.getPath();
                book = bookLoader.openBookUsingCache(bookPath, true);
                //update content state
                periodicalsUI.setInitialized(false);
            }
            
            // Prelayout is armed only for periodicals; the listener reads the flag at the end of
            // the next screen update.
            surfaceUpdateListener.setShouldPrelayout(true);
            
            if (!PeriodicalsUtil.isPeriodical(book)) {
                surfaceUpdateListener.setShouldPrelayout(false);
            }

            // set the factory for the periodicals view state
            BookStateManager bookStateManager = readerSdk.getBookStateManager();
            if (bookStateManager != null) {
                bookStateManager
                        .registerFactory(new PeriodicalViewState.PeriodicalViewDataFactory()); 
            }
            
            // pathToSave is the raw path parameter, so it is null when the URI path was used.
            String pathToSave = path;
            pos = resolvePosition(book, queryMap);

            // The container's children are replaced by the SDK UI component before the refresh and
            // the book open.
            getBookletContext().getContainer().removeAll();
            getBookletContext().getContainer().add(readerSdk.getUIManager().getComponent());
            
            profiler.dump("Done with switching to book");
            
            readerSdk.getUIManager().refresh();
           
            periodicalsUI.openBook(book, pathToSave);
            // Each opener returns a bit mask, and any of the low three bits set means the open is
            // not yet handled, so the next opener runs. For example, the go-to step returns 8 when
            // it handled first or content; 8 & 7 is 0, so history and view restore are skipped.
            // With no go-to action it returns 1, and openWithHistory runs.
            if (((rval = openWithAlwaysAttemptedPlugins(uri, queryMap)) & 7) != 0) {
                rval = openWithPlugin(uri, queryMap, book);
            }
            profiler.dump("Done with plugin open");
            
            //check if there has been an error rendering a plugin
            //go back in history if there has been a rendering error
            if ((rval & 0x20) != 0) {
                // The 0x20 bit from the plugin steps marks a rendering failure: the app context's
                // history goes back and nothing else is opened.
                LOG.error("Failed to open book with plugin, going back in history");
                History history = ((BookletContext)readerSdk.getAppContext()).getService(History.class);
                history.goBack();
                return;
            }
            if ((rval & 7) != 0) {
                // The reader opens the book at the resolved position before any go-to action moves
                // it.
                readerSdk.openBook(book, null, pos, false, false);
                rval = handleGotoAction(uri, queryMap);
            }
            profiler.dump("Done with open for Go to");

            if ((rval & 7) != 0) {
                // The UI controller is passed in the query map for the history step.
                queryMap.put("uiController", this.periodicalsUI);
                rval = openWithHistory(uri, queryMap);
            }
            profiler.dump("Done with history manager open");
            if ((rval & 7) != 0) {
                // Reached only when no earlier opener claimed the open; the saved view is shown at
                // pos.
                restoreViewState(book, pos);
            }
            profiler.dump("Opened with reader");
        } catch (ReaderException rse) {
            try {
                // The booklet stops itself and, if start stopped another booklet, switches back to
                // the previous app; the error code and message then come out as a
                // LifecycleException. A failure during this cleanup is logged and does not replace
                // the original error.
                this.doStop();
                if (this.previousBooklet != null) {
                    SwitchAppUtils.switchToPreviousApp();
                }
            } catch (Throwable t) {
                LOG.error("Exception attempting to call doStop during ReaderException", t);
            }
            LOG.error("Failed to start Periodicals application", rse);
            throw new LifecycleException(true, rse.getErrorCode(), rse.getLocalizedMessage());
        } catch (Exception e) {
            try {
                this.doStop();
            } catch (Throwable t) {
                LOG.error("Exception attempting to call doStop during LifecycleException", t);
            }
            // Other exceptions take the generic error code through this wrapper; there is no
            // switch back to the previous app in this path.
            ReaderException rse = new ReaderException(ReaderException.GENERIC_ERROR, e);
            LOG.error("Failed to start Periodicals application", e);
            throw new LifecycleException(true, rse.getErrorCode(), rse.getLocalizedMessage());
        }
        profiler.dump("Completed start method of periodicals");
    }

    public static LipcSource getLipcSource() {
        return lipcSource;
    }

    /**
     * Stop the Periodicals application
     */
    public synchronized void stop() {
        // started turns repeated stop calls into no-ops; it is cleared before the wait, so a later
        // caller returns at once.
        if (!started) {
            LOG.info("Not executing STOP since the app was already stopped");
            return;
        }

        started = false;

        // Waits, re-checking after each state change, until the guard moves from 10 to 16.
        while (!this.stateGuard.compareAndSetState(10, 16)) {
            this.stateGuard.waitForStateChange();
        }
        LOG.info("Periodicals Booklet stop");
        try {
            super.stop();
            doStop();
            PerformanceLog.log("PeriodicalBooklet_Stop");
        } finally {
            // The guard returns to 1058 and afterStop runs even if super.stop or doStop throws.
            this.stateGuard.setState(1058);
            // call this at the very end of stop
            FrameworkUtil.afterStop(readerSdk);
            
            LOG.info("End of stop method");
        }
    }

    /**
     * Stop Periodicals application
     */
    @Override
    protected void doStop() {
        // Beyond super.doStop, cleanup runs only while the SDK's app context is this booklet's.
        // Handlers are removed and state is persisted before the UI is released and the SDK
        // context is cleared.
        super.doStop();
        // Do cleanup only when the current application context is Periodicals
        if (readerSdk.getAppContext() == getBookletContext()) {

            Profiler profiler = new Profiler("Stopping periodicals booklet");

            FrameworkUtil.onBookletStop();

            unregisterEventHandlers();
            resetHistoryHandlers();

            persistState();

            periodicalsUI.releaseUI();
            try {
                readerSdk.switchContext(null);
            } catch (IllegalAccessException e) {
                LOG.error("Failed to close SDK", e);
            } catch (BookException e) {
                LOG.error("Failed to close SDK", e);
            }

            getBookletContext().setChromeContextComponent(null);

            profiler.dump();
        }
    }

    public void resetContentUI() {
        // Only saves the content specific UI's view state; nothing is cleared here.
        AbstractUI contentSpecificUI = periodicalsUI.getContentSpecificUI();
        contentSpecificUI.saveViewState();
    }

    /** The search bar part of the booklet's chrome header request (made on first use); null without a header request. */
    public com.amazon.kindle.booklet.ChromeSearchBarRequest getChromeSearchBarRequest() {
        com.amazon.kindle.booklet.ChromeHeaderRequest header = getChromeHeaderRequest();
        // The search bar request is created once per header and reused after that.
        if (header != null && header.getSearchBarRequest() == null) {
            header.setSearchBarRequest(new com.amazon.kindle.booklet.ChromeSearchBarRequest(header.getAppId()));
        }
        return header == null ? null : header.getSearchBarRequest();
    }

    public ReaderSDK getReaderSDK() { return getReaderSdk(); }

    public ReaderSDK getSdk() { return getReaderSdk(); }

    public ReaderSDK getReader() { return getReaderSdk(); }

    public PeriodicalsUI getPeriodicalsUI() {
        return this.periodicalsUI;
    }

    // Result of the last LIPC action request
    private String lastRequest = "Last request = none";

    /**
     * Receiver method from the handler com.torvolor.periodicals.KPPBridge
     * used to invoke actions on the content specific UI
     * <p>
     * @param propertyName Name of the property
     * @param actionName Action to invoke
     */
    public void setProperty(String propertyName, String actionName) 
        throws LipcException {
        // Requests arrive at whichever instance registered the LIPC source, and are forwarded when
        // another instance is active. Only invokeAction is handled: the content specific UI runs
        // the action, and lastRequest records the result, so a rejected action x leaves "Last
        // request invalid = x".
        PeriodicalBooklet target = activeBooklet;
        if (target != null && target != this) {
            target.setProperty(propertyName, actionName);
            return;
        }
        if( propertyName.equals("invokeAction")){
            if(periodicalsUI == null){
                LOG.error("invokeAction failed in com.torvolor.periodicals.KPPBridge because " +
                          "periodicalsUI is null");
                return;
            }
            AbstractUI ui = periodicalsUI.getContentSpecificUI();
            if(ui == null){
                LOG.error("invokeAction failed in com.torvolor.periodicals.KPPBridge because " +
                          "contentSpecificUI is null");
                return;
            }
            if(ui.invokeAction2(actionName)){
                lastRequest = "Last request = " + actionName;
            }
            else{
                lastRequest = "Last request invalid = " + actionName;
            }
        }
        else {
            LOG.error("Unknown property name " + propertyName +
                      " provided to Periodicals booklet");
        }
    }

    /**
     * Periodicals booklet does not support any int LIPC properties
     */
    public void setProperty(String arg0, int arg1) throws LipcException {
        LOG.error("Periodicals booklet does not support any int LIPC properties");
    }

    /**
     * Periodicals booklet does not support any int LIPC properties
     */
    public int getIntProperty(String arg0) throws LipcException {
        LOG.error("Periodicals booklet does not support any int LIPC properties");
        return 0;
    }

    /**
     * Returns the result of the last action request, whatever property is asked for
     */
    public String getStringProperty(String arg0) throws LipcException {
        // The property name is ignored; the active instance's lastRequest is returned.
        PeriodicalBooklet target = activeBooklet;
        if (target != null && target != this) {
            return target.lastRequest;
        }
        return lastRequest;
    }

    /**
     * Periodicals booklet does not use any hash array LIPC properties
     * 
     */
    public List accessHashArrayProperty(String arg0, List arg1)
            throws LipcException {
        LOG.error("Periodicals booklet does not support any hash array LIPC properties");
        // Returns a new empty list on every call.
        return new ArrayList();
    }   
    
    /**
     * Determine the position to open the book at.
     *
     * @param book the book to open
     * @param queryMap a map of search data 
     * @return the position that can be used in switchToBook
     * 
     */
    protected Position resolvePosition(Book book, Map queryMap) {
        // A location parameter wins; if it fails to parse, the error is logged and the last page
        // read is used instead. The result is null for a null book or when neither source gives a
        // position.
        if(book==null){
            return null;
        }
        // 1st choice is anything passed in by the kindle:goto uri
        Position position = null;

        String locationValue = (String)queryMap.get(locationKey);
        if (locationValue != null) {
            try {
                position = bookLoader.getPositionFactory(book).createPosition(locationValue, book);
            } catch (Exception e) {
                LOG.error("Invalid location: default to LPR", e);
            }
        }

        // otherwise the LPR (if it exists)
        if (position == null) {
            
            LastPageRead lpr = book.getLastPageRead();
            if (lpr != null) {
                position = lpr.getPosition();
            }
        }

        return position;
    }

    /**
     * Determine whether the book referred to by uri and string path is
     * the current book.
     *
     * @param uri uri referring to the book
     * @param path path of the book
     * @return true if both uri and book path refer to the same
     *         periodical
     */
    protected boolean isSameBook(URI uri, String path) {
        // False when no book is current or when either path is null; otherwise plain string
        // equality, so two spellings of the same file count as different books.
        Book book = readerSdk.getCurrentBook();

        if (book == null) {
            return false;
        }

        String currentBookPath = book.getPath();
        String pathToOpen = (path != null) ? path: uri.getPath();

        return (currentBookPath != null && pathToOpen != null) && 
            currentBookPath.equals(pathToOpen);
    }

    /**
     * Start reading periodical with a plugin, if there is a plugin
     * provided in queryMap.
     *
     * @param uri the URI of the book
     * @param queryMap a map of search data 
     */
    private int openWithPlugin(URI uri, Map queryMap, Book book)
        throws BookException {
        // A missing or unknown plugin returns 1 so doStart moves on; otherwise the UI is prepared
        // for the periodical and the plugin's own result is returned.
        String pluginName = (String)queryMap.get("plugin");
        if (pluginName != null) {
            ReaderPlugin plugin = readerSdk.getPlugin(pluginName);
            if (plugin != null) {
                periodicalsUI.openPeriodical(book);
                return plugin.openUri(uri, queryMap);
            }
        }
        return 1;
    }

    private void restoreViewState(Book book, Position position) {
        State state = null;
        try {
            // A corrupt side-car file is treated as having no saved state.
            state = book.getState();
        } catch (InvalidSideCarFileException e) {
            state = null;
            LOG.error("Invalid side car exception when getting the state", e);
        }
        
        String view = null;
        Position section = null;
        
        if (state != null) {
            PeriodicalViewState viewState = 
                (PeriodicalViewState) state.getData("periodicals.view.state");
            String sectionLocation = null;

            if (viewState != null) {
                sectionLocation = viewState.getSection();
                
                // The stored section location is rebuilt into a Position, and a failure leaves
                // section null; view and section stay null without saved state and are passed that
                // way to showArticle.
                if (sectionLocation != null) {
                    try {
                        section = bookLoader.getPositionFactory(book).createPosition(sectionLocation, book);
                    } catch (Exception e) {
                        section = null;
                        LOG.error("Could not create a position object from the stored position", e);
                    }
                }
                view = viewState.getView();
            }
        }

        periodicalsUI.showArticle(book, view, section, position);
    }

    /**
     * Registers an EventHandler to the local lookup table.
     * 
     * @param eventHandler
     *            the EventHandler which needs registration
     */
    public void registerEventHandler(EventHandler eventHandler) {
        // Does nothing before create has made the list, without an SDK, or for a handler already
        // registered, so a second start does not register it twice.
        if (readerSdk == null  || eventHandlers == null ||
                eventHandlers.contains(eventHandler)) {
            return;
        }
        readerSdk.getEventManager().register(eventHandler);
        eventHandlers.add(eventHandler);
    }

    /**
     * Unregisters all event handlers registered by this booklet.
     */
    public void unregisterEventHandlers() {
        if (readerSdk == null || eventHandlers == null) {
            return;
        }
        // Loops by index over a fixed size, then clears the list so the next start registers
        // afresh.
        int size = eventHandlers.size();
        for (int i = 0; i < size; i++) {
            readerSdk.getEventManager().unregister((EventHandler)eventHandlers.get(i));
        }
        eventHandlers.clear();
    }

    /**
     * Register history handler if not registered before.
     * 
     * @param historyHandler handler to register
     */
    public void registerHistoryHandler(PeriodicalsHistoryHandler historyHandler) {
        // Duplicates are skipped; the list is made by create, so this must run after create.
        if (historyHandlers.contains(historyHandler)) {
            return;
        }
        historyHandlers.add(historyHandler);
    }

    /**
     * Resets all history handlers registered by this booklet.
     */
    public void resetHistoryHandlers() {
        if (readerSdk == null || historyHandlers == null) {
            return;
        }
        int size = historyHandlers.size();
        for (int i = 0; i < size; i++) {
            ((PeriodicalsHistoryHandler)historyHandlers.get(i)).reset();
        }
    }
    
    /**
     * Listener for the surface blit request.
     * Schedules the prelayout once the screen has been updated.
     */
    private static class SurfaceUpdateListener implements WindowSurfaceListener {
        /**
         * Only the end of a screen update matters here: when a booklet is set and prelayout is
         * armed, it asks the booklet to schedule one.
         */
        private PeriodicalBooklet booklet;
        private boolean shouldPrelayout;

        public void windowSurfaceBlitStarted() {
        }

        public void windowSurfaceBlitRegion(int x, int y, int w, int h) {
        }

        public void windowSurfaceBlitEnded() {
            LOG.info("Completed updating the screen");
            Profiler profiler = new Profiler("windowSurfaceBlitEnded", LOG);
            profiler.dump();
            if (booklet != null) {
                if(shouldPrelayout) {
                    booklet.schedulePrelayout(this);
                }
            }
        }

        public void setBooklet(PeriodicalBooklet booklet) {
            this.booklet = booklet;
        }

        public void setShouldPrelayout(boolean shouldPrelayout) {
            this.shouldPrelayout = shouldPrelayout;
        }
    }

    /**
     * onPrepare is posted to the event queue, but the flag is cleared at once on the calling
     * thread, so later screen updates queue no further prelayout until doStart arms it again.
     */
    public void schedulePrelayout(final SurfaceUpdateListener listener) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                LOG.info("Starting Prelayout");
                PeriodicalBooklet.this.periodicalsUI.onPrepare();
            }
        });
        listener.setShouldPrelayout(false);
    }
}
