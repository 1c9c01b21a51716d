package com.amazon.ebook.booklet.reader;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderBookletStartingEvent;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.PerfMetricsCollector;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.net.URIUtility;
import com.amazon.kindle.booklet.AbstractBooklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.LifecycleException;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Container;
import java.awt.EventQueue;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.ActionMap;

/**
 * The reader Kindle Booklet
 * <p>
 * NOTE: anything modifying booklet's state should be executed in AWT EDT, whereas accessing booklet state can be
 * executed outside EDT
 */
public class ReaderBooklet extends AbstractReaderBooklet
{
    private static final Log LOG = Log.vd(ReaderBooklet.class.getSimpleName());

    private static RestrictedCapabilities restrictedCapabilities;

    /*
     * Original directional key actions.
     */
    private Action northAction = null;
    private Action southAction = null;
    private Action eastAction = null;
    private Action westAction = null;

    @Override
    protected void attachToContext(BookletContext context)
    {
        try
        {
            super.attachToContext(context);
            restrictedCapabilities = new RestrictedCapabilities(readerSdk);
            getBookletContext().byu().add(readerSdk.getReaderUI().getMainPanel());
        } 
        catch ( Throwable t )
        {
        	
        }
    }

    @Override
    protected void onInit()
    {
        super.onInit();
    }

    @Override
    public synchronized void start(final URI uri)
    {
        PerfMetricsCollector.getInstance().startEvent(2);
        
        //Keep previous booklet default as null, check if any booklet has to be stopped before we start this booklet.
        previousBooklet=null;
        Profiler profiler = new Profiler("perfScenario ReaderBooklet_Start", LOG);
        /* The previous booklet needs to be stopped first before attempting to start this booklet */
		if (readerSdk.getActiveBookletContext() != null
				&& readerSdk.getActiveBookletContext() != getBookletContext()) {
			LOG.info("Stopping the previous booklet since the app context is not of the current app");
			// The previous booklet is remembered so that a failed open can switch back to it;
			// previousBooklet stays null when no other context owned the SDK.
			previousBooklet = (AbstractBooklet) readerSdk.getActiveBooklet();
			((AbstractBooklet) readerSdk.getActiveBooklet()).stop();
		}

        // Wait until the state guard allows the start transition.
        while(!stateGuard.compareAndSetState(42, 4))
        {
            // Blocks until the guard permits the start transition; each pass waits rather than
            // spinning, so start can stall indefinitely if the guard never allows it.
            stateGuard.waitForStateChange();
        }

        LOG.info("ReaderBooklet start");

        if (Log.bhD()) {
            LOG.debug("Starting ReaderBooklet with URI - "+uri);
        }
        
        // Only set once the EDT work has finished without throwing, so the finally block can
        // choose between the started state and the failure state.
        boolean stateSet = false;

        try
        {
            // Set before super.start so that a stop() racing in after a partial start still runs
            // its cleanup instead of returning early.
            started = true;
            // performance log marker
            PerformanceLog.markInstance("ReaderBooklet_start");
            // performance log marker
            PerformanceLog.startInstance("AbstractBooklet_Start");
            // start the abstract reader booklet
            super.start(uri);
            // performance log marker
            PerformanceLog.endInstance("AbstractBooklet_Start");

            // performance log marker
            PerformanceLog.startInstance("ReaderBooklet_start_invokeAndWait");
            try {
                // Run the start on the EDT
                EventQueue.invokeAndWait(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // performance log marker
                        PerformanceLog.startInstance("ReaderBooklet_doStart");
                        try 
                        {
                            LOG.info("Posting reader booklet starting event");
                            ((ReaderSDKImpl)readerSdk).getRegistry().a(new ReaderBookletStartingEvent(uri));
                            
                            openBook(uri);
                        }
                        finally {
                            // performance log marker
                            PerformanceLog.endInstance("ReaderBooklet_doStart");
                        }
                    }
                });
            }
            catch (InterruptedException e) {
                LOG.error("Reader Start Interrupted", e);
            }
            catch (InvocationTargetException e) {
                // Unwraps the EDT failure so callers see the original error; the cast assumes the
                // cause is unchecked, since run() can throw nothing else.
                if (e.getCause() != null ) {
                    throw (RuntimeException)e.getCause();
                }
                LOG.error("Invocation Target Exception without root cause. This should not happen",e);
            }

