/*
 * Keeps per-kind listener lists for device events (power, battery, USB, memory alerts, shortcut
 * keys) and delivers each event by walking the matching Vector with an iterator. Each callback
 * runs inside its own catch of Throwable, so one failing listener is logged and the rest still
 * run. A ConcurrentModificationException during the walk restarts it from the first listener until
 * a pass completes. Booklet events are resolved through BookletManager: ones that need a switch
 * are handed to FrameworkManagerImpl.switchBookletLater, and the rest are called back directly.
 * Memory alerts arrive from the platform service manager, which the constructor subscribes to, and
 * can force a switch to the home booklet.
 */
package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.booklet.event.HandleEvent;
import com.amazon.ebook.framework.booklet.event.StartEvent;
import com.amazon.ebook.framework.booklet.event.StopEvent;
import com.amazon.ebook.framework.booklet.event.SwitchEvent;
import com.amazon.ebook.framework.device.event.BatteryEvent;
import com.amazon.ebook.framework.device.event.BatteryListener;
import com.amazon.ebook.framework.device.event.DeviceEvent;
import com.amazon.ebook.framework.device.event.MemoryAlertListener;
import com.amazon.ebook.framework.device.event.PowerStateListener;
import com.amazon.ebook.framework.device.event.UsbListener;
import com.amazon.ebook.framework.device.util.DeviceUtil;
import com.amazon.ebook.framework.gui.selection.SelectionManager;
import com.amazon.ebook.framework.impl.gui.KeyEventWrapper;
import com.amazon.ebook.framework.gui.event.ShortcutKeyHandler;
import com.amazon.ebook.framework.impl.gui.PageMode;
import com.amazon.ebook.framework.impl.util.FileSystemUtil;
import com.amazon.ebook.framework.kos.content.BookletContentType;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.framework.kos.event.BookletEventListener;
import com.amazon.ebook.framework.kos.event.EventManagerBase;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.ServiceManager;
import com.amazon.ebook.pl.service.event.ServiceEvent;
import com.amazon.ebook.pl.service.event.ServiceEventListener;
import com.amazon.ebook.util.log.LogConfig;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.LogTimer;
import com.amazon.ebook.util.log.Logger;

import java.net.URI;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Vector;

public class EventManager extends EventManagerBase {

    protected static final Logger LOG = LogConfig.getLogger("EventManagerImpl");

    /**
     * Logged as a warning when an event that needs a booklet switch has more than one receiver;
     * its fields are the event text and the receiver count.
     */
    private static final LogEvent TOO_MANY_LISTENERS =
        new LogEvent("TooManyListeners",
                     new String[] { "event", "listeners" } );
    /**
     * Logged together with the Throwable each time a listener or handler callback throws, after
     * which dispatch goes on to the next one.
     */
    private static final LogEvent ERROR_PERFORMING_CALLBACK =
        new LogEvent("ErrorPerformingCallback",
                     null );
    /**
     * Logged at info level each time a dispatch loop restarts because its list changed while it
     * was being iterated.
     */
    private static final LogEvent LIST_MODIFIED =
        new LogEvent("ListModified",
                     null );
    private static final LogEvent DEVICE_POLICY_ERROR =
        new LogEvent("DevicePolicyError",
                     new String[] { "id", "property" } );


    /**
     * Default for MAX_MEMORY_BEFORE_SWITCH when the config has no value.
     */
    private static final int DEFAULT_MAX_MEMORY = 1024;

    /** Registered power state listeners. */
    private Vector powerStateListeners = null;
    /** Registered battery state listeners. */
    private Vector batteryStateListeners = null;
	private Vector throttleListeners = null;
    private Vector pendingListeners = null;
    /** Registered usb state listeners. */
    private Vector usbListeners = null;
    /** Registered memory alert listeners. */
    private Vector memoryAlertListeners = null;
    /** Registered shortcut key handlers. */
    private Vector shortcutKeyHandlers = null;

    // GUI key handlers, device and network listeners registered through the event manager
    private final Vector guiListeners = new Vector();
    private final Vector deviceListeners = new Vector();
    private final Vector networkListeners = new Vector();

    private Platform platform;
    private ScreenSource context;
    /**
     * One-shot guard for the low-memory switch to the home booklet; it becomes true the first time
     * the threshold is met, and later alerts skip the switch while it stays true.
     */
    private boolean memoryAlertSent = false;

