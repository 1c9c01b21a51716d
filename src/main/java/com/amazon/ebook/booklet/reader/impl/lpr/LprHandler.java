/*
 * Tracks a reading position that comes from another device for the open book and decides when to
 * show it, either as a bottom sheet built from a model and view pair or as a dialog through
 * LprDialogUtil. A static fixed-rate timer, started when a book is shown or the screen saver
 * exits, polls checkUpdatedLpr. That method posts only when the content panel is idle, no other
 * dialog is up and no tutorial, chrome or scrubber lock is recorded in delayFlags. Each lock is
 * cleared by its own close handler, which then schedules a recheck. Page, goto and key events move
 * the sheet model's position and, while the screen reader is active, save the position to a
 * preferences file that the constructor writes back into the book's state if the file is still
 * there at the next start. The class also serves as the data store factory for "updated_lpr"
 * objects and records latency, usage and action metrics for the sheet.
 */
package com.amazon.ebook.booklet.reader.impl.lpr;

import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.agui.swing.event.WhispherKeyEventDispatcher;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprSheetMetrics;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MrprSheetModelImpl;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.model.MrprSheetModelState;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetKwisUtils;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.view.MrprImageSheetView;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.view.MrprProgressBarSheetView;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.view.MrprSheetCallback;
import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.view.MrprSheetView;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.ContentPanelWidgetDataHelper;
import com.amazon.ebook.booklet.reader.plugin.jit.utils.JITTUtils;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPointManager;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPointType;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LprSidecarAdapter;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.SyncLprFactory;
import com.amazon.ebook.booklet.reader.sdk.content.UpdatedLpr;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.CloseJITTHandler;
import com.amazon.ebook.booklet.reader.sdk.event.ContextSwitchHandler;
import com.amazon.ebook.booklet.reader.sdk.event.EndActionsCloseEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.GotoPositionHandler;
import com.amazon.ebook.booklet.reader.sdk.event.NextPageHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PreviousPageHandler;
import com.amazon.ebook.booklet.reader.sdk.event.StartActionsCloseEventHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.device.ScreenRotationEvent;
import com.amazon.kindle.device.ScreenRotationListener;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.NavigationHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ReaderNavigationEvent;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.screenReader.ScreenReaderService;
import com.amazon.kindle.screenReader.ScreenReaderStatusListener;
import com.amazon.kindle.tutorial.TutorialService;
import com.amazon.kindle.util.MetricsPublisherUtils;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcTarget;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One instance receives book lifecycle, navigation, power, rotation, screen reader, LIPC and key
 * callbacks, and all of them share the fields below; the constructor attaches it to the SDK
 * registry and to each of those sources.
 */