        // performance log marker
            PerformanceLog.endInstance("ReaderBooklet_start_invokeAndWait");
            stateSet = true;
        }
        finally {
            if (stateSet) {
                // The guard is always released with one of two states, including when an exception
                // escapes, so a later start or stop waiting on it can proceed.
                stateGuard.setState(8);
            }
            else {
                stateGuard.setState(1058);
            }

            profiler.dump();
        }
    }

    public void openBook(URI uri) 
    {
        // The order below matters: listeners are registered and the directional actions saved
        // before the SDK is switched to this booklet, so releaseSdk can later undo exactly these
        // steps.
        FrameworkUtil.noOpHookBefore();
        
        initReaderState();

        Registry registry = readerSdk.getRegistry();
        registry.a(readerListener);
        registry.a(restrictedCapabilities);

        final ReaderUI readerUi = readerSdk.getReaderUI();
        final ActionMap actionMap = readerUi.getContentActionMap();

        // Save the original directional actions.
        northAction = actionMap.get("north");
        southAction = actionMap.get("south");
        eastAction = actionMap.get("east");
        westAction = actionMap.get("west");

        readerUi.repaintReader();

        readerSdk.resumeReading();

        try
        {
            // performance log marker
            PerformanceLog.startInstance("ReaderSDK_SwitchContext");
            readerSdk.m(this);
            // performance log marker
            PerformanceLog.endInstance("ReaderSDK_SwitchContext");
            openBookFromUri(uri);
            final Container content = getBookletContext().byu();
            // The booklet container is cleared before the reader UI is added, so it only ever
            // holds the reader view.
            content.removeAll();
            content.add(readerUi.getMainPanel());
        }
        catch (ReaderException e )
        {
            // After a reader failure the SDK is released first, and the app is switched back only
            // when another booklet was stopped to make room for this one.
            try
            {
                releaseSdk();
                if(previousBooklet!=null){
                	SwitchAppUtils.openHomeScreen();
                }
            }
            catch ( Throwable t )
            {
                LOG.error("Exception attempting to call doStop during ReaderException", t);
            }
            LOG.error("Failed to start Reader", e);
            readerSdk.handleReaderException(e);
            handleStartFailure(e);
        }
        catch( Throwable t )
        {
            // Failed for some other reason, don't allow this booklet to be started.
            try 
            {
                releaseSdk();
            }
            catch (Throwable t_) 
            {
                LOG.error("Exception attempting to call doStop during LifecycleException", t_);
            }
            ReaderException re = new ReaderException(ReaderException.dBR, t);
            LOG.error("Failed to start Reader", t);
            // Any other failure is wrapped and rethrown as a LifecycleException, which unwinds
            // through invokeAndWait and makes start() record the failure state.
            throw new LifecycleException (true, re.getExceptionID(), re.getLocalizedMessage());
        }
    }

    /**
     * Opens a book given a URI
     * @param uri
     * @throws IOException
     * @throws BookException
     */
    private void openBookFromUri(URI uri) throws IOException, BookException
    {
        // Starts with a low bit set, meaning not yet handled, so if the always-attempted plugins
        // throw, the later steps still run.
        int handled = 1;

        final Map<String,String> queryParms = URIUtility.parseQuery(uri);

        // Logs TapToOpen metrics
        if (queryParms.containsKey("ref")) {
            Map<String, String> metricsAttributes = new HashMap<String, String>();
            metricsAttributes.put("ref", queryParms.get("ref"));
            ReadingStreams.j("Home", "TapToOpenBook", metricsAttributes);
        }

        //
        // Process in fixed order; a result with none of the low three bits set means the URI was handled
        //
        // 1. Try with always attempted plugins
        //
        try
        {
            handled = openWithAlwaysAttemptedPlugins(uri, queryParms);
        }
        catch (BookException e)
        {
            LOG.error("Failed to open with an always attempted plugin", e);
        }

        PerformanceLog.startInstance("OpenWithPlugin");
        //
        // 2. Try opening a special plugin
        //
        do
        {
            // Any result with bits 0 to 2 clear means an earlier step already handled the URI, so
            // the remaining steps are skipped.
            if ((handled & 7) == 0)
            {
                break;
            }

            try
            {
                handled = openWithPlugin(uri, queryParms);
            }
            catch (BookException e)
            {
                // BookException is rethrown so openBook reports it as a reader failure; other
                // exceptions only fall through to the next step.
                throw e;
            }
            catch (Exception e)
            {
                // We'll catch this exception because if an exception happened we can fallback on other means
                LOG.error("Failed to open with plugin",e);
            }
        } while (false);

        PerformanceLog.endInstance("OpenWithPlugin");
        PerformanceLog.startInstance("OpenWithReaderHistoryManager");
        //
        // 3. Try opening using ReaderHistoryManager
        //
        do
        {
            if ((handled & 7) == 0)
            {
                break;
            }

            try
            {
                handled = openWithHistory(uri, queryParms);
            }
            catch (BookException e)
            {
                throw e;
            }
            catch (Exception e)
            {
                // We'll catch this exception because if an exception happened we can fallback on other means
                LOG.error("Failed to open with reader history manager",e);
            }
        } while (false);
        PerformanceLog.endInstance("OpenWithReaderHistoryManager");
        //
        // 4. Try opening with reader
        //
        do
        {
            // If a previous attempt handled the URI correctly then no need to try opening using the other means.
            if ((handled & 7) == 0){
                break;
            }
            // A URI without a path has nothing to load, so the reader step is skipped and the URI
            // is left unhandled without an error.
            if (uri.getPath() == null) {
                break;
            }
            
            PerformanceLog.startInstance("OpenWithReader");
            
            readerSdk.getReaderUI().setBookLoading(true);
            
            try
            {    
                openWithReader(uri, queryParms);
            }
            finally {
                PerformanceLog.endInstance("OpenWithReader");
            }        
        } while (false);
    }

    @Override
    public synchronized void stop()
    {
        Profiler profiler = new Profiler("perfScenario ReaderBooklet_Stop", LOG);
        
        // A repeated stop returns immediately. Clearing the flag before waiting on the guard makes
        // a concurrent second stop take this early return.
        if ( !started ) 
        {
            LOG.info("Not executing STOP since the app was already stopped");
            return;
        }
        started = false;
        
        // Wait until the state guard allows the stop transition.
        while(!stateGuard.compareAndSetState(10, 16))
        {
            stateGuard.waitForStateChange();
        }

        LOG.info("ReaderBooklet stop");
        
        // Close the table viewer on context switch.
        DataTablesUtil.sendToViewer(false, "RdrDataTableTableViewerCloseContextSwitch");
        
        try
        {
            // performance log marker
            PerformanceLog.startInstance("ReaderBooklet_stop_invokeAndWait");
            try {
                // Clear the reader UI on the EDT
                EventQueue.invokeAndWait(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The reader UI is detached on the EDT because it modifies Swing
                        // components.
                        readerSdk.getReaderUI().getMainPanel().removeAll();
                    }
                });
            }
            catch (InterruptedException e) {
                LOG.error("Reader Stop Interrupted", e);
            }
            catch (InvocationTargetException e) {
                if (e.getCause() != null ) {
                    throw (RuntimeException)e.getCause();
                }
                LOG.error("Invocation Target Exception without root cause. This should not happen",e);
            }
            // performance log marker
            PerformanceLog.endInstance("ReaderBooklet_stop_invokeAndWait");

            releaseSdk();

            PerformanceLog.startInstance("AbstractBooklet_Stop");
            super.stop();
            PerformanceLog.endInstance("AbstractBooklet_Stop");

            PerformanceLog.markInstance("ReaderBooklet_Stop");
        }
        finally 
        {
            // The guard is always released in the same state that start() uses on failure, so the
            // booklet can be started again whether or not stop completed.
            stateGuard.setState(1058);
            FrameworkUtil.releaseMemory(readerSdk);

            LOG.info("End of stop method");
            profiler.dump(); 
        }
    }

    @Override
    protected void releaseSdk()
    {
        super.releaseSdk();
        /** Only release sdk if it is the current booklet context. */
        if(readerSdk.getActiveBookletContext() == getBookletContext()){
            FrameworkUtil.noOpHookAfter();
            // performance log marker
            PerformanceLog.startInstance("saveState");
            persistState();
            // performance log marker
            PerformanceLog.endInstance("saveState");
	
	        final Registry registry = readerSdk.getRegistry();
	        registry.register(readerListener);
	        registry.register(restrictedCapabilities);
	
	        // Restore the original directional actions.
	        final ActionMap actionMap = readerSdk.getReaderUI().getContentActionMap();
	        // Puts back the actions saved in openBook; these are null if openBook never ran.
	        actionMap.put("north", northAction);
	        actionMap.put("south", southAction);
	        actionMap.put("east", eastAction);
	        actionMap.put("west", westAction);
	
	        // performance log marker
	        PerformanceLog.startInstance("ReaderSDK_SwitchContext");
	        try
	        {
	            // detach the sdk from this booklet
	            readerSdk.m(null);
	        }
	        catch ( IllegalAccessException iae )
	        {
	            LOG.error("Failed to close SDK.", iae);
	        }
	        catch ( BookException be )
	        {
	            LOG.error("Failed to close SDK.", be);
	        }
	        // performance log marker
	        PerformanceLog.endInstance("ReaderSDK_SwitchContext");
        }
    }

    private int openWithPlugin(URI uri, Map<String, String> queryParms) throws BookException
    {
        // The default result has bit 2 set, so a missing "plugin" parameter or an unknown label
        // leaves the URI unhandled for the next steps.
        int handled = 4;

        String pluginLabel = queryParms.get("plugin");
        if (pluginLabel != null)
        {
            ReaderPlugin plugin = readerSdk.getPlugin(pluginLabel);
            // The pop-over dismissal runs for the "Search" label even when no plugin is found for
            // it.
            if(pluginLabel.equals("Search")) {
                // if the search plugin is launched from AA menu dismiss the pop-over read menu
                readerSdk.getBackButtonController().recordDismissal("search_aamenu_dismiss");
            }

            if (plugin != null)
            {
                handled = plugin.h(uri, queryParms);
            }
        }

        return handled;
    }

    private void openWithReader(URI uri, Map<String, String> queryParms) throws BookException, IOException
    {

            final Book book = bookLoader.i(uri.getPath(), true);
            // If positioning or opening fails, the book is handed back to the loader in the
            // finally block, so a half-opened book is not left held.
            boolean ready = false;

            try {
                Position pos = null;

                final String position = queryParms.get("location");

                if (position != null)
                {
                    pos = bookLoader.getPositionFactory(book).a(position, book);
                }

                readerSdk.b(book, "", pos);
                ready = true;
            }
            finally {
                if (!ready) {
                    bookLoader.a(book, uri.getPath(), null);
                }
            }
    }


}