    /**
     * Memory margin read from the MAX_MEMORY_BEFORE_SWITCH config key.
     */
    private int maxMemoryBeforeSwitch;

    /**
     * The listener vectors are created before the service listener is registered, so a memory
     * event arriving right after registration finds memoryAlertListeners ready to iterate.
     */
    public EventManager(Platform pl, ScreenSource con) {
        platform = pl;
        context = con;
        powerStateListeners = new Vector();
        batteryStateListeners = new Vector();
		throttleListeners = new Vector();
        pendingListeners = new Vector();
        usbListeners = new Vector();
        memoryAlertListeners = new Vector();
        shortcutKeyHandlers = new Vector();

        Configuration config = platform.getConfig();

        // Read once at construction, so the threshold stays fixed for the life of this manager;
        // with no configured value the field is 1024.
        maxMemoryBeforeSwitch =
            config.getInt
            ( "MAX_MEMORY_BEFORE_SWITCH",
              DEFAULT_MAX_MEMORY );

        // Register for service manager's memory event.
        ServiceManager sm = platform.getServiceManager();
        // With no service manager nothing subscribes here, and sendMemoryAlert then runs only when
        // called directly.
        if( sm != null ) {
            sm.addServiceEventListener(new ServiceEventListener() {
                public void onServiceEvent(ServiceEvent event) {
                    String eventtype = event.getType();
                    // Calling equals on the constant means a null event type simply fails the test
                    // instead of throwing; events of any other type are ignored.
                    if( "cvm".equals(eventtype) ) {
                        // Memory alert event
                        sendMemoryAlert( event.getRemaining(),
                                         event.getTotal() );
                    }
                }
            });
        }
    }

	/**
	 * Each call builds a fresh manager with empty listener lists and stores it in the shared
	 * instance field, so listeners registered on an earlier instance are not carried over.
	 */
	public static void initialize( Platform platform, ScreenSource con )
    {
        instance = new EventManager( platform, con );
    }




	/**
	 * Both arguments are required; the handler is stored by BookletManager against the booklet,
	 * which is where postBookletEvent later looks it up.
	 */
	public void setEventHandler(Booklet booklet, BookletEventListener ev) {
        if ((booklet == null) || (ev == null)) {
            throw new IllegalArgumentException("Null!");
        }
        BookletManager.setEventHandler(booklet, ev);
	}


	public void clearEventHandler(Booklet booklet) {
		if (booklet == null) {
			throw new IllegalArgumentException("Null!");
		}
        // Removal is delegated, so a booklet that had no handler is whatever BookletManager does
        // with it; only the null check happens here.
        BookletManager.clearEventHandler(booklet);
	}