public class LprHandler implements  WhispherKeyEventDispatcher,
                                    DataStoreFactory,
                                    CloseJITTHandler,
                                    ContextSwitchHandler,
                                    EndActionsCloseEventHandler,
                                    GotoPositionHandler,
                                    NextPageHandler,
                                    PreviousPageHandler,
                                    StartActionsCloseEventHandler,
                                    PowerManagementStateListener,
                                    ScreenRotationListener,
                                    CloseBookHandler<Book>,
                                    NavigationHandler<Book>,
                                    OpenBookHandler<Book>,
                                    ShownBookHandler<Book>,
                                    ScreenReaderStatusListener,
                                    LipcEventListener,
                                    RegistrationListener
{
    private static final Log LOG                            = Log.getLogger("LprHandler");

    /**
     * Guards checkTimer and timerStartMillis; these are static, so every instance shares one
     * polling timer and a cancel from any instance stops it.
     */
    private static Object   TIMER_LOCK          = new Object();

    /**
     * Null while no polling is scheduled; it is replaced rather than reused, because a cancelled
     * java.util.Timer cannot schedule new tasks.
     */
    private static Timer    checkTimer;

    /**
     * Start time of the current polling run, or 0 when there is none; isTimerRunning tests only
     * this value and does not take TIMER_LOCK.
     */
    private static long     timerStartMillis    = 0;

    /**
     * Viewport position captured in bookOpened and passed to LprDialogUtil when the dialog path
     * shows an updated position.
     */
    private Position        lastPosition        = null;

    /**
     * Since we know when the book is closed vs when the dialog is showing, keep track of the current book so we know for sure
     * when we need to reset.
     */
    private Book            currentBook         = null;
    /**
     * Set by onScreenReaderStatusChange; saveAsrPosition writes positions only while this is true.
     */
    private boolean screenReaderActive   = false;
    
    private ReaderSDK readerSdk;
    /**
     * Built in the constructor and deleted in bookClosed, so a file still present at construction
     * holds a position from a session whose book never went through bookClosed.
     */
    private String            lprFilePath;
    /**
     * Stays null if the constructor throws before creating it, and saveAsrPosition checks for
     * that.
     */
    private LprRestoreStore   lprRestoreStore;
    private static final String ASR_LPR_FILE_NAME = "reader.asr.lpr";
    private static final String PREFS_NAME = "reader";
    private static final String UPDATE_LPR_THREAD_NAME = "UpdateLPRInASRMode";
    private static final String SYNC_MY_KINDLE_EVENT = "SyncMyKindle";
    private static final String KAF_LIPC_TARGET = "com.torvolor.kaf";
    private static final String CHROME_VISIBILITY_EVENT = "chromeVisiblityChange";
    private static final String CHROME_UP_ARG = "chromeUp";

    private static final String WINMGR_LIPC_TARGET = "com.torvolor.winmgr";
    private static final String ACTIVE_DIALOG_COUNT_PROPERTY= "activeDialogCount";
    
    /**
     * Used both to receive chrome visibility events and to read the active dialog count.
     */
    private LipcTarget windowManagerTarget;
    
    private static final long TEN_MINUTES_MS = 1000 * 60 * 10;    
    private static final long ONE_MINUTE_MS = 1000 * 60;    
    /**
     * 60000 / 30 = 2000 ms between polling runs; LprCheckTask counts its run limits in these
     * periods.
     */
    private static final long TIMER_PERIOD_MS = ONE_MINUTE_MS / 30;    
    
    /**
     * Bits combined in delayFlags. isDelayed sets them and each close handler clears only its own
     * bit; for example, tutorial plus scrubber gives 1 | 4 = 5, and closing the tutorial leaves 4,
     * which still counts as delayed.
     */
    private static final int FLAG_TUTORIAL = 1;
    private static final int FLAG_LR = 2;
    private static final int FLAG_LS = 4;    
    
    /**
     * Nonzero means a showing is postponed; onCloseJITT, onEndActionsClose and onStartActionsClose
     * each clear one bit, and bookClosed clears all of them.
     */
    private int delayFlags = 0;        

    
    /**
     * Created in bookShown only when the sheet feature is enabled, which is why several handlers
     * null-check it before use.
     */
    private MrprSheetView sheetView;
    /**
     * Has the same lifetime as sheetView; in phase 2 it is also added to and removed from the
     * WayPointManager as a provider.
     */
    private MrprSheetModelImpl sheetModel;

    // Minimum delay to avoid any other views from being shown after screen saver
    private static final long REFRESH_DELAY_MS = 500;
    
    // Time - stamp for tracking latencies
    private static long screenSaverExitMillis = 0;
    /**
     * Set when the sheet is posted and paired with sheetClosedMillis to compute usage time;
     * resetTimestamps sets both back to 0.
     */
    private long sheetShownMillis = 0;
    private long sheetClosedMillis = 0;
    
    
    /** 
     * There might be some events that might need to delay (chrome/scrubber/Large layer). If they do this will contain 
     * the reference to pending dialog that needs to be shown. 
     */
    private UpdatedLpr pendingLpr;


    public LprHandler( ReaderSDK readerSdk )
    {
        // Must be assigned first, because the LprRestoreStore constructor below uses readerSdk to
        // resolve the saved book.
        this.readerSdk = readerSdk;
        
        readerSdk.getRegistry().registerEventHandler( (EventHandler) this );
        readerSdk.getRegistry().registerDataStoreFactory( (DataStoreFactory) this );
        readerSdk.getRegistry().registerSyncLprFactory( new SyncLprFactory() );
        
        PowerService powerService = (PowerService) readerSdk.getService( PowerService.class );
        if ( powerService != null )
            powerService.addPowerStateListener( this );
        else
            LOG.log( Log.ERROR, new String[] {"PowerService"}, "Unable to get PowerService");
        
        // All later steps share one try block, so an exception at any step is logged and every
        // registration after it is skipped; the handler keeps whatever was already set up.
        try {
            
            lprFilePath = new StringBuffer( Const.getInstance().getDataPath() ).append( File.separator )
                    .append( ASR_LPR_FILE_NAME ).toString();
            lprRestoreStore = new LprRestoreStore( lprFilePath );
            
            File f = new File(lprFilePath);
            // The file is deleted right after restoring, so the saved position is applied only
            // once.
            if (f.exists()) {
                restoreAsrLpr();
                f.delete();
            }
                                 
            ScreenRotationService rotationService = Framework
                    .getService( ScreenRotationService.class );            
            if ( rotationService != null )
                rotationService.addRotationListener( this );
            else
                LOG.log( Log.ERROR, new String[] {"ScreenRotationService"}, "adding Screen rotation listener to ScreenRotationService failed");
            
            ScreenReaderService sreenReaderService = ReaderAccessibilityUtils.getScreenReaderService();
            if ( sreenReaderService != null )
                sreenReaderService.addStatusListener( this );
            else
                LOG.log( Log.ERROR, new String[] {"ScreenReaderService"}, "adding ASR event listener to ScreenReaderService failed");            
            
            windowManagerTarget = LipcService.getInstance().getDefaultSource().getTarget(WINMGR_LIPC_TARGET);
            // Register to chrome visibility changes
            windowManagerTarget.addLipcEventListener(CHROME_VISIBILITY_EVENT,LprHandler.this);
            
            // obtain instance of KAF lipc target
            LipcTarget kindleTarget = LipcService.getInstance().getDefaultSource().getTarget(KAF_LIPC_TARGET);
            kindleTarget.addLipcEventListener(SYNC_MY_KINDLE_EVENT, this);
            
        } catch ( Exception e ) {
            
            LOG.error( "Exception while restore LPR.", e ); 
        }        
    }


    /**
     * Static, so code without a handler instance can stop polling. Cancelling a Timer lets a task
     * that is already running finish but starts no more, and clearing timerStartMillis makes
     * isTimerRunning false.
     */
    public static void cancelTimer()
    {
        synchronized ( TIMER_LOCK )
        {
            if ( checkTimer != null )
            {
                checkTimer.cancel();
                timerStartMillis = 0;
                checkTimer = null;
            }
        }
    }
    

    /**
     * Dialog path, used when the sheet feature is off. The timer is cancelled before the delay
     * check, so a delayed LPR is retried not by polling but by the close handler that clears its
     * delay bit; that handler passes wasDelayed, so pendingLpr can be used when no fresh LPR is
     * found.
     */
    private void showLprDialog( final Book book, final UpdatedLpr lpr )
    {
        if ( lpr == null )
        {
            LOG.info( "Not showing dialog since LPR does not exist" );
            return;
        }
        
        // An LPR without a source device name is dropped before the timer is cancelled, so polling
        // keeps looking for another one.
        if ( lpr.getSourceDeviceName() == null )
        {
            LOG.warning( "UpdatedLPR found at OpenBookEvent without source device name, skipping" );
            return;
        }

        if (Log.isDebugEnabled()) {
            LOG.debug( "UpdatedLpr exists, canceling timer" );
        }
        cancelPendingCheck();

        if (isDelayed()) {
            LOG.info("Delaying MRPR Dialog");
            pendingLpr = lpr;
            return;
        }
        
        if ( isLprNewerThanMrpr(book, lpr) )
        {
            LOG.info( "Not showing MRPR dialog since the lpr is latest than mrpr" );
            return;
        }               

        pendingLpr = null;
        // The dialog is shown on the AWT event thread. The runnable checks again that the book is
        // both the opened book and the SDK's current book, so a dialog queued for a book that is
        // no longer current is dropped.
        EventQueue.invokeLater( new Runnable() {

            @Override
            public void run()
            {
                if ( ( book != null) && ( book.equals( currentBook ) )
                        && ( book.equals( readerSdk.getCurrentBook() ) ) )
                {
                    LprDialogUtil.handleUpdatedLpr( readerSdk, LprType.MRPR, lpr, false, lastPosition );
                }
            }
        } );
    }


    /**
     * Determine if the local LPR is newer than the MRPR.
     */
    private boolean isLprNewerThanMrpr( Book book, UpdatedLpr mrpr )
    {
        // Returns true only when the book's state holds an "lpr" object dated strictly after the
        // MRPR time. For example, a local value five minutes later gives true and the dialog is
        // skipped; equal times, no local object, a null book or a sidecar error all give false,
        // and the dialog is still shown. Once the state has been opened, the finally block always
        // closes it.
        State state = null;

        if ( book == null ) {
            LOG.warning("Book is null, cannot compare lpr and mrpr");
            return false;
        }
        try {
            state = book.openState();

            LastPageRead lpr = (LastPageRead) state.getObject( "lpr" );

            // If there is no LPR then the mrpr should be shown
            if ( ( lpr == null ) || ( lpr.getDate().compareTo( new Date( mrpr.getTime() ) ) <= 0 ) )
            {
                return false;
            }

        }
        catch ( InvalidSideCarFileException e )
        {
            LOG.error( "Error while checking LPR timestamp with MRPR timestamp ", e );
            return false;
        }
        finally
        {
            if ( state != null )
            {
                try
                {
                    state.close();
                }
                catch ( IOException e )
                {

                    LOG.error( "Error while closing state file ", e );
                }
            }

        }
        return true;
    }


    private boolean isDelayed()
    {
        // Only sets bits and never clears them, so a lock seen once keeps this true until the
        // matching close handler or bookClosed clears its bit, even after the lock itself has
        // gone.
        TutorialService service = JITTUtils.getTutorialService();
        if ( service != null && service.isTutorialShowing()) {
            delayFlags |= FLAG_TUTORIAL;
        }
        
        if ( readerSdk.getReaderUI().isChromeLocked() ) {
            delayFlags |= FLAG_LR;
        }

        if ( readerSdk.getReaderUI().isScrubberLocked() ) {
            delayFlags |= FLAG_LS ;
        }        
     
        return delayFlags != 0; 
    }


    // #begin MRPR Bottom Sheet APIs
    public void setScreenSaverExitMillis( long screenSaverExitMillis )
    {
        // The field is static, so the value is shared by all instances and is read by the static
        // recordSheetLatency.
        LprHandler.screenSaverExitMillis = screenSaverExitMillis;
    }

    
    public boolean isSheetShowing() { return isMrprSheetShowing(); }

    public void recordChromeTap(String action) { recordSheetAction(action); }

    /** The reader reached the MRPR (other device's) position from the scrubber. */
    public void recordMrprReached() { recordSheetAction("mrpr_reached"); }

    /**
     * Returns false when no sheet was created, for example because the sheet feature was off when
     * the book was shown.
     */
    public boolean isMrprSheetShowing() 
    {
        if (sheetView != null) {
            return sheetView.isShowing();
        }
        LOG.error("MrprSheetView is null, returning false");
        return false;
    }

    
    public void deregisterWaypointProvider()
    {
        // Removes the model only in phase 2, the only mode in which the sheet's onClose adds it.
        if (sheetModel != null && MrprSheetKwisUtils.isMrprPhase2Enabled()) {
            LOG.info("Deregistering mrpr waypoint provider");
            @SuppressWarnings("deprecation")
            WayPointManager wpm = ((ReaderSDKImpl) readerSdk).getWayPointManager();
            wpm.removeProvider(sheetModel);
        }
    }

    // #end MRPR Bottom Sheet APIs
    
    /**
     * Check for an updated LPR for the shown book and show the appropriate dialog.
     */
    @Override
    public void bookShown( Book book )
    {
        // A book without sync gets no polling, no sheet and no background refresh.
        if ( !LprUtil.isSyncAvailable(( Booklet ) readerSdk.getBooklet(), book) )
        {
            LOG.info( "Not showing dialog since sync is not available" );
            return;
        }
        
        // Polling starts before the first attempt, so an unready model or a dialog collision is
        // retried every 2 s.
        startCheckTimer();
                
        if (MrprSheetKwisUtils.isMrprSheetEnabled()) {
            // Each shown book gets a new model and view. "T1" selects the progress bar view; any
            // other treatment, null included, selects the image view. The view is handed back to
            // the model before the first attempt to post.
            sheetModel = new MrprSheetModelImpl(book, readerSdk);            
            if ("T1".equals(MrprSheetKwisUtils.getRecentBottomSheetTreatment())) {
                sheetView = new MrprProgressBarSheetView(readerSdk, sheetModel, new MrprSheetCallbackImpl()); 
            }
            else {
                sheetView = new MrprImageSheetView(readerSdk, sheetModel, new MrprSheetCallbackImpl());
            }
            sheetModel.setView(sheetView);
            tryPostMrprSheet();
        }
        else {
            LprSidecarAdapter sidecarAdapter = new LprSidecarAdapter( book );
            showLprDialog( book, sidecarAdapter.getUpdatedLpr( true ) );
        }
        
        // Refresh the FPR for this book in the background
        String defaultProfileId = ProfileManager.getInstance().getDefaultProfileId();
        // Submitted to the thread pool under the default profile, whichever branch above ran.
        ThreadPool.getInstance().submit(new RefreshFprTask( readerSdk, book.getIdentifier(), book.getPath(), defaultProfileId ), "RefreshFprTask");
    }

    
    @Override
    public void onPowerStateChange( PowerManagementStateEvent e )
    {
        // Reacts to three screen saver states by comparing the new state string; without a book
        // view or a current book, nothing happens.
        if ((readerSdk.getBookView() == null) || (readerSdk.getCurrentBook() == null)) {
            return;
        }        

        // The new state is compared by contents, so an equal string built elsewhere matches too.
        if ("outOfScreenSaver".equals(e.getNewState())) {
            if (Log.isDebugEnabled()) {
                LOG.debug( "LPR update listener exiting screen saver checking for LPR" );
            }
            
            // Stored before any sheet is posted so that recordSheetLatency measures from this
            // exit; an exit at t and a post at t + 3000 records 3000 ms.
            screenSaverExitMillis = System.currentTimeMillis();
            if (LprUtil.isSyncAvailable((Booklet) readerSdk.getBooklet(), readerSdk.getCurrentBook())) {
                startCheckTimer();
                checkUpdatedLpr( false );
            }
        }
        else if ("goingToScreenSaver".equals(e.getNewState())) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Entering screen saver, canceling timer");
            }
            cancelPendingCheck();
        }
        else if ("readyToSuspend".equals(e.getNewState())
                   && MrprSheetKwisUtils.isMrprSheetEnabled()
                   && sheetModel != null && MrprSheetKwisUtils.isMrprPhase2Enabled()) {
            @SuppressWarnings("deprecation")
            WayPointManager wpm = ((ReaderSDKImpl) readerSdk).getWayPointManager();
            // Reads the MRPR entry of the manager's waypoint map and removes the provider only if
            // that list has at least one waypoint; each removal is reported to two metrics sinks.
            List waypoints = (List) wpm.getWayPoints().get(WayPointType.MRPR);
            if (waypoints != null && !waypoints.isEmpty()) {
                wpm.removeProvider(sheetModel);
                MetricsPublisherUtils.publishPerformAction("ereader_book_non_linear_page_actions", 0,
                        MetricsIdentifiers.READER, "removed_mrpr_waypoint_on_screensaver");
                DeviceMetricsCapture.record(MetricsIdentifiers.READER, "removed_mrpr_waypoint_on_screensaver", 1, false);
            }
        }
    }


    @Override
    public void bookClosed( Book book, boolean inAnotherTop )
    {
        if (Log.isDebugEnabled()) {
            LOG.debug("Close book, canceling previous timer");
        }
        // Stops polling and clears delays and timestamps, then deletes the saved ASR file so the
        // next start does not restore this session. The sheet model is then detached and
        // deinitialized and the cached treatments are cleared; sheetModel and sheetView keep their
        // references until the next bookShown replaces them.
        cancelPendingCheck();
        delayFlags = 0;
        resetTimestamps();
        
        FileUtils.delete(lprFilePath, false);
        
        if ( MrprSheetKwisUtils.isMrprSheetEnabled() && sheetModel != null ) {
            if (MrprSheetKwisUtils.isMrprPhase2Enabled()) {
                @SuppressWarnings("deprecation")
                WayPointManager wpm = ((ReaderSDKImpl) readerSdk).getWayPointManager();
                wpm.removeProvider(sheetModel);
            }
            sheetModel.deinitialize();
        }                  
        MrprSheetKwisUtils.clearCache();
    }


    private void resetTimestamps()
    {
        screenSaverExitMillis = 0;
        sheetShownMillis = 0;
        sheetClosedMillis = 0;
    }
    

    @Override
    public void onContextSwitch( ReaderUIContext oldContext, ReaderUIContext newContext )
    {
        // Rechecks only while polling is active and the new context is the content panel object
        // itself, compared by reference.
        if ( isTimerRunning() && newContext == readerSdk.getReaderUI().getContentPanel() )
        {
            if (Log.isDebugEnabled()) {
                LOG.debug("Context switch, timer running & context is ContentPanel");
            }
            checkUpdatedLpr( false );
        }
    }

    
    /**
     * A non-static inner class, so each run can call the handler's checkUpdatedLpr and
     * cancelPendingCheck.
     */
    private class LprCheckTask extends TimerTask
    {
        /**
         * Counts runs of this task instance only; each task created by startCheckTimer starts
         * again at 0.
         */
        private int runCount = 0;
        
        private static final int MAX_RUNS = 300; // ~10 minutes after the last screen saver (2 sec delay)
        private static final int MIN_RUNS_BEFORE_CHECK = 30; // ~ 1 minute after the last screen saver (2 sec delay)


        @Override
        public void run()
        {
            runCount++;

            if (Log.isDebugEnabled()) {
                LOG.debug("Check lpr timer task runs: " + Integer.toString(runCount));
            }

            // If the minumum number of runs has been exceeded, cancel the timer at this point.
            if (runCount >= MAX_RUNS || (runCount >= MIN_RUNS_BEFORE_CHECK && getActiveDialogCount() < 1)) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Check lpr timer task runs " + Integer.toString(MAX_RUNS) + " times, canceling");
                }
                cancelPendingCheck();
            }

            
            // Runs even on the run that cancelled the timer, which gives one final check.
            checkUpdatedLpr( false );
        }  
    }


    private boolean isTimerRunning()
    {
        return timerStartMillis != 0;
    }


    private void startCheckTimer()
    {
        // Replaces any running timer while holding TIMER_LOCK; cancelPendingCheck takes the same
        // lock again, which Java's reentrant monitors allow. The first run comes one period, 2000
        // ms, after the start.
        synchronized ( TIMER_LOCK )
        {
            cancelPendingCheck();
            checkTimer = new Timer();
            timerStartMillis = System.currentTimeMillis();
            checkTimer.scheduleAtFixedRate( new LprCheckTask(), TIMER_PERIOD_MS, TIMER_PERIOD_MS );
        }
    }


    /**
     * Cancel any un-run MRPR dialog requests from a screen saver exit.
     * (The LprCheckTask.)
     * 
     */
    private void cancelPendingCheck()
    {
        cancelTimer();
    }


    /**
     * Check for UpdatedLPR and/or SidecarLPR and show appropriate MRPR dialog.
     * 
     * @param wasDelayed indicates whether or not any chrome/scrubber/large layer was active.
     */
    private void checkUpdatedLpr( boolean wasDelayed )
    {
        // Called from the timer thread, the one-off scheduler threads and several event handlers.
        // A failed sanity check returns without touching the timer, so polling tries again on its
        // next run.
        Book book = readerSdk.getCurrentBook();
        
        // Sanity checks.
        if ( ( book == null ) || 
             ( readerSdk.getReaderUI().getContentPanel() != readerSdk.getReaderUI().getCurrentContext() ) ||
             ( ((ContentPanel)readerSdk.getReaderUI().getContentPanel()).isLoading() ) ||
             ( ((ReaderUIImpl)readerSdk.getReaderUI()).isMenuShowing() ) ) {
            return;
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("Check for updated lpr");
        }

        if ( MrprSheetKwisUtils.isMrprSheetEnabled() ) {
            tryPostMrprSheet();
        }
        else {
            UpdatedLpr lpr = new LprSidecarAdapter( book ).getUpdatedLpr( true );
            // When a delayed showing is resumed and the sidecar has no fresh LPR, the saved
            // pendingLpr is shown instead; showLprDialog clears pendingLpr once it decides to
            // show.
            if (wasDelayed && lpr == null) {
                lpr = pendingLpr;
            }
            showLprDialog( book, lpr );
        }
    }
    

    /**
     * The early returns leave the timer in different states. A dialog collision, an unready model
     * or a delay keep polling alive; a delay is also retried by the close handlers. An already
     * showing sheet, or reaching the state decision, cancels the timer. Needs sheetView and
     * sheetModel, which exist only after bookShown with the sheet feature enabled.
     */
    private void tryPostMrprSheet()
    {
        // Don't show the sheet while other dialogs are up.
        int activeDialogCount = getActiveDialogCount();
        if ( activeDialogCount > 0) {
            LOG.info("Avoiding MRPR Dialog Collision as already " + activeDialogCount + " dialogs are being shown");
            return;
        }
        
        if ( sheetView.isShowing() ) {
            cancelPendingCheck();
            LOG.info("Already showing mrpr sheet");
            return;
        }

        //  Nothing to show until the model is ready.
        //  Note that cancelPendingCheck is not called here.
        if ( !sheetModel.isReady() ) {
            return;
        }

        if (isDelayed()) {
            LOG.info("Delaying MRPR Dialog");
            return;
        }
        cancelPendingCheck();
        // Only AT_LOCAL posts the sheet; in any other state the model is deinitialized instead.
        if (sheetModel.getModelState() == MrprSheetModelState.AT_LOCAL) {
            LOG.info("posting mrpr sheet");
            sheetView.postDialog();
            
            // The timestamp is taken only once the sheet is actually posted.
            sheetShownMillis = System.currentTimeMillis();
            recordSheetLatency(sheetShownMillis);
        }
        else {
            LOG.info("Deinitializing model - as mrpr invalid");
            sheetModel.deinitialize();
        }
    }


    // #begin MRPR Metrics APIs
    public static void recordSheetLatency(long now) 
    {
        // Measures from the last screen saver exit; after resetTimestamps, or when no exit was
        // recorded, screenSaverExitMillis is 0 and the recorded value equals the current epoch
        // time.
        MrprSheetMetrics.recordTime("show_sheet_latency", (now - screenSaverExitMillis));
        MrprSheetMetrics.recordAction("display_mrpr_dialog", MrprSheetModelState.AT_LOCAL);
    }
    
    
    public static void recordSheetUsage(long sheetShownTime, long sheetClosedTime)
    {
        // Closed time minus shown time; for example 4000 − 1000 records 3000 ms.
        MrprSheetMetrics.recordTime("sheet_usage_time", (sheetClosedTime - sheetShownTime));
    }
    

    public void recordSheetAction(String action)
    {
        // Reads the model state, so it needs a non-null sheetModel; the public wrappers
        // recordChromeTap and recordMrprReached have the same requirement.
        MrprSheetMetrics.recordAction(action, sheetModel.getModelState());
    }
    
    
    private int getActiveDialogCount()
    {
        int dialogCount = 0;
        try {
            // Reads the window manager's dialog count over LIPC. Any exception, including one from
            // a null target, is logged and counted as 0 dialogs, which lets the sheet post and
            // lets the timer stop from run 30.
            dialogCount = windowManagerTarget.getIntProperty(ACTIVE_DIALOG_COUNT_PROPERTY);
            if (Log.isDebugEnabled()) {
                LOG.debug("Active Dialog Count : " + dialogCount);
            }
        } catch (Exception e) {
            LOG.warning("DbgLog Exception in getting active Dialog Count : "+ e) ;
        }
        return dialogCount;
    }
    // #end MRPR Metrics APIs    

    
    // Implementing the DataStoreFactory interface for UpdatedLpr.
    @Override
    public int getMaxAttempts()
    {
        // Values the data store manager reads for this factory: 200 attempts here and, from
        // getDelay, a delay of 0.
        return 200;
    }


    @Override
    public long getDelay()
    {
        return 0;
    }


    @Override
    public void initialize( HashMap map )
    {
    }


    @Override
    public DataStoreObject createDataStoreObject( Object input )
    {
        // The input is ignored; each call builds a new UpdatedLpr over the SDK's book manager.
        return new UpdatedLpr( readerSdk.getBookManager());    
    }


    public String getKey()
    {
        // Key for this factory's objects; it differs from the "lpr" factory that restoreAsrLpr
        // looks up.
        return "updated_lpr";
    }


    public HashMap getDataStoreDefaults()
    {
        return null;
    }
    
    @Override
    public void bookOpened( Book book, boolean inAnotherTop ) throws EventInvalidException
    {
        
        Profiler profiler = new Profiler( "MRPR openbook event", LOG );
        // Remember the opening position; it is passed along when the dialog is shown later
        lastPosition = readerSdk.getCurrentScreen().getViewport().getPosition();
        this.currentBook = book;
        profiler.dump();
    }


    @Override
    public void onGotoPosition( final Position position, final int context )
    {
        // Each navigation handler first moves the sheet model to the new position and then tries
        // to save the ASR position; a failed save is logged and does not affect navigation.
        if (MrprSheetKwisUtils.isMrprSheetEnabled() && sheetModel != null) {           
            sheetModel.updatePosition(position);
        }

        try {
            saveAsrPosition();
        } catch (Exception e) {
            LOG.error("Failure to save ASR pos during GoTo event. ",e);           
        }
    }


    @Override
    public void onNextPage( ScreenInfo info, Viewport viewport )
    {
        if (MrprSheetKwisUtils.isMrprSheetEnabled() && sheetModel != null ) {
            // Uses the current screen's position rather than the viewport argument; onPreviousPage
            // does the same.
            sheetModel.updatePosition(readerSdk.getCurrentScreen().getCurrentPosition());
        }
        
        try {
            saveAsrPosition();
        } catch (Exception e) {
            LOG.error("Failure to save ASR pos during nextPage event. ",e);
        }

    }
    

    
    @Override
    public void onPreviousPage( ScreenInfo info, Viewport viewport )
    {
        if (MrprSheetKwisUtils.isMrprSheetEnabled() && sheetModel != null) {
            sheetModel.updatePosition(readerSdk.getCurrentScreen().getCurrentPosition());
        }

        try {
            saveAsrPosition();
        } catch (Exception e) {
            LOG.error("Failure to save ASR pos during prevPage event. ",e);
        }
    }

    @Override
    public void onScreenReaderStatusChange( int status )
    {
        // Only status 2 counts as active; any other value turns saving off.
        screenReaderActive = ( 2 == status );
    }

    
    private void saveAsrPosition()
    {
        // Saves only when a restore store exists, the screen reader is active, the current book's
        // type is 1 and the periodical widget check passes. An exception thrown by these checks
        // reaches the calling handler, which logs it.
        if (   (lprRestoreStore == null) ||
               (!screenReaderActive ) || 
               (currentBook.getType() != 1) ||
                (!ContentPanelWidgetDataHelper.isPeriodicalWidgetSupported( readerSdk ) )) {
            return;
        }
        
        // The position and book path are read when the pool runs the task, not when the event
        // fired.
        Runnable updateLPRRunnable = new Runnable() {
            public void run()
            {
                try {
                    ScreenInfo screenInfo = readerSdk.getReaderUI().getScreenInfo();
                    if(screenInfo != null) {
                        Viewport vp = screenInfo.getViewport();
                        if (vp!=null) {
                            Position lastP = vp.getPosition();
                            lprRestoreStore.saveRestoreState(readerSdk.getCurrentBook().getPath(), lastP);
                        }
                    }
                } catch (Exception e) {
                    LOG.error("Failure to save ASR pos. ",e);
                }
            }
        };
        
        // We use this to make sure the asr LPR is restored in case of exceptions/crash
        ThreadPool.getInstance().submit( updateLPRRunnable, UPDATE_LPR_THREAD_NAME );
        
    }

    
    private void restoreAsrLpr()
    {
        // Restores only when a position was loaded and its book file still exists. It opens that
        // book, puts into its state a new "lpr" object, made by the registered "lpr" factory with
        // the current time as input and set to the saved position, saves the state, and then
        // always closes the book.
        if (lprRestoreStore.getLprPosition() != null && StringUtil.isNotEmpty( lprRestoreStore.getBookPath()) && 
            ( new File( lprRestoreStore.getBookPath()) ).exists()) 
        {
            Book asrbook = null;
            try {
                asrbook = readerSdk.getBookManager().openBook( lprRestoreStore.getBookPath(), true );
                if (asrbook != null) {
                    State pstate = asrbook.openState();                       
                    DataStoreFactory dsf = (DataStoreFactory)readerSdk.getDataStoreManager().getFactories().get( "lpr" );
                    LastPageRead lpr = (LastPageRead)dsf.createDataStoreObject( new Date() );
                    lpr.setPosition( lprRestoreStore.getLprPosition() );
                    pstate.putObject( lpr );
                    pstate.save( true );            
                }
            } catch (BookException e) {
                LOG.error( "error restoring LPR in ASR mode", e );
            } catch (IOException e) {
                LOG.error( "error restoring LPR in ASR mode", e );
            } finally {
                if (asrbook != null) {
                    try {
                        asrbook.close();
                    } catch (IOException e) {
                        LOG.error("Failed to close book", e);
                    }
                }
            }
        }
        
    }

    
    /**
     * A non-static inner class, because loading needs readerSdk's book manager; the values are
     * stored in a UserPreferences file under two keys.
     */
    class LprRestoreStore
    {
        private Position lastPosition;
        private String   bookPath;
        private UserPreferences prefs;
        
        private static final String KEY_ITEM_PATH = "itemPath";
        private static final String KEY_POS_IN_ITEM = "posInItem";
        
        /**
         * Loads at once, so getLprPosition reflects the file as it was at construction until
         * saveRestoreState overwrites it.
         */
        LprRestoreStore( String asrFile )
        {
            prefs = new UserPreferences( asrFile, PREFS_NAME );
            loadRestoreState();
        }
                        
        /**
         * Updates the fields first and then writes both keys; the first argument is a book path,
         * which restoreAsrLpr opens as such.
         */
        public void saveRestoreState( String bookID, Position position )
        {
            this.lastPosition = position;
            this.bookPath = bookID;
            persistRestoreState();
        }
        
        public Position getLprPosition()
        {
            return lastPosition; 
        }
        
        public String getBookPath()
        {
            return bookPath;
        }
        
        /**
         * Leaves lastPosition null when the path is empty, the file does not exist, the book
         * cannot be got, or the position factory is null or fails, so restoreAsrLpr skips
         * restoring; bookPath keeps whatever value was read.
         */
        private void loadRestoreState()
        {
            // retrieve LPR from preference file
            bookPath = prefs.getProperty( KEY_ITEM_PATH, "" );
            if ( StringUtil.isEmpty(bookPath) || !( new File(bookPath) ).exists() ) {             
                LOG.error( "unable to retrieve LPR from preference file. bookPath is empty or doesn't exist" );
                return;
            }
            Book book = null;
            try {
                book = readerSdk.getBookManager().getBook( bookPath, null );
            } catch ( BookException e ) {                
                LOG.error( "failed to open book. unable to read LPR saved for restore", e );
            }
            if ( book != null ) {

                PositionFactory pf = readerSdk.getBookManager().getPositionFactory( book );
                if ( pf == null ) {                
                    LOG.error( "Failed to get Position Factory" );
                    return;
                }
                try {                    
                    lastPosition = pf.createPosition( prefs.getProperty( KEY_POS_IN_ITEM, null ), book );
                } catch ( IOException e ) {
                    LOG.error( "unable to create LPR", e );
                }
            }
        }

        private void persistRestoreState()
        {
            // store off LPR to preference file
            if ( prefs == null ) {                
                LOG.error( "unable to save restore information to pref file. lprPref is null" );
                return;
            }
            // Writes both keys from the current fields; saveRestoreState sets the fields together
            // just before this call.
            prefs.setProperty( KEY_ITEM_PATH, bookPath );
            prefs.setProperty( KEY_POS_IN_ITEM, lastPosition.serialize() );
        }
    }
    
    
    @Override
    public void onEndActionsClose()
    {
        // Clears only the chrome-lock bit and rechecks 500 ms later on a one-off scheduler thread
        // with wasDelayed true. Shutting down right after scheduling still lets the delayed task
        // run, under the executor's default policy, and the thread then ends; nothing happens if
        // the bit was not set.
        if ((delayFlags & FLAG_LR) == FLAG_LR) {
            delayFlags &= ~FLAG_LR;
            
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.schedule(new Runnable() {
                
                @Override
                public void run()
                {
                    checkUpdatedLpr(true);            
                }
            }, REFRESH_DELAY_MS, TimeUnit.MILLISECONDS );
            scheduler.shutdown();
        }        
    }

    
    @Override
    public void onStartActionsClose()
    {
        // Same pattern for the scrubber-lock bit (4); other bits that are still set make
        // checkUpdatedLpr find isDelayed true again.
        if ((delayFlags & FLAG_LS) == FLAG_LS) { 
            delayFlags &= ~FLAG_LS;
            
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.schedule(new Runnable() {
                
                @Override
                public void run()
                {
                    checkUpdatedLpr(true);            
                }
            }, REFRESH_DELAY_MS, TimeUnit.MILLISECONDS );
            scheduler.shutdown();
        }
    }

    
    @Override
    public void onCloseJITT()
    {
        // Same pattern for the tutorial bit (1).
        if ((delayFlags & FLAG_TUTORIAL) == FLAG_TUTORIAL) {
            delayFlags &= ~FLAG_TUTORIAL;

            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.schedule(new Runnable() {
                
                @Override
                public void run()
                {
                    checkUpdatedLpr(true);            
                }
            }, REFRESH_DELAY_MS, TimeUnit.MILLISECONDS );
            scheduler.shutdown();
        }
    }

    
    /**
     * Handler for ReaderNavigationEvent, rechecks for an updated LPR while the check timer runs.
     */
    @Override
    public void onNavigation( ReaderNavigationEvent<Book> event )
    {   
        // Unlike onContextSwitch, this does not test the context here; checkUpdatedLpr's sanity
        // checks do that.
        if ( isTimerRunning())
        {
            if (Log.isDebugEnabled()) {
                LOG.debug("Navigation Event, timer running & context is ContentPanel");
            }
            checkUpdatedLpr( false );
        }
    }

    
    @Override
    public void dispatchKeyEvent(WhisperTouchEvent e)
    {
        
        // Updates the model position only for key codes 34 and 33; every other key is ignored.
        if ( MrprSheetKwisUtils.isMrprSheetEnabled()
             && sheetModel != null && (34 == e.getKeyCode() 
                                       || 33 == e.getKeyCode())) {
            sheetModel.updatePosition(readerSdk.getCurrentScreen().getCurrentPosition());
        }          
    }
    
    
    @Override
    public void onLipcEvent(LipcEvent event)
    {
        // Chrome visibility events count only while the sheet feature is on and a view exists, and
        // a chrome-up argument records an action only while the sheet is showing. Events that fail
        // this test fall through to the sync-name comparison, which a chrome event never matches.
        if (MrprSheetKwisUtils.isMrprSheetEnabled() && sheetView != null && CHROME_VISIBILITY_EVENT.equals(event.getEventName())) 
        {
            String argument = (String)event.getArg(0);
            if (StringUtil.isNotEmpty(argument) && CHROME_UP_ARG.equals(argument) && sheetView.isShowing())
            {
                recordSheetAction("chrome_opened_when_mrpr_sheet_on");
            }
        }
        else if (SYNC_MY_KINDLE_EVENT.equals(event.getEventName())) 
        {
            // Records "reader_manual_sync_action" when a book is open and "manual_sync_action"
            // otherwise.
            String metric = "manual_sync_action";
            if (readerSdk.getCurrentBook() != null) { 
                metric = "reader_" + metric;
            }
            MrprSheetMetrics.recordCount(metric);
        }
    }
    
    
    @Override
    public void onRotation(ScreenRotationEvent e)
    {
        // Rebuilds a sheet that is showing by tearing it down and posting it again; a hidden sheet
        // or a null view is left alone, and sheetShownMillis is not changed.
        if (MrprSheetKwisUtils.isMrprSheetEnabled() && sheetView != null && sheetView.isShowing()) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Screen rotated while mrpr sheet is up, reconstructing the sheet");
            }
            sheetView.tearDown();
            sheetView.postDialog();
        }
    }
    
    
    /*
     * Determine if registration changed. This is specifically so to load latest mrpr sheet 
     * kwis treatment on registration/deregistration events.
     */
    @Override
    public void onRegistrationInfoChanged(RegistrationEvent event)
    {
        // Only registration and deregistration reload the treatments; other event types are
        // ignored.
        if (RegistrationEvent.RegistrationEventType.REGISTERED.equals(event.getEventType())
            || RegistrationEvent.RegistrationEventType.DEREGISTERED.equals(event.getEventType())) {
            if (Log.isDebugEnabled()) {
                LOG.info("Registration change event : reloading treatment");
            }
            MrprSheetKwisUtils.loadKwisTreatments();
        }
    }
    
    
    // #begin MRPR Bottom Sheet callbacks 
    private class MrprSheetCallbackImpl implements MrprSheetCallback
    {
        /**
         * The view calls these on user action, and each one works on the handler's current
         * sheetModel.
         */
        @Override
        public void onGoto()
        {
            sheetModel.gotoMrpr();
        }


        @Override
        public void onClose()
        {
            // In phase 2, closing the sheet in any model state other than AT_MRPR adds the model
            // as a waypoint provider. The model is then deinitialized and the time from post to
            // close is recorded.
            if (MrprSheetKwisUtils.isMrprPhase2Enabled() 
                && sheetModel.getModelState() != MrprSheetModelState.AT_MRPR) {
                @SuppressWarnings("deprecation")
                WayPointManager wpm = ((ReaderSDKImpl) readerSdk).getWayPointManager();
                wpm.addProvider(sheetModel);
            }
            sheetModel.deinitialize();
            sheetClosedMillis = System.currentTimeMillis();
            recordSheetUsage(sheetShownMillis, sheetClosedMillis);
        }
        
        @Override
        public boolean shouldReset()
        {
            // Leaves the reset decision and its effects to the model.
            return sheetModel.reset();
        }
    }
    // #end MRPR Bottom Sheet callbacks
}