    /**
     * Static and unsynchronized: it reads the receiver list from BookletManager and either
     * requests a switch to one receiver or calls every receiver's handler on the calling thread.
     */
    public static void postBookletEvent
        (Booklet source, BookletEvent event)
        throws BookletException
    {
        if (Logger.isDebugEnabled()) {
            LOG.debug("EventManagerImpl.postBookletEvent: " + event);
        }
        // Elements are FrameworkEventHolder objects pairing a booklet with its registered event
        // handler; an empty list means nobody handles this event and the method returns quietly.
        ArrayList feList = BookletManager.getBookletsForEvent(event);

        if (feList.size() == 0) {
            // no posters of this signature
            return;
        }

        // A switching event can go to only one booklet, so with, say, three receivers the warning
        // logs the count 3 and the event still goes only to the first.
        if ((feList.size() > 1) && (event.requiresSwitch())) {
            // show warning
            LOG.warn(TOO_MANY_LISTENERS,
                       new String[] { event.toString(),
                                      String.valueOf(feList.size()) },
                       "");
        }

        if (event.requiresSwitch()) {
            // request a switch with new event info
            String taskname;
            Booklet bookletFramework;
            // Only the first holder in the list is used; its booklet name is the target of the
            // switch.
            FrameworkEventHolder holder =
                (FrameworkEventHolder) feList.get(0);

            bookletFramework = holder.getFramework();
            taskname = bookletFramework.getName();

            // The switch is queued rather than done inline: the target gets a HandleEvent of kind
            // BACK_ENTRY carrying the original event, and the current booklet is stopped with
            // STOP_BACKGROUND.
            FrameworkManagerImpl.switchBookletLater
                ( taskname,
                  new HandleEvent(HandleEvent.HandleId.BACK_ENTRY, event),
                  new StopEvent(StopEvent.StopId.STOP_BACKGROUND) );
        } 
        else
        {
            // Loops until one full pass over the list finishes without a concurrent change; after
            // a restart, handlers earlier in the list receive the event again.
            boolean done = false;
            do
            {
                try
                {
                    // Normal booklet event: callback into all handlers.

                    for( Iterator it = feList.iterator(); it.hasNext(); )
                    {
                        FrameworkEventHolder holder =
                            (FrameworkEventHolder) it.next();

                        try
                        {
                            // A throwing handler is logged and skipped so later handlers still get
                            // the event; the Throwable never reaches the caller.
                            holder.getEvent().bookletEventHandler(event);
                        }
                        catch( Throwable t )
                        {
                            LOG.error(ERROR_PERFORMING_CALLBACK,
                                          null,
                                          "",
                                          t );
                        }
                    }

                    // Reached the end without a concurrent change to the list.
                    done = true;
                }
                catch (ConcurrentModificationException cme)
                {
                    LOG.info(LIST_MODIFIED,
                                 null,
                                 "postBookletEvent, re-starting");

                    // Start over, until list settles
                }
            }
            while( !done );
		}
    }


    /**
     * No duplicate check: a listener added twice is called twice per event and must be removed
     * twice.
     */
    public synchronized void addPowerStateListener
        (PowerStateListener li)
    {
        if (li == null) {
            throw new IllegalArgumentException("Null Listener!");
        }
        powerStateListeners.add(li);
    }


    public synchronized void removePowerStateListener
        (PowerStateListener li )
    {
        if (li == null) {
            throw new IllegalArgumentException("Null Listener!");
        }
        // Vector.remove drops only the first equal entry; a listener that was never added is
        // reported only at debug level, not as an error.
        if( !powerStateListeners.remove(li) )
        {
            if( LogConfig.isDebugEnabled() )
            {
                LOG.debug("removePowerStateListener listner not found " + li);
            }
        }
    }


    /**
     * Synchronized on this manager, so listeners cannot be added or removed through the
     * synchronized methods while it runs; the LogTimer measures the whole dispatch including
     * retries.
     */
    public synchronized void sendPowerState(int numZones) {

        LogTimer sendTimer;
        sendTimer = new LogTimer("sendPowerState",LOG);

        if (LogConfig.isDebugEnabled())  {
            LOG.debug("sendPowerState __start__ " + numZones);
        }

        com.amazon.ebook.framework.device.event.PowerStateEvent evt = null;
        PowerStateListener listener = null;

        boolean done = false;
        do
        {
            try
            {
                for (Iterator it = powerStateListeners.iterator();
                     it.hasNext(); )
                {
                    // A new PowerStateEvent is built for each listener, so every callback receives
                    // its own instance carrying the same zone count.
                    evt = new com.amazon.ebook.framework.device.event.PowerStateEvent( numZones );
                    listener = (PowerStateListener) it.next();
                    try
                    {
                        if (LogConfig.isDebugEnabled())
                        {
                            LOG.debug
                                ("sendPowerState calling " + listener);
                        }

                        // Per-callback duration is measured always but logged only at debug level;
                        // a listener that throws skips the logging because the exception jumps
                        // straight to the catch.
                        long startTime = System.currentTimeMillis();
                        listener.powerStateChanged(evt);
                        long midTime = System.currentTimeMillis();
                        if (LogConfig.isDebugEnabled())
                        {
                            long taskTime = midTime - startTime;
                            LOG.debug("Callback time:" + taskTime);
                        }
                    }
                    catch( Throwable t )
                    {
                        LOG.error(ERROR_PERFORMING_CALLBACK,
                                      null,
                                      "",
                                      t);
                    }
                }

                // Reached the end without a concurrent change to the list.
                done = true;
            }
            catch (ConcurrentModificationException cme)
            {
                LOG.info(LIST_MODIFIED,
                             null,
                             "PowerState, re-starting");

                // Start over, until list settles
            }
        }
        while( !done );

        if (LogConfig.isDebugEnabled()) {
            LOG.debug("sendPowerState __end__ " + numZones);
        }
        // Reached only after a complete pass, since the loop above exits only through done
        // becoming true.
        sendTimer.stop();
    }



    /**
     * Same duplicate rule as the power listeners: no contains check, so repeated adds mean
     * repeated callbacks.
     */
    public synchronized void addBatteryStateListener
        (BatteryListener li )
    {
        if(LogConfig.isDebugEnabled())
        {
            LOG.debug("addBatteryStateListener: entered");
        }
        if (li == null) {
            if(LogConfig.isDebugEnabled())
            {
                LOG.debug("addBatteryStateListener: exception");
            }
            throw new IllegalArgumentException("Null Listener!");
        }
        if(LogConfig.isDebugEnabled())
        {
            LOG.debug("addBatteryStateListener: adding");
        }
        batteryStateListeners.add(li);
    }

    public synchronized void removeBatteryStateListener
        (BatteryListener li)
    {
        if (li == null) {
            throw new IllegalArgumentException("Null Listener!");
        }
        // The result is used only for the debug message; removing an unknown listener has no other
        // effect.
        boolean removed = batteryStateListeners.remove(li);
        if(LogConfig.isDebugEnabled() && !removed)
        {
            LOG.debug("removeBatteryStateListener listner not found " 
                    + li);
        }
    }


    /**
     * Delivers level and charging flag to every battery listener using the shared
     * restart-on-change loop; as with power state, each listener gets its own new BatteryEvent.
     */
    public synchronized void sendBatteryLevel(int level,
                                              boolean isCharging)
    {
        BatteryEvent evt = null;
        BatteryListener listener = null;
        boolean done = false;
        do
        {
            try
            {
                Iterator it = batteryStateListeners.iterator();
                while( it.hasNext() )
                {
                    evt = new BatteryEvent(level,isCharging);
                    listener = (BatteryListener) it.next();
                    try
                    {
                        listener.batteryLevelChanged(evt);
                    }
                    catch( Throwable t )
                    {
                        LOG.error(ERROR_PERFORMING_CALLBACK,
                                      null,
                                      "",
                                      t);
                    }
                }

                // Reached the end without a concurrent change to the list.
                done = true;
            }
            catch (ConcurrentModificationException cme)
            {
                LOG.info(LIST_MODIFIED,
                             null,
                             "BatteryLevel, re-starting");

                // Start over, until list settles
            }
        }
        while( !done );
    }

    /**
     * Calls batteryCritical on each battery listener; there is no event object, so a restarted
     * pass simply calls the earlier listeners again.
     */
    public synchronized void sendBatteryCritical()
    {
        BatteryListener listener = null;
        boolean done = false;

        do
        {
            try
            {
                Iterator it = batteryStateListeners.iterator();
                while( it.hasNext() )
                {
                    listener = (BatteryListener) it.next();
                    try
                    {
                        listener.batteryCritical();
                    }
                    catch( Throwable t )
                    {
                        LOG.error(ERROR_PERFORMING_CALLBACK,
                                      null,
                                      "",
                                      t);
                    }
                }

                // Reached the end without a concurrent change to the list.
                done = true;
            }
            catch (ConcurrentModificationException cme)
            {
                LOG.info(LIST_MODIFIED,
                             null,
                             "BatteryCrit, re-starting");

                // Start over, until list settles
            }
        }
        while( !done );
    }



    /**
     * Throttle notifications go to the battery listener list, calling throttleActivity on each
     * entry with the same error isolation and restart rule.
     */
    public synchronized void sendThrottleActivity()
    {
        boolean done = false;
        BatteryListener listener = null;

        do
        {
            try
            {
                Iterator it = batteryStateListeners.iterator();
                while( it.hasNext() )
                {
                    listener = (BatteryListener) it.next();
                    try
                    {
                        listener.throttleActivity();
                    }
                    catch( Throwable t )
                    {
                        LOG.error(ERROR_PERFORMING_CALLBACK,
                                      null,
                                      "",
                                      t);
                    }
                }

                // Reached the end without a concurrent change to the list.
                done = true;
            }
            catch (ConcurrentModificationException cme)
            {
                LOG.info(LIST_MODIFIED,
                             null,
                             "ThrottleActivity, re-starting");

                // Start over, until list settles
            }
        }
        while( !done );
    }

    /**
     * Stores the listener for both pre-connect and mount-state notifications; null is rejected and
     * duplicates are kept.
     */
    public synchronized void addUsbListener(UsbListener li) {
        if (li == null) {
            throw new IllegalArgumentException("Null Listener!");
        }
        usbListeners.add(li);
    }

    public synchronized void removeUsbListener
        (UsbListener li)
    {
        if (li == null) {
            throw new IllegalArgumentException("Null Listener!");
        }
        boolean removed = usbListeners.remove(li);
        if(LogConfig.isDebugEnabled() && !removed)
        {
            LOG.debug("removeUSBListener listner not found " + li);
        }
    }

    /**
     * Calls usbPreConnect on each USB listener in registration order.
     */
    public synchronized void sendUsbPreConnect()
    {
        UsbListener listener = null;
        boolean done = false;

        do
        {
            try
            {
                // Besides a concurrent change, which restarts from the first listener, a
                // NoSuchElementException from the iterator ends notification for good, leaving any
                // remaining listeners uncalled.
                Iterator it = usbListeners.iterator();
                while( it.hasNext() )
                {
                    listener = (UsbListener) it.next();
                    try
                    {
                        if( LogConfig.isDebugEnabled() )
                        {
                            LOG.debug
                                ("sendUSBPreConnect calling " + listener);
                        }

                        listener.usbPreConnect();
                    }
                    catch( Throwable t )
                    {
                        LOG.error(ERROR_PERFORMING_CALLBACK,
                                      null,
                                      "",
                                      t);
                    }
                }

                done = true;
            }
            catch (ConcurrentModificationException cme)
            {
                LOG.info(LIST_MODIFIED,
                             null,
                             "USB Pre-Connect, re-starting");
            }
            catch( NoSuchElementException nse )
            {
                // Stop notifying.
                done = true;
            }            
        }
        while( !done );
    }

    /**
     * Order matters around the file system flag: on unmount it is set before any listener runs, on
     * mount it is set only after every listener has been told.
     */
    public synchronized void sendUsbState(boolean isMounted) {
        if (LogConfig.isDebugEnabled()) {
            LOG.debug("sendUSBState __start__ " + isMounted);
        }

        UsbListener listener = null;
        // For isMounted false, setUnmounting(false) is called before notifying, so listeners
        // already see the updated file system state.
        if (isMounted == false) {
            if( LogConfig.isDebugEnabled() )
            {
                LOG.debug
                    ("sendUSBState calling FileSystemUtil 2");
            }

            // Update the file system state before the listeners are notified.
            
            try
            {
                // The device utility is cast to FileSystemUtil; in this branch any failure,
                // including a failed cast, is logged and notification still proceeds.
                DeviceUtil du = DeviceUtil.getInstance();
                
                ((FileSystemUtil) du).setUnmounting(isMounted);
            }
            catch( Exception e )
            {
                LOG.error(ERROR_PERFORMING_CALLBACK,
                              null,
                              "",
                              e);
            }
        }
        
        int numSent = 1;
        boolean done = false;
        do
        {
            // Reset at the start of every attempt so the metric reflects only the final, complete
            // pass; it starts at 1 and gains one for each callback that returns normally, so two
            // listeners of which one throws give 2.
            numSent = 1;

            try
            {
                Iterator it = usbListeners.iterator();
                while( it.hasNext() )
                {
                    listener = (UsbListener) it.next();
                    try
                    {
                        if( LogConfig.isDebugEnabled() )
                        {
                            LOG.debug("sendUSBState calling " + listener);
                        }
                        listener.usbStateChanged(isMounted);
                        numSent++;
                    }
                    catch( Throwable t )
                    {
                        LOG.error(ERROR_PERFORMING_CALLBACK,
                                      null,
                                      "",
                                      t);
                    }
                }

                done = true;
            }
            catch (ConcurrentModificationException cme)
            {
                LOG.info(LIST_MODIFIED,
                             null,
                             "sendUSBState, re-starting");
            }
        }
        while( !done );

        // Logged as a metric once the loop has finished, whether or not any callback failed.
        LOG.metric(new LogEvent("SentUSBState", new String[] { "count" }),
                      new String[] { String.valueOf(numSent) },
                      "Send done");

        // For isMounted true the flag is updated only here, after the loop, and without a
        // surrounding catch, so a failure in this step propagates to the caller after all
        // listeners were notified.
        if( isMounted == true )
        {
            // Delay clearing until all USB event listeners have seen event.

            if( LogConfig.isDebugEnabled() )
            {
                LOG.debug("sendUSBState calling FileSystemUtil 1");
            }

            DeviceUtil du = DeviceUtil.getInstance();
            ((FileSystemUtil) du).setUnmounting(isMounted);
        }
        
        if( LogConfig.isDebugEnabled() )
        {
            LOG.debug("sendUSBState __end__ " + isMounted);
        }
    }


    /**
     * Checks run in a fixed order and each failure throws BookletException: null arguments, a URI
     * with no known content type, no booklet for that type, then no content definition for that
     * type.
     */
    public static void sendSearchResult(Booklet dest, URI uri) throws BookletException
    {
        // figure out the correct content type from matching
        // this is an implicit request to switch to the registered booklet and
        // demand that it display the result.

        if ((uri == null) || (dest == null)) {
            throw new BookletException("Booklet source or URI are null");
        }

        if( LogConfig.isDebugEnabled() )
        {
            LOG.debug("sendSearchResult: " + uri.toString());
        }

        // The content type is derived from the URI alone; dest is only null-checked and never
        // chooses the target booklet.
        BookletContentType bookletContentType =
            BookletContentType.fromUri( uri );

        if (bookletContentType == null) {
            // didn't find any known types
            throw new BookletException("bad type!");
        }

        // The booklet registered for the content type becomes the switch target, whichever booklet
        // was passed in as dest.
        Booklet bookletFramework =
            BookletManager.findBookletFramework
            (bookletContentType);

        if (bookletFramework == null) {
            // no booklet
            throw new BookletException
                ("booklet not found for: " + bookletContentType );
        }

        // verify booklet to switch to has registered content definition
        Object bookletContentDefinition =
            BookletManager.findContentDefinition
            (bookletContentType);

        // A booklet found without a content definition for the type is refused here, before any
        // switch is requested.
        if (bookletContentDefinition == null) {
            // No content definition found for the type
            throw new BookletException
                ("handler not found for: " + bookletContentType );
        }

        // The switch is queued with a SwitchEvent of kind VIEW that carries the URI, and the
        // current booklet is stopped with STOP_BACKGROUND.
        if (LogConfig.isDebugEnabled()) {
            LOG.debug("sendSearchResult, switch to "
                    + bookletFramework.getName());
        }

        // Request a booklet switch
        FrameworkManagerImpl.switchBookletLater
            ( bookletFramework.getName(),
              new SwitchEvent(SwitchEvent.SwitchId.VIEW, uri),
              new StopEvent(StopEvent.StopId.STOP_BACKGROUND) );
    }



    /**
     * Only the booklet is checked for null; the manager is stored as the booklet's UI handler as
     * given, replacing whatever BookletManager held for it.
     */
    public void addSelectionManagerFor(Booklet bf, SelectionManager manager){


        // add this UI Selection handler for the booklet for which
        // the manager is provided.

        if (bf == null) {
            throw new IllegalArgumentException("Null!");
        }
        if (LogConfig.isDebugEnabled()) {
            LOG.debug("addSelectionManager(): Adding SelectionManager "
                                      + manager
                                      + " for booklet "
                                      + bf.getName());
        }
        // BookletManager owns the mapping, so removeSelectionManagerFor clears the same entry
        // through clearUiHandler.
        BookletManager.setUiHandler(bf, manager);
    }


    /**
     * Removes a selection manager for a booklet.
     */
    public void removeSelectionManagerFor(Booklet bf) {
        if (bf == null) {
            throw new IllegalArgumentException("Null!");
        }
        if (LogConfig.isDebugEnabled()) {
            LOG.debug
                ("removeSelectionManager(): Removing SelectionManager "
                 + " for booklet " + bf.getName());
        }

        // Drop the UI handler of the booklet
        BookletManager.clearUiHandler(bf);
    }

    /**
     * adds the ShortcutKeyHandler to global ShortCutKeyHandlers holder
     *
     * @param handler
     *            ShortcutKeyHandler
     */
    public synchronized void addShortcutKeyHandler(
            final ShortcutKeyHandler handler) {

        if (handler == null) {
            throw new IllegalArgumentException(
                    "<ShortcutKeyHandler>handler cannot be null");
        }

        // Duplicates are not filtered, so a handler added twice may see the same key twice unless
        // the first call consumes it.
        shortcutKeyHandlers.add(handler);
    }

    /**
     * remove the ShortcutKeyHandler from global ShortCutKeyHandlers holder
     *
     * @param handler
     *            ShortcutKeyHandler
     */
    public synchronized void removeShortcutKeyHandler(
            final ShortcutKeyHandler handler) {
        if (handler == null) {

            throw new IllegalArgumentException(
                    "<ShortcutKeyHandler>handler cannot be null");
        }

        // Removes one occurrence only, and silently does nothing when the handler is absent.
        shortcutKeyHandlers.remove(handler);
    }

    /**
     * Sends Shortcut key event wrapper to all registered ShortcutKeyHandlers.
     * The decision to send the KeyEventWrapper to subsequent
     * ShortcutKeyHandlers depends on what ShortcutKeyHandler does with key
     * event. ShortcutKeyHandler might consume the event. For each registered
     * ShortcutKeyHandler handleShortcutKey is called until the event is
     * consumed.
     *
     * @param event
     *            KeyEventWrapper
     */
    public synchronized void sendShortcutKey( final KeyEventWrapper event ) {

        // A null event is ignored instead of rejected, unlike the null checks in the add and
        // remove methods.
        if( event == null ) {
            return;
        }
        
        boolean done = false;

        do
        {
            try {
                Iterator it = shortcutKeyHandlers.iterator();

                while( it.hasNext() )
                {
                    ShortcutKeyHandler handler = (ShortcutKeyHandler) it.next();

                    try
                    {
                        handler.handleShortcutKey(event);

                        // Consumption is read from the wrapped key event after each handler; the
                        // first handler that consumes it ends dispatch, and handlers after it
                        // never see the key.
                        if (event.getKeyEvent().isConsumed()) // Processed
                        {
                            if( LogConfig.isDebugEnabled() )
                            {
                                LOG.debug("Shortcut key processed: "
                                                          + event);
                            }
                            // Breaking out of the while still falls through to done = true, so a
                            // consumed key is never redelivered by the retry loop.
                            break; // key consumed - go out
                        }
                    }
                    catch( Throwable t )
                    {
                        LOG.error(ERROR_PERFORMING_CALLBACK,
                                      null,
                                      "",
                                      t);
                    }
                } // for each

                // Reached the end without a concurrent change to the list.
                done = true;
            }
            catch (ConcurrentModificationException cme)
            {
                LOG.info(LIST_MODIFIED,
                             null,
                             "Shortcut Key, re-starting");

                // Start over, until list settles
            }
        }
        while( !done );
    }

    public void onGuiComponentChanged(PageMode guiComponent) {
	}

    // Memory alerts
    //


    /**
     * Adds memory alert listener.
     */
    public void addMemoryAlertListener(MemoryAlertListener listener) {
        // Not synchronized; it relies only on Vector's own locking, and duplicates are kept.
        if (listener == null) {
            throw new IllegalArgumentException("Null listener");
        }
        memoryAlertListeners.add(listener);
    }

    /**
     * Removes a memory alert listener.
     */
    public void removeMemoryAlertListener(MemoryAlertListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Null listener");
        }
        // Removes the first equal entry; an unknown listener is ignored.
        memoryAlertListeners.remove(listener);
    }

    /**
     * Handles a memory event: switches to the home booklet once the
     * threshold is reached and then notifies the memory alert listeners.
     */
    public void sendMemoryAlert( int remaining, int total ) {

        if (LogConfig.isDebugEnabled()) {
            LOG.debug("sendMemoryAlert ");
        }

        // The threshold is met when remaining is at most maxMemoryBeforeSwitch. With the default
        // 1024, any remaining value of 1024 or less qualifies.
        if (remaining <= maxMemoryBeforeSwitch) {
            // The switch is attempted only once; e.g. with the default threshold, remaining values
            // 900 then 500 trigger the check on the first alert only.
            if (memoryAlertSent == false) {
                memoryAlertSent = true;

                // Force a switch back to the main booklet if we are not already
                // there.
                Booklet activeBookletFramework =
                    BookletManager.getActiveBookletFramework();

                // The flag is set even when the home booklet is already active, so a later
                // low-memory alert will not switch away from another booklet either.
                if (!activeBookletFramework.getName().equals
                    (DeviceConfig.getHomeBookletName()))
                {
                    // The home booklet is started in the foreground and the current one is stopped
                    // with LOW_MEMORY; the request is queued, not performed inline.
                    FrameworkManagerImpl.switchBookletLater
                        (DeviceConfig.getHomeBookletName(),
                         new StartEvent(StartEvent.StartId.FOREGROUND),
                         new StopEvent(StopEvent.StopId.LOW_MEMORY) );
                }
            }
        }

        // Now call the callbacks.
        boolean done = false;

        do
        {
            try {
                // Listeners are called on every alert, whether or not the threshold was met and
                // whether or not a switch was requested.
                Iterator it = memoryAlertListeners.iterator();

                while( it.hasNext() )
                {
                    MemoryAlertListener listener =
                        (MemoryAlertListener) it.next();

                    try
                    {
                        listener.memoryAlert();
                    }
                    catch( Throwable t )
                    {
                        LOG.error(ERROR_PERFORMING_CALLBACK,
                                      null,
                                      "",
                                      t);
                    }
                }

                // Reached the end without a concurrent change to the list.
                done = true;
            }
            catch (ConcurrentModificationException cme)
            {
                LOG.info(LIST_MODIFIED,
                             null,
                             "Memory Alert, re-starting");

                // Start over, until list settles
            }
        }
        while( !done );

        // Runs after every alert, once all listeners have finished.
        HeapMonitor.handleProcessTooLarge();
    }

    /** Registers a key handler of the GUI. */
    public void addGuiListener(com.amazon.ebook.framework.gui.event.KeyHandler keyHandler) {
        // The contains check keeps each handler registered at most once; null is not rejected.
        if (!guiListeners.contains(keyHandler)) {
            guiListeners.add(keyHandler);
        }
    }

    public void removeGuiListener(com.amazon.ebook.framework.gui.event.KeyHandler keyHandler) {
        // Removes the handler if present; otherwise nothing happens.
        guiListeners.remove(keyHandler);
    }

    public void addBatteryListener(BatteryListener listener) {
        // Delegates to the synchronized battery list, so the null check and duplicate rule of
        // addBatteryStateListener apply.
        addBatteryStateListener(listener);
    }

    public void removeBatteryListener(BatteryListener listener) {
        // Same delegation for removal, including the IllegalArgumentException on null.
        removeBatteryStateListener(listener);
    }

    public void addDeviceListener(com.amazon.ebook.framework.device.event.DeviceListener listener) {
        // Registered at most once thanks to the contains check.
        if (!deviceListeners.contains(listener)) {
            deviceListeners.add(listener);
        }
    }

    public void removeDeviceListener(com.amazon.ebook.framework.device.event.DeviceListener listener) {
        deviceListeners.remove(listener);
    }

    public void addNetworkListener(com.amazon.ebook.framework.device.event.NetworkListener listener) {
        // Same at-most-once rule as the device listeners.
        if (!networkListeners.contains(listener)) {
            networkListeners.add(listener);
        }
    }

    public void removeNetworkListener(com.amazon.ebook.framework.device.event.NetworkListener listener) {
        networkListeners.remove(listener);
    }

    // Booklets of this framework get open, close, URI and back through the BookletManager's
    // events; these application-context events of the older API have no receivers here.

    public void fireOpen(com.amazon.ebook.framework.AppContext ebookContext,
            com.amazon.ebook.framework.gui.menu.MenuController menuController) {
    }

    public void fireClose(com.amazon.ebook.framework.AppContext ebookContext) {
    }

    public void fireUriEvent(com.amazon.ebook.framework.AppContext ebookContext,
            com.amazon.ebook.framework.kos.event.UriEventListener uriEventListener) {
    }

    public void fireBack(com.amazon.ebook.framework.AppContext ebookContext) {
    }
}
